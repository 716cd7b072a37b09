// Stands in for AppLovin MAX: an ad that loaded.
package com.applovin.mediation;

public interface MaxAd {
}
