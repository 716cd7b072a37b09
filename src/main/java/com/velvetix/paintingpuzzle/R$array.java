package com.velvetix.paintingpuzzle;

/**
 * Array resource ID for the list of built-in resources.
 */
public final class R$array {
  public static int builtInResourceIds = 2130903042;
  
  private R$array() {}
}
