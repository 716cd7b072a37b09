// Stands in for the Mintegral (MBridge) SDK: the SDK instance, its configuration and its initialisation.
package com.mbridge.msdk.system;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class a {
    private Map<String, String> configuration;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        // Only stores it; the SDK starts here.
        this.configuration = configuration;
    }
}
