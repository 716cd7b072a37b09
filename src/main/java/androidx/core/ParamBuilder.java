package androidx.core;

import com.velvetix.paintingpuzzle.app.App;
import com.velvetix.paintingpuzzle.http.param.Param;
import com.velvetix.paintingpuzzle.http.param.Params;
import com.velvetix.paintingpuzzle.http.utils.encryp.AndroidAdsParam;

// In each Param call the int after the fifteen values marks the ones left at their defaults.
public final class ParamBuilder {
   /**
    * Shared stateless instance; each method builds a fresh Param.
    */
   public static final ParamBuilder INSTANCE = new ParamBuilder();

   /**
    * Position n is kept only when bit 1 << (n-1) is clear, and 32767 defaults all fifteen. num and
    * goodsId sit at positions 4 and 5, so 32767 - 8 - 16 = 32743.
    */
   public final Param buyParams(String goodsId, Integer num) {
      return new Param(null, null, null, num, goodsId, null, null, null, null, null, null, null, null, null, null, 32743, null);
   }

   public final Param callbackParams(String callbackData) {
      return new Param(null, null, null, null, null, null, null, null, null, null, null, null, null, null, callbackData, 16383, null);
   }

   /**
    * Six values are passed, at positions 1 and 10 to 14, so the mask clears bits 1, 512, 1024,
    * 2048, 4096 and 8192: 32767 - 15873 = 16894.
    */
   public final Param accountParams(String account, int accountType, String userName, String mail, String avatar) {
      AndroidAdsParam adsParam = this.deviceInfo();
      return new Param(adsParam, null, null, null, null, null, null, null, null, account, mail, accountType, userName, avatar, null, 16894, null);
   }

   public final Param exchangeParams(String payload) {
      return new Param(null, null, null, null, null, payload, null, null, null, null, null, null, null, null, null, 32735, null);
   }

   public final Params treasureParams(String num) {
      return new Params(num);
   }

   public final Param levelParams(int lid) {
      return new Param(null, null, null, null, null, null, lid, null, null, null, null, null, null, null, null, 32703, null);
   }

   public final Param doubleRewardParams(int curLevelLogId, int curGoldLogId) {
      // curLevelLogId and curGoldLogId are positions 8 and 9: 32767 - 128 - 256 = 32383.
      return new Param(null, null, null, null, null, null, null, curLevelLogId, curGoldLogId, null, null, null, null, null, null, 32383, null);
   }

   /**
    * Called again on every deviceParams() and accountParams() call; nothing is stored here.
    */
   public final AndroidAdsParam deviceInfo() {
      return DeviceParams.build(App.Companion.getContext());
   }

   public final Param deviceParams() {
      return new Param(this.deviceInfo(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
   }

   public final Param luckyDrawParams(int num) {
      return new Param(null, null, null, num, null, null, null, null, null, null, null, null, null, null, null, 32759, null);
   }

   public final Param signInParams(int curNum) {
      return new Param(null, null, curNum, null, null, null, null, null, null, null, null, null, null, null, null, 32763, null);
   }

   public final Param taskParams(int taskId) {
      return new Param(null, taskId, null, null, null, null, null, null, null, null, null, null, null, null, null, 32765, null);
   }
}
