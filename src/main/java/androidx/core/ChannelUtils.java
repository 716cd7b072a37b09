package androidx.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class ChannelUtils {

  /**
   * Cancels the channel, passing the consumer's failure on as the cancellation cause.
   *
   * @param cause throwable
   */
  public static final void cancelConsumed(ReceiveChannel channel, Throwable cause) {
    final CancellationException cancellation;
    // A null cause cancels the channel without any cancellation cause.
    if (cause == null) cancellation = null;
    else {
      // An existing CancellationException is passed through unchanged; any other failure is
      // wrapped.
      cancellation = (cause instanceof CancellationException) ? (CancellationException)cause :
        ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
    }
    channel.cancel(cancellation);
  }

}
