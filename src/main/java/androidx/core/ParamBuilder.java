package androidx.core;

import com.velvetix.paintingpuzzle.app.App;
import com.velvetix.paintingpuzzle.http.param.Param;
import com.velvetix.paintingpuzzle.http.param.Params;
import com.velvetix.paintingpuzzle.http.utils.encryp.AndroidAdsParam;

// In each Param call the int after the fifteen values marks the ones left at their defaults.
public final class o22 {
   /**
    * Shared stateless instance; each method builds a fresh Param.
    */
   public static final o22 a = new o22();

   /**
    * Position n is kept only when bit 1 << (n-1) is clear, and 32767 defaults all fifteen. num and
    * goodsId sit at positions 4 and 5, so 32767 - 8 - 16 = 32743.
    */
   public final Param e(String goodsId, Integer num) {
      return new Param((AndroidAdsParam)null, (Integer)null, (Integer)null, num, goodsId, (String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32743, null);
   }

   public final Param f(String callbackData) {
      return new Param((AndroidAdsParam)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, callbackData, 16383, null);
   }

   /**
    * Six values are passed, at positions 1 and 10 to 14, so the mask clears bits 1, 512, 1024,
    * 2048, 4096 and 8192: 32767 - 15873 = 16894.
    */
   public final Param g(String account, int id, String userName, String mail, String avatar) {
      AndroidAdsParam adsParam = this.c();
      return new Param(adsParam, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (Integer)null, (Integer)null, account, mail, id, userName, avatar, (String)null, 16894, null);
   }

   public final Param i(String payload) {
      return new Param((AndroidAdsParam)null, (Integer)null, (Integer)null, (Integer)null, (String)null, payload, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32735, null);
   }

   public final Params l(String num) {
      return new Params(num);
   }

   /** i and e under the names ShopViewModel calls them by. */
   public final Param exchangeParams(String payload) {
      return i(payload);
   }

   public final Param buyParams(String goodsId, Integer num) {
      return e(goodsId, num);
   }

   public final Param a(int type) {
      return new Param((AndroidAdsParam)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, type, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32703, null);
   }

   public final Param b(int idx, int total) {
      // idx and total are positions 8 and 9: 32767 - 128 - 256 = 32383.
      return new Param((AndroidAdsParam)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, idx, total, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32383, null);
   }

   /**
    * Called again on every d() and g() call; nothing is stored here.
    */
   public final AndroidAdsParam c() {
      return h5.a.a(App.Companion.getContext());
   }

   public final Param d() {
      return new Param(this.c(), (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32766, null);
   }

   public final Param h(int status) {
      return new Param((AndroidAdsParam)null, (Integer)null, (Integer)null, status, (String)null, (String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32759, null);
   }

   public final Param j(int from) {
      return new Param((AndroidAdsParam)null, (Integer)null, from, (Integer)null, (String)null, (String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32763, null);
   }

   public final Param k(int kind) {
      return new Param((AndroidAdsParam)null, kind, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (String)null, 32765, null);
   }
}
