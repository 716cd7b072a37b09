// Stands in for the Mintegral (MBridge) SDK: a banner view that loads an ad into itself.
package com.mbridge.msdk.out;

import adstandin.AdStandIn;
import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private BannerSize size;
    private MBridgeIds ids;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Loads on the main thread; a released view loads nothing. */
    public void load() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onLoadFailed(ids, "no ads available");
                return;
            }
            setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
            listener.onLoadSuccessed(ids);
        });
    }

    public void release() {
        listener = null;
        removeAllViews();
    }
}
