package com.velvetix.paintingpuzzle;

/**
 * String resource IDs; the localized text is chosen at runtime by locale.
 */
public final class R$string {
  public static int account_account = 2131886107;
  
  public static int account_login = 2131886108;
  
  public static int account_login_cancel = 2131886109;
  
  public static int account_login_fail = 2131886110;
  
  public static int account_login_success = 2131886111;
  
  public static int account_nick_name = 2131886112;
  
  public static int activating_advanced_describe = 2131886113;
  
  public static int activating_advanced_now = 2131886114;
  
  public static int activating_advanced_title = 2131886115;
  
  public static int activating_go = 2131886116;
  
  public static int activating_step1 = 2131886117;
  
  public static int activating_step2 = 2131886118;
  
  public static int app_name = 2131886175;
  
  public static int buy_now = 2131886207;
  
  public static int common_auth_device_error = 2131886220;
  
  public static int common_auth_device_retry = 2131886221;
  
  public static int common_auth_exit = 2131886222;
  
  public static int common_ban = 2131886223;
  
  public static int common_cancel = 2131886224;
  
  public static int common_check_your_network = 2131886225;
  
  public static int common_confirm = 2131886226;
  
  public static int common_connection_failed = 2131886227;
  
  public static int common_empty = 2131886228;
  
  public static int common_load_more = 2131886244;
  
  public static int common_network_anomaly = 2131886245;
  
  public static int common_network_error = 2131886246;
  
  public static int common_network_not_connected = 2131886247;
  
  public static int common_no_ad = 2131886248;
  
  public static int common_no_data_toast = 2131886249;
  
  public static int common_no_more_data = 2131886250;
  
  public static int common_parse_error = 2131886252;
  
  public static int common_response_failed = 2131886253;
  
  public static int common_retry = 2131886254;
  
  public static int common_server_busy = 2131886255;
  
  public static int common_server_error = 2131886256;
  
  public static int common_server_maintained = 2131886257;
  
  public static int common_unknown_error = 2131886260;
  
  public static int common_update_now = 2131886261;
  
  public static int common_update_text = 2131886262;
  
  public static int common_update_title = 2131886263;
  
  public static int common_virtual = 2131886264;
  
  public static int common_virtual_x86 = 2131886265;
  
  public static int common_vpn = 2131886266;
  
  /**
   * This value is a resource ID that points to the client ID string, not the client ID itself.
   */
  public static int google_client_id = 2131886301;
  
  public static int insufficient_diamond = 2131886304;
  
  public static int insufficient_gold = 2131886305;
  
  public static int lack_of_life = 2131886306;
  
  public static int main_menu_account = 2131886313;
  
  public static int main_menu_lucky_draw = 2131886314;
  
  public static int main_menu_shop = 2131886315;
  
  public static int main_menu_sign = 2131886316;
  
  public static int main_menu_task = 2131886317;
  
  public static int main_menu_treasure = 2131886318;
  
  public static int no_ads = 2131886338;
  
  public static int no_more_puzzle = 2131886339;
  
  public static int open = 2131886350;
  
  public static int privacy_policy_agree_and_continue = 2131886351;
  
  public static int privacy_policy_content = 2131886352;
  
  public static int privacy_policy_content_end = 2131886353;
  
  public static int privacy_policy_content_top = 2131886354;
  
  public static int privacy_policy_disagree = 2131886355;
  
  public static int privacy_policy_reminder = 2131886356;
  
  public static int rating_content = 2131886359;
  
  public static int remove_ads = 2131886360;
  
  public static int retry_content = 2131886361;
  
  public static int retry_title = 2131886362;
  
  public static int setting_game_version = 2131886372;
  
  public static int setting_language = 2131886373;
  
  public static int setting_language_en = 2131886374;
  
  public static int setting_language_font = 2131886375;
  
  public static int setting_language_simplified = 2131886376;
  
  public static int setting_language_traditional = 2131886377;
  
  public static int setting_like = 2131886378;
  
  public static int setting_privacy_policy = 2131886379;
  
  public static int setting_title = 2131886380;
  
  public static int shop_buy_success = 2131886381;
  
  public static int shop_in_transaction = 2131886382;
  
  public static int shop_purchase_server_error = 2131886383;
  
  public static int shop_purchase_success = 2131886384;
  
  public static int shop_purchase_time_out = 2131886385;
  
  public static int shop_purchase_validation_failed = 2131886386;
  
  public static int task_achievement = 2131886390;
  
  public static int task_claim = 2131886391;
  
  public static int task_daily = 2131886392;
  
  public static int task_title = 2131886393;
  
  public static int text_click_claim_received = 2131886395;
  
  public static int text_continue = 2131886396;
  
  public static int tips = 2131886397;
  
  private R$string() {}
}
