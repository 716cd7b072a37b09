// Stands in for the track selection parameters builder of AppLovin's shaded ExoPlayer.
package com.applovin.exoplayer2.k;

public class v {
}
