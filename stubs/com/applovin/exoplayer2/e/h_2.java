// Stands in for the extractor type of AppLovin's shaded ExoPlayer.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
