// Stands in for the IronSource (LevelPlay) SDK: what is known of a loaded ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
