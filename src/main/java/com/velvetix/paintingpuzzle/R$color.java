package com.velvetix.paintingpuzzle;

/**
 * Color resource IDs; values are fixed when the resources are built.
 */
public final class R$color {
  public static int black = 2131099713;
  
  public static int purple_200 = 2131099821;
  
  public static int purple_500 = 2131099822;
  
  public static int purple_700 = 2131099823;
  
  public static int teal_200 = 2131099836;
  
  public static int teal_700 = 2131099837;
  
  public static int white = 2131099842;
  
  private R$color() {}
}
