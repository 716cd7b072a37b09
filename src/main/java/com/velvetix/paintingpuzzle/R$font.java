package com.velvetix.paintingpuzzle;

/**
 * Font resource ID for the app font.
 */
public final class R$font {
  public static int font = 2131296256;
  
  private R$font() {}
}
