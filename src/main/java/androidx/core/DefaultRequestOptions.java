/*
 * Holds the fifteen default values that an image request falls back to: the interceptor, fetcher,
 * decoder and transformation dispatchers; the transition factory and precision; the bitmap config
 * with its hardware and RGB_565 flags; the placeholder, error and fallback drawables; and the
 * memory, disk and network cache policies. The full constructor stores each argument as given. The
 * mask constructor swaps chosen arguments for defaults and then delegates to the full one. The
 * fields are final, so an instance never changes, and equals and hashCode cover all fifteen
 * fields.
 */
package androidx.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultRequestOptions {
   /**
    * The mask constructor defaults this to Dispatchers.Main.immediate and the next three
    * dispatchers to Dispatchers.IO.
    */
   public final CoroutineDispatcher interceptorDispatcher;
   public final CoroutineDispatcher fetcherDispatcher;
   public final CoroutineDispatcher decoderDispatcher;
   public final CoroutineDispatcher transformationDispatcher;
   public final Transition.Factory transitionFactory;
   public final Precision precision;
   /**
    * Defaults to HARDWARE from API 26 and to ARGB_8888 below that, through
    * CoilUtils.getDefaultBitmapConfig().
    */
   public final Bitmap.Config bitmapConfig;
   /**
    * Defaults to true under the mask constructor, while allowRgb565 defaults to false.
    */
   public final boolean allowHardware;
   public final boolean allowRgb565;
   /**
    * The three drawables may be null: null is their mask default, and both equals and hashCode
    * accept it.
    */
   public final Drawable placeholder;
   public final Drawable error;
   public final Drawable fallback;
   /**
    * Each of the three cache policies defaults to CachePolicy.ENABLED.
    */
   public final CachePolicy memoryCachePolicy;
   public final CachePolicy diskCachePolicy;
   public final CachePolicy networkCachePolicy;

   /**
    * Assigns every argument without checks. hashCode later dereferences the ten object fields
    * other than the three drawables, so those ten must not be null.
    */
   public DefaultRequestOptions(CoroutineDispatcher interceptorDispatcher, CoroutineDispatcher fetcherDispatcher, CoroutineDispatcher decoderDispatcher, CoroutineDispatcher transformationDispatcher, Transition.Factory transitionFactory, Precision precision, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
      super();
      this.interceptorDispatcher = interceptorDispatcher;
      this.fetcherDispatcher = fetcherDispatcher;
      this.decoderDispatcher = decoderDispatcher;
      this.transformationDispatcher = transformationDispatcher;
      this.transitionFactory = transitionFactory;
      this.precision = precision;
      this.bitmapConfig = bitmapConfig;
      this.allowHardware = allowHardware;
      this.allowRgb565 = allowRgb565;
      this.placeholder = placeholder;
      this.error = error;
      this.fallback = fallback;
      this.memoryCachePolicy = memoryCachePolicy;
      this.diskCachePolicy = diskCachePolicy;
      this.networkCachePolicy = networkCachePolicy;
   }

   /**
    * Bit 1 covers interceptorDispatcher and each later argument takes the next power of two, up to 16384 for
    * networkCachePolicy. Example: mask 96 = 32 + 64 resets precision to AUTOMATIC and bitmapConfig
    * to CoilUtils.getDefaultBitmapConfig() and keeps the rest.
    */
   public DefaultRequestOptions(CoroutineDispatcher interceptorDispatcher, CoroutineDispatcher fetcherDispatcher, CoroutineDispatcher decoderDispatcher, CoroutineDispatcher transformationDispatcher, Transition.Factory transitionFactory, Precision precision, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy, int mask, DefaultConstructorMarker marker) {
      // Each set bit of mask replaces the matching argument by its default.
      this((mask & 1) != 0 ? Dispatchers.getMain().getImmediate() : interceptorDispatcher,
            (mask & 2) != 0 ? Dispatchers.getIO() : fetcherDispatcher,
            (mask & 4) != 0 ? Dispatchers.getIO() : decoderDispatcher,
            (mask & 8) != 0 ? Dispatchers.getIO() : transformationDispatcher,
            (mask & 16) != 0 ? Transition.Factory.NONE : transitionFactory,
            (mask & 32) != 0 ? Precision.AUTOMATIC : precision,
            (mask & 64) != 0 ? CoilUtils.getDefaultBitmapConfig() : bitmapConfig,
            (mask & 128) != 0 ? true : allowHardware,
            (mask & 256) != 0 ? false : allowRgb565,
            (mask & 512) != 0 ? null : placeholder,
            (mask & 1024) != 0 ? null : error,
            (mask & 2048) != 0 ? null : fallback,
            (mask & 4096) != 0 ? CachePolicy.ENABLED : memoryCachePolicy,
            (mask & 8192) != 0 ? CachePolicy.ENABLED : diskCachePolicy,
            (mask & 16384) != 0 ? CachePolicy.ENABLED : networkCachePolicy);
   }

   /**
    * The getters return the public fields, which lets Kotlin code read them as properties.
    */
   public final CoroutineDispatcher getInterceptorDispatcher() {
      return this.interceptorDispatcher;
   }

   public final CoroutineDispatcher getFetcherDispatcher() {
      return this.fetcherDispatcher;
   }

   public final CoroutineDispatcher getTransformationDispatcher() {
      return this.transformationDispatcher;
   }

   public final CoroutineDispatcher getDecoderDispatcher() {
      return this.decoderDispatcher;
   }

   public final Transition.Factory getTransitionFactory() {
      return this.transitionFactory;
   }

   public final Precision getPrecision() {
      return this.precision;
   }

   public final Bitmap.Config getBitmapConfig() {
      return this.bitmapConfig;
   }

   public final boolean getAllowHardware() {
      return this.allowHardware;
   }

   public final boolean getAllowRgb565() {
      return this.allowRgb565;
   }

   public final Drawable getPlaceholder() {
      return this.placeholder;
   }

   public final Drawable getError() {
      return this.error;
   }

   public final Drawable getFallback() {
      return this.fallback;
   }

   public final CachePolicy getMemoryCachePolicy() {
      return this.memoryCachePolicy;
   }

   public final CachePolicy getDiskCachePolicy() {
      return this.diskCachePolicy;
   }

   public final CachePolicy getNetworkCachePolicy() {
      return this.networkCachePolicy;
   }

   /**
    * Precision, bitmap config and the three cache policies are compared by reference; the other
    * object fields go through Intrinsics.areEqual.
    */
   @Override
   public boolean equals(Object other) {
      // The same instance returns true before any field is read.
      if (this == other) {
         return true;
      } else if (!(other instanceof DefaultRequestOptions)) {
         return false;
      } else {
         DefaultRequestOptions that = (DefaultRequestOptions)other;
         // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
         // value.
         if (!Intrinsics.areEqual(this.interceptorDispatcher, that.interceptorDispatcher)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fetcherDispatcher, that.fetcherDispatcher)) {
            return false;
         } else if (!Intrinsics.areEqual(this.decoderDispatcher, that.decoderDispatcher)) {
            return false;
         } else if (!Intrinsics.areEqual(this.transformationDispatcher, that.transformationDispatcher)) {
            return false;
         } else if (!Intrinsics.areEqual(this.transitionFactory, that.transitionFactory)) {
            return false;
         } else if (this.precision != that.precision) {
            return false;
         } else if (this.bitmapConfig != that.bitmapConfig) {
            return false;
         } else if (this.allowHardware != that.allowHardware) {
            return false;
         } else if (this.allowRgb565 != that.allowRgb565) {
            return false;
         } else if (!Intrinsics.areEqual(this.placeholder, that.placeholder)) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fallback, that.fallback)) {
            return false;
         } else if (this.memoryCachePolicy != that.memoryCachePolicy) {
            return false;
         } else if (this.diskCachePolicy != that.diskCachePolicy) {
            return false;
         } else {
            // Reached only when all fourteen earlier fields match, so the network policy alone
            // decides the result.
            return this.networkCachePolicy == that.networkCachePolicy;
         }
      }
   }

   @Override
   public int hashCode() {
      // Builds a 31-based polynomial over the fields in the same order as equals, starting from
      // the interceptor dispatcher's hash.
      int hash = this.interceptorDispatcher.hashCode();
      hash = hash * 31 + this.fetcherDispatcher.hashCode();
      hash = hash * 31 + this.decoderDispatcher.hashCode();
      hash = hash * 31 + this.transformationDispatcher.hashCode();
      hash = hash * 31 + this.transitionFactory.hashCode();
      hash = hash * 31 + this.precision.hashCode();
      hash = hash * 31 + this.bitmapConfig.hashCode();
      // Boolean.hashCode yields 1231 for true and 1237 for false. So allowHardware true and
      // allowRgb565 false give (h * 31 + 1231) * 31 + 1237.
      hash = (hash * 31 + Boolean.hashCode(this.allowHardware)) * 31 + Boolean.hashCode(this.allowRgb565);
      // A null drawable adds 0. fallbackHash starts at 0 and is overwritten only when fallback is
      // set, while placeholder and error take explicit branches.
      int fallbackHash = 0;
      Drawable drawable = this.placeholder;
      int placeholderHash;
      if (drawable != null) {
         placeholderHash = drawable.hashCode();
      } else {
         placeholderHash = 0;
      }

      drawable = this.error;
      int errorHash;
      if (drawable != null) {
         errorHash = drawable.hashCode();
      } else {
         errorHash = 0;
      }

      drawable = this.fallback;
      if (drawable != null) {
         fallbackHash = drawable.hashCode();
      }

      // Int arithmetic wraps on overflow, which hashing tolerates. The trailing * 31 makes room
      // for the disk policy added next.
      hash = ((((hash * 31 + placeholderHash) * 31 + errorHash) * 31 + fallbackHash) * 31 + this.memoryCachePolicy.hashCode()) * 31;
      // Example: two options that differ only in diskCachePolicy differ in hash by 31 times the
      // difference of the two policies' hashes, modulo int wrap.
      return (hash + this.diskCachePolicy.hashCode()) * 31 + this.networkCachePolicy.hashCode();
   }
}
