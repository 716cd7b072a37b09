/*
 * An IOException that wraps the cause of a failed data request. It also carries that request's
 * spec, uri and headers, plus the count of bytes transferred before the failure, so callers can
 * inspect what was requested.
 */
package androidx.core;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class DataSourceRequestException extends IOException {
   public final long bytesTransferred;
   public final DataSpec dataSpec;
   public final Map headers;
   public final Uri uri;

   public DataSourceRequestException(DataSpec dataSpec, Uri uri, Map headers, long bytesTransferred, Throwable cause) {
      super(cause);
      this.dataSpec = dataSpec;
      this.uri = uri;
      this.headers = headers;
      this.bytesTransferred = bytesTransferred;
   }
}
