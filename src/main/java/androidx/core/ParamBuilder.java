/*
 * Builds the argument objects for request calls, each method filling only the positions of the
 * fifteen-argument Param constructor that its caller supplies and passing null for the rest. The
 * class holds no state, so calls through INSTANCE do not affect one another. Account and device
 * parameters read device data afresh from the application context on each call, while treasure
 * counts use the separate Params type.
 */
package androidx.core;

import com.velvetix.paintingpuzzle.app.App;
import com.velvetix.paintingpuzzle.http.param.Param;
import com.velvetix.paintingpuzzle.http.param.Params;
import com.velvetix.paintingpuzzle.http.utils.encryp.AndroidAdsParam;

public final class ParamBuilder {
   public static final ParamBuilder INSTANCE = new ParamBuilder();

   public final Param buyParams(String goodsId, Integer num) {
      // Quantity goes in the fourth position and goods id in the fifth; luckyDrawParams reuses the
      // same fourth slot for its count.
      return new Param(null, null, null, num, goodsId, null, null, null, null, null, null, null, null, null, null);
   }

   public final Param callbackParams(String callbackData) {
      return new Param(null, null, null, null, null, null, null, null, null, null, null, null, null, null, callbackData);
   }

   public final Param accountParams(String account, int accountType, String userName, String mail, String avatar) {
      AndroidAdsParam adsParam = this.deviceInfo();
      // Argument order differs from this method's own: account sits in position ten, mail in
      // eleven and accountType in twelve.
      return new Param(adsParam, null, null, null, null, null, null, null, null, account, mail, accountType, userName, avatar, null);
   }

   public final Param exchangeParams(String payload) {
      return new Param(null, null, null, null, null, payload, null, null, null, null, null, null, null, null, null);
   }

   public final Params treasureParams(String num) {
      return new Params(num);
   }

   public final Param levelParams(int lid) {
      return new Param(null, null, null, null, null, null, lid, null, null, null, null, null, null, null, null);
   }

   public final Param doubleRewardParams(int curLevelLogId, int curGoldLogId) {
      // Both log ids fill adjacent positions eight and nine, and both are int, so swapping them
      // still compiles and only mismatches the values.
      return new Param(null, null, null, null, null, null, null, curLevelLogId, curGoldLogId, null, null, null, null, null, null);
   }

   /**
    * Called again on every deviceParams() and accountParams() call; nothing is stored here.
    */
   public final AndroidAdsParam deviceInfo() {
      return DeviceParams.build(App.Companion.getContext());
   }

   public final Param deviceParams() {
      return new Param(this.deviceInfo(), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
   }

   public final Param luckyDrawParams(int num) {
      return new Param(null, null, null, num, null, null, null, null, null, null, null, null, null, null, null);
   }

   public final Param signInParams(int curNum) {
      return new Param(null, null, curNum, null, null, null, null, null, null, null, null, null, null, null, null);
   }

   public final Param taskParams(int taskId) {
      return new Param(null, taskId, null, null, null, null, null, null, null, null, null, null, null, null, null);
   }
}
