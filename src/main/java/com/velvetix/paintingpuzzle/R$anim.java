package com.velvetix.paintingpuzzle;

/**
 * Animation resource IDs used for full-screen transitions.
 */
public final class R$anim {
  public static int animator_full_screen_in = 2130771980;
  
  public static int animator_full_screen_out = 2130771981;
  
  private R$anim() {}
}
