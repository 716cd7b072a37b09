/*
 * Adapts a blocking InputStream to the Source interface by reading straight into the tail segment
 * of the caller's Buffer, checking the timeout before each read. Each call makes at most one
 * stream read, bounded by the segment's free space. It returns the byte count read, or -1 at end
 * of stream. close and toString delegate to the wrapped stream.
 */
package androidx.core;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;
import okio.Okio;
import okio.Timeout;

public class InputStreamSource implements Source {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            // Zero returns before any validation, timeout check or stream access.
            if (byteCount == 0L) {
                return 0L;
            }
            if (byteCount < 0L) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
            try {
                timeout.throwIfReached();
                Segment tail = sink.writableSegment(1);
                // A segment holds at most 8192 bytes.
                int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                // The stream may return fewer than maxToCopy bytes. For example, with tail.limit
                // at 8000 and byteCount at 1000, at most 192 bytes are requested.
                int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
                if (bytesRead == -1) {
                    // Drop the segment again if nothing has been written to it.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return -1L;
                }
                // The segment limit and the buffer size both grow by the bytes actually read.
                tail.limit += bytesRead;
                long read = bytesRead;
                sink.setSize(sink.size() + read);
                return read;
            } catch (AssertionError e) {
                // Only the Android getsockname assertion becomes an IOException; every other
                // assertion error propagates unchanged.
                if (Okio.isAndroidGetsocknameError(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged, so a checked IOException escapes even though read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "source(" + input + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
