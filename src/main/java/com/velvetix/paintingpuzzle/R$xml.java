package com.velvetix.paintingpuzzle;

/**
 * XML resource IDs for backup, data extraction and network security config.
 */
public final class R$xml {
  public static int backup_rules = 2132082688;
  
  public static int data_extraction_rules = 2132082689;
  
  public static int network_security_config = 2132082691;
  
  private R$xml() {}
}
