// Stands in for the AppLovin SDK: the SDK instance, its mediation provider and its initialisation.
package com.applovin.sdk;

import adstandin.AdStandIn;
import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    /** Initialises, then tells the listener on the main thread. */
    public void initializeSdk(SdkInitializationListener listener) {
        AdStandIn.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {}));
    }
}
