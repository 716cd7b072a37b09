package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

/**
 * A sink that accepts bytes and does nothing with them.
 */
public final class SkippingSink implements Sink {

  @Override
  public void write(Buffer source, long byteCount) {
    Intrinsics.checkNotNullParameter(source, "source");
    // Bytes are skipped rather than copied, so nothing written is retained.
    source.skip(byteCount);
  }

  @Override
  public void flush() {}

  @Override
  public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override
  public void close() {}
}
