// Stands in for an extractor of AppLovin's shaded ExoPlayer; b() makes its extractor set.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class e implements h_2 {
    public static h_2[] b() {
        return new h_2[] {new e()};
    }
}
