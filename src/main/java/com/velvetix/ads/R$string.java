/*
 * Holds integer resource ids for two ad-network key strings.
 */
package com.velvetix.ads;

public final class R$string {
  public static int admob_key = 2131886119;
  
  public static int applovin_key = 2131886200;
  
  private R$string() {}
}
