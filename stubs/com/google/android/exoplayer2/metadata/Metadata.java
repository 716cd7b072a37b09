// Stands in for ExoPlayer's Metadata (a track's metadata entries).
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
