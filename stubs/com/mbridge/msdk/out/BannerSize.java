// Stands in for the Mintegral (MBridge) SDK: a banner size in dp.
package com.mbridge.msdk.out;

public class BannerSize {
    public static final int STANDARD_TYPE = 4;
    final int height;

    public BannerSize(int type, int width, int height) {
        // Type and width are dropped; the SDK's BannerSize keeps them.
        this.height = height;
    }
}
