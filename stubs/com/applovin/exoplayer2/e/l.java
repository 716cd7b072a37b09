// Stands in for the extractors factory of AppLovin's shaded ExoPlayer.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map headers);
}
