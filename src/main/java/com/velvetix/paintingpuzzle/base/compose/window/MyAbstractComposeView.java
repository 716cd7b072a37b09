package com.velvetix.paintingpuzzle.base.compose.window;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.AbstractComposeView;

public abstract class MyAbstractComposeView extends AbstractComposeView {
    /**
     * Both attrs and defStyleAttr take their defaults: null and 0.
     */
    public MyAbstractComposeView(Context context) {
        this(context, null, 0);
    }

    public MyAbstractComposeView(Context context, AttributeSet attrs) {
        // Only defStyleAttr takes its default of 0; the given attrs is kept.
        this(context, attrs, 0);
    }

    public MyAbstractComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child clipping and padding clipping are turned off, so composed content can draw outside
        // this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
    }
}
