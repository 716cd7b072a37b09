/*
 * Wraps one optional num String as a BaseParam request body, left null by the no-argument
 * constructor.
 */
package com.velvetix.paintingpuzzle.http.param;

import androidx.core.BaseParam;

public final class Params extends BaseParam {
    private final String num;

    public Params() {
        this(null);
    }

    public Params(String num) {
        this.num = num;
    }

    public final String getNum() {
        return num;
    }
}
