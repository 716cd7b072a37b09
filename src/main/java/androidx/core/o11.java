package androidx.core;

import android.location.LocationRequest;

public abstract class o11 {
   /**
    * Interval is in milliseconds; this Builder constructor needs Android API 31 or newer.
    */
   public static LocationRequest.Builder a(long interval) {
      LocationRequest.Builder builder = new LocationRequest.Builder(interval);
      return builder;
   }
}
