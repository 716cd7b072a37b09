// Stands in for the AppLovin SDK: the configuration an initialisation ends with.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
