// Stands in for the Mintegral (MBridge) SDK: where the SDK instance comes from.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.a;

public final class MBridgeSDKFactory {
    private static final a sdk = new a();

    private MBridgeSDKFactory() {}

    public static a getMBridgeSDK() {
        return sdk;
    }
}
