/*
 * Declares a stream that exposes its body as a Sink and can be aborted.
 */
package androidx.core;

public interface CancelableStream {
  Sink body();

  void abort();
}
