package androidx.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Immutable request defaults compared by value; equals and hashCode cover all fifteen fields, so
 * any new field must be added to both.
 */
public final class o10 {
   public final CoroutineDispatcher a_4;
   public final CoroutineDispatcher b;
   public final CoroutineDispatcher c;
   public final CoroutineDispatcher d;
   public final wn2.a e;
   public final rs1 f;
   public final Bitmap.Config g;
   public final boolean h;
   public final boolean i;
   public final Drawable j;
   public final Drawable k;
   public final Drawable l;
   public final jj m_3;
   public final jj n;
   public final jj o;

   public o10(CoroutineDispatcher dispatcher, CoroutineDispatcher transformDispatcher, CoroutineDispatcher decoderDispatcher, CoroutineDispatcher fetcherDispatcher, wn2.a transitionFactory, rs1 precision, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, jj memoryCachePolicy, jj diskCachePolicy, jj networkCachePolicy) {
      super();
      this.a_4 = dispatcher;
      this.b = transformDispatcher;
      this.c = decoderDispatcher;
      this.d = fetcherDispatcher;
      this.e = transitionFactory;
      this.f = precision;
      this.g = bitmapConfig;
      this.h = allowHardware;
      this.i = allowRgb565;
      this.j = placeholder;
      this.k = error;
      this.l = fallback;
      this.m_3 = memoryCachePolicy;
      this.n = diskCachePolicy;
      this.o = networkCachePolicy;
   }

   /**
    * Bit 1 covers dispatcher and each later argument takes the next power of two, up to 16384 for
    * networkCachePolicy. Example: mask 96 = 32 + 64 resets precision to AUTOMATIC and bitmapConfig
    * to m.f() and keeps the rest.
    */
   public o10(CoroutineDispatcher dispatcher, CoroutineDispatcher transformDispatcher, CoroutineDispatcher decoderDispatcher, CoroutineDispatcher fetcherDispatcher, wn2.a transitionFactory, rs1 precision, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, jj memoryCachePolicy, jj diskCachePolicy, jj networkCachePolicy, int mask, DefaultConstructorMarker marker) {
      // Each set bit of mask replaces the matching argument by its default.
      this((mask & 1) != 0 ? Dispatchers.getMain().getImmediate() : dispatcher,
            (mask & 2) != 0 ? Dispatchers.getIO() : transformDispatcher,
            (mask & 4) != 0 ? Dispatchers.getIO() : decoderDispatcher,
            (mask & 8) != 0 ? Dispatchers.getIO() : fetcherDispatcher,
            (mask & 16) != 0 ? wn2.a.b : transitionFactory,
            (mask & 32) != 0 ? rs1.AUTOMATIC : precision,
            (mask & 64) != 0 ? m.f() : bitmapConfig,
            (mask & 128) != 0 ? true : allowHardware,
            (mask & 256) != 0 ? false : allowRgb565,
            (mask & 512) != 0 ? null : placeholder,
            (mask & 1024) != 0 ? null : error,
            (mask & 2048) != 0 ? null : fallback,
            (mask & 4096) != 0 ? jj.ENABLED : memoryCachePolicy,
            (mask & 8192) != 0 ? jj.ENABLED : diskCachePolicy,
            (mask & 16384) != 0 ? jj.ENABLED : networkCachePolicy);
   }

   /**
    * Getter names do not follow field order: d() returns decoderDispatcher c and n() returns
    * fetcherDispatcher d.
    */
   public final CoroutineDispatcher i() {
      return this.a_4;
   }

   public final CoroutineDispatcher h() {
      return this.b;
   }

   public final CoroutineDispatcher n() {
      return this.d;
   }

   public final CoroutineDispatcher d() {
      return this.c;
   }

   public final wn2.a o() {
      return this.e;
   }

   public final rs1 m() {
      return this.f;
   }

   public final Bitmap.Config c() {
      return this.g;
   }

   public final boolean a() {
      return this.h;
   }

   public final boolean b() {
      return this.i;
   }

   public final Drawable l() {
      return this.j;
   }

   public final Drawable f() {
      return this.k;
   }

   public final Drawable g() {
      return this.l;
   }

   public final jj j() {
      return this.m_3;
   }

   public final jj e() {
      return this.n;
   }

   public final jj k() {
      return this.o;
   }

   /**
    * Precision, bitmap config and the three cache policies are compared by reference; the other
    * object fields go through Intrinsics.areEqual.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof o10)) {
         return false;
      } else {
         o10 that = (o10)other;
         if (!Intrinsics.areEqual(this.a_4, that.a_4)) {
            return false;
         } else if (!Intrinsics.areEqual(this.b, that.b)) {
            return false;
         } else if (!Intrinsics.areEqual(this.c, that.c)) {
            return false;
         } else if (!Intrinsics.areEqual(this.d, that.d)) {
            return false;
         } else if (!Intrinsics.areEqual(this.e, that.e)) {
            return false;
         } else if (this.f != that.f) {
            return false;
         } else if (this.g != that.g) {
            return false;
         } else if (this.h != that.h) {
            return false;
         } else if (this.i != that.i) {
            return false;
         } else if (!Intrinsics.areEqual(this.j, that.j)) {
            return false;
         } else if (!Intrinsics.areEqual(this.k, that.k)) {
            return false;
         } else if (!Intrinsics.areEqual(this.l, that.l)) {
            return false;
         } else if (this.m_3 != that.m_3) {
            return false;
         } else if (this.n != that.n) {
            return false;
         } else {
            return this.o == that.o;
         }
      }
   }

   @Override
   public int hashCode() {
      // All object fields except the three drawables are dereferenced here, so they must be
      // non-null or hashCode throws NullPointerException.
      int hash = this.a_4.hashCode();
      hash = hash * 31 + this.b.hashCode();
      hash = hash * 31 + this.c.hashCode();
      hash = hash * 31 + this.d.hashCode();
      hash = hash * 31 + this.e.hashCode();
      hash = hash * 31 + this.f.hashCode();
      hash = hash * 31 + this.g.hashCode();
      hash = (hash * 31 + Boolean.hashCode(this.h)) * 31 + Boolean.hashCode(this.i);
      // Starts at 0 so a null fallback adds 0, as a null placeholder and error do.
      int fallbackHash = 0;
      Drawable drawable = this.j;
      int placeholderHash;
      if (drawable != null) {
         placeholderHash = drawable.hashCode();
      } else {
         placeholderHash = 0;
      }

      drawable = this.k;
      int errorHash;
      if (drawable != null) {
         errorHash = drawable.hashCode();
      } else {
         errorHash = 0;
      }

      drawable = this.l;
      if (drawable != null) {
         fallbackHash = drawable.hashCode();
      }

      // Slot order placeholder, error, fallback, then the three policies, must stay fixed;
      // reordering changes every hash.
      hash = ((((hash * 31 + placeholderHash) * 31 + errorHash) * 31 + fallbackHash) * 31 + this.m_3.hashCode()) * 31;
      return (hash + this.n.hashCode()) * 31 + this.o.hashCode();
   }
}
