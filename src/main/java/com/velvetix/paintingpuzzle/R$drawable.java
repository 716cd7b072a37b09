package com.velvetix.paintingpuzzle;

/**
 * Drawable resource IDs for game screens, dialogs, shop, rewards and sign-in.
 */
public final class R$drawable {
  public static int ic_account_decoration_1 = 2131230973;
  
  public static int ic_account_decoration_2 = 2131230974;
  
  public static int ic_ads = 2131230975;
  
  public static int ic_ads_disenable = 2131230976;
  
  public static int ic_ads_game_reward = 2131230977;
  
  public static int ic_ads_remove = 2131230978;
  
  public static int ic_ads_remove_bg = 2131230979;
  
  public static int ic_ads_task = 2131230980;
  
  public static int ic_app_name = 2131230981;
  
  public static int ic_assets_bg = 2131230982;
  
  public static int ic_assets_diamond = 2131230983;
  
  public static int ic_assets_gold = 2131230984;
  
  public static int ic_assets_stamina = 2131230985;
  
  public static int ic_avatar_default = 2131230986;
  
  public static int ic_back = 2131230987;
  
  public static int ic_back_bg = 2131230988;
  
  public static int ic_bg_music_off = 2131230989;
  
  public static int ic_bg_music_on = 2131230990;
  
  public static int ic_btn_common_short = 2131230991;
  
  public static int ic_btn_game_play = 2131230992;
  
  public static int ic_btn_game_play_decoration = 2131230993;
  
  public static int ic_btn_lucky = 2131230994;
  
  public static int ic_btn_reward = 2131230995;
  
  public static int ic_button_long = 2131230996;
  
  /**
   * The numbering jumps here, so these IDs are not guaranteed to be consecutive.
   */
  public static int ic_close_web_top = 2131231003;
  
  /**
   * Both this name and the correctly spelled name below exist as separate drawables with separate
   * IDs.
   */
  public static int ic_congralution_bg = 2131231004;
  
  public static int ic_congratulation_bg = 2131231005;
  
  public static int ic_content_bg = 2131231006;
  
  public static int ic_dialog_bg = 2131231007;
  
  public static int ic_diamond = 2131231008;
  
  public static int ic_diamond_reward = 2131231009;
  
  public static int ic_diamond_shadow = 2131231010;
  
  public static int ic_dividing_line = 2131231011;
  
  public static int ic_drection_indication = 2131231012;
  
  public static int ic_empty_list = 2131231013;
  
  public static int ic_facebook = 2131231014;
  
  public static int ic_finger = 2131231015;
  
  public static int ic_game_reward_bg = 2131231016;
  
  public static int ic_game_reward_title = 2131231017;
  
  public static int ic_game_transition_bottom = 2131231018;
  
  public static int ic_gold = 2131231019;
  
  public static int ic_gold_double_reward = 2131231020;
  
  public static int ic_gold_five_reward = 2131231021;
  
  public static int ic_gold_four_reward = 2131231022;
  
  public static int ic_gold_reward = 2131231023;
  
  public static int ic_gold_shadow = 2131231024;
  
  public static int ic_gold_three_reward = 2131231025;
  
  public static int ic_google = 2131231026;
  
  public static int ic_grass_bottom = 2131231027;
  
  public static int ic_loading = 2131231028;
  
  public static int ic_lucky_dsic = 2131231029;
  
  public static int ic_lucky_dsic_bg = 2131231030;
  
  public static int ic_lucky_indication = 2131231031;
  
  public static int ic_lucky_title = 2131231032;
  
  public static int ic_main_account = 2131231033;
  
  public static int ic_main_bg = 2131231034;
  
  public static int ic_main_game_pre = 2131231035;
  
  public static int ic_main_lucky_draw = 2131231036;
  
  public static int ic_main_nameplate = 2131231037;
  
  public static int ic_main_setting = 2131231038;
  
  public static int ic_main_shop = 2131231039;
  
  public static int ic_main_sign = 2131231040;
  
  public static int ic_main_task = 2131231041;
  
  public static int ic_main_tips = 2131231042;
  
  public static int ic_main_treasure = 2131231043;
  
  public static int ic_ok_activated = 2131231044;
  
  public static int ic_prop = 2131231045;
  
  public static int ic_prop_reward = 2131231046;
  
  public static int ic_prop_tips_bg = 2131231047;
  
  public static int ic_puzzle_box = 2131231048;
  
  public static int ic_puzzle_fragment_bar = 2131231049;
  
  public static int ic_rating = 2131231050;
  
  public static int ic_setting_decoration_left = 2131231051;
  
  public static int ic_setting_decoration_right = 2131231052;
  
  public static int ic_setting_like = 2131231053;
  
  public static int ic_shop_btn_diamond = 2131231054;
  
  public static int ic_shop_btn_disenable = 2131231055;
  
  public static int ic_shop_btn_purchasing = 2131231056;
  
  public static int ic_shop_btn_video = 2131231057;
  
  public static int ic_shop_dialog_bg = 2131231058;
  
  public static int ic_shop_diamond_box = 2131231059;
  
  public static int ic_shop_dividing_line = 2131231060;
  
  public static int ic_shop_long_item = 2131231061;
  
  public static int ic_shop_short_item = 2131231062;
  
  public static int ic_shop_title = 2131231063;
  
  /**
   * The seven sign-in day images have consecutive IDs, but code should use the named fields rather
   * than rely on that order.
   */
  public static int ic_sign_in_day_1 = 2131231064;
  
  public static int ic_sign_in_day_2 = 2131231065;
  
  public static int ic_sign_in_day_3 = 2131231066;
  
  public static int ic_sign_in_day_4 = 2131231067;
  
  public static int ic_sign_in_day_5 = 2131231068;
  
  public static int ic_sign_in_day_6 = 2131231069;
  
  public static int ic_sign_in_day_7 = 2131231070;
  
  public static int ic_sign_in_decorate = 2131231071;
  
  public static int ic_sign_in_item_big = 2131231072;
  
  public static int ic_sign_in_item_selected_small = 2131231073;
  
  public static int ic_sign_in_item_small = 2131231074;
  
  public static int ic_sign_in_title = 2131231075;
  
  public static int ic_sound_effects_off = 2131231076;
  
  public static int ic_sound_effects_on = 2131231077;
  
  public static int ic_splash_bottom_bg = 2131231078;
  
  public static int ic_splash_screen_bg = 2131231079;
  
  public static int ic_stamina = 2131231080;
  
  public static int ic_stamina_game = 2131231081;
  
  public static int ic_stamina_reward = 2131231082;
  
  public static int ic_stamina_tips = 2131231083;
  
  public static int ic_task_bottom_bg = 2131231084;
  
  public static int ic_task_pattern_bottom = 2131231085;
  
  public static int ic_task_pattern_top = 2131231086;
  
  public static int ic_task_radio_normal = 2131231087;
  
  public static int ic_task_radio_selected = 2131231088;
  
  public static int ic_task_top_bg = 2131231089;
  
  public static int ic_treasure_painter = 2131231090;
  
  public static int ic_upgrade_app = 2131231091;
  
  public static int ic_vibrator_off = 2131231092;
  
  public static int ic_vibrator_on = 2131231093;
  
  public static int ic_web_refresh = 2131231094;
  
  public static int ic_web_top_bg = 2131231095;
  
  public static int icon_toast_bg = 2131231096;
  
  private R$drawable() {}
}
