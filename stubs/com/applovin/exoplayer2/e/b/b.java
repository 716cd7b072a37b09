// Stands in for an extractor of AppLovin's shaded ExoPlayer; d() makes its extractor set.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b implements h_2 {
    public static h_2[] d() {
        return new h_2[] {new b()};
    }
}
