package com.velvetix.paintingpuzzle;

/**
 * Style resource IDs for dialogs and the app theme.
 */
public final class R$style {
  public static int BaseDialog = 2131951811;
  
  public static int DialogFullScreen = 2131951812;
  
  public static int Theme_PaintingPuzzle = 2131951925;
  
  private R$style() {}
}
