package androidx.core;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

/**
 * Extractor factory whose extractor set comes from the ac class.
 */
public final class PresetExtractorsFactory implements com.applovin.exoplayer2.e.l {
   @Override
   public h_2[] a(Uri uri, Map headers) {
      // Uri and header lookups go through the shared helper in ExtractorsFactoryDefaults.
      return ExtractorsFactoryDefaults.createExtractors(this, uri, headers);
   }

   @Override
   public final h_2[] createExtractors() {
      return com.applovin.exoplayer2.e.i.ac.e();
   }
}
