// Stands in for the IronSource (LevelPlay) SDK: the view a banner loads into.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/**
 * Unlike the SDK, this stub never puts an ad view into the layout; a load only sets its minimum
 * height.
 */
public final class IronSourceBannerLayout extends FrameLayout {
    final ISBannerSize size;
    LevelPlayBannerListener listener;
    boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
