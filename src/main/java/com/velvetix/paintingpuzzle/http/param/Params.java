package com.velvetix.paintingpuzzle.http.param;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.BaseParam;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class Params extends BaseParam {
    public static final int $stable = 0;
    private final String num;

    public Params() {
        // Mask 1 sets num to null.
        this(null, 1, null);
    }

    /**
     * Bit 1 of mask replaces num with null. The marker is not read.
     */
    public Params(String num, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : num);
    }

    public Params(String num) {
        this.num = num;
    }

    public final String getNum() {
        return num;
    }
}
