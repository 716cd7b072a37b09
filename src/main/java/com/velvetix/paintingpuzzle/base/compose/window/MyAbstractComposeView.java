package com.velvetix.paintingpuzzle.base.compose.window;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.AbstractComposeView;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class MyAbstractComposeView extends AbstractComposeView {
    /**
     * With mask 6, both attrs and defStyleAttr take their defaults: null and 0.
     */
    public MyAbstractComposeView(Context context) {
        this(context, null, 0, 6, null);
    }

    public MyAbstractComposeView(Context context, AttributeSet attrs) {
        // With mask 4, only defStyleAttr takes its default of 0; the given attrs is kept.
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of mask replaces attrs with null, and bit 4 replaces defStyleAttr with 0. The marker
     * is not read.
     */
    public MyAbstractComposeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MyAbstractComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child clipping and padding clipping are turned off, so composed content can draw outside
        // this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
    }
}
