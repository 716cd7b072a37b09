package com.velvetix.paintingpuzzle;

/**
 * Raw audio resource IDs for music and sound effects.
 */
public final class R$raw {
  public static int music_click = 2131820547;
  
  public static int music_game = 2131820548;
  
  public static int music_main = 2131820549;
  
  public static int music_put = 2131820550;
  
  public static int music_reward = 2131820551;
  
  private R$raw() {}
}
