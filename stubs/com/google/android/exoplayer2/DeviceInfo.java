// Stands in for ExoPlayer's DeviceInfo (a playback device's info).
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
