/*
 * Starts an API 31 LocationRequest.Builder with the given millisecond interval.
 */
package androidx.core;

import android.location.LocationRequest;

public abstract class LocationRequestApi31 {
   public static LocationRequest.Builder builder(long interval) {
      return new LocationRequest.Builder(interval);
   }
}
