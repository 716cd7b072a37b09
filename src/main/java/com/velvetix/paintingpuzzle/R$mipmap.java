package com.velvetix.paintingpuzzle;

/**
 * Launcher icon IDs for the square and round variants.
 */
public final class R$mipmap {
  public static int ic_launcher = 2131689472;
  
  public static int ic_launcher_round = 2131689473;
  
  private R$mipmap() {}
}
