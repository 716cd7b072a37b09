// Stands in for the Mintegral (MBridge) SDK: whether a banner loaded.
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadFailed(MBridgeIds ids, String message);

    void onLoadSuccessed(MBridgeIds ids);
}
