/*
 * Adapts an OutputStream to the Sink interface. write drains exactly byteCount bytes from the head
 * of the source Buffer, segment by segment, and checks the timeout before each chunk. Consumed
 * segments are unlinked and returned to SegmentPool. close and flush delegate to the stream.
 */
package androidx.core;

import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

public final class OutputStreamSink implements Sink {
    public final OutputStream out;
    public final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            // A byteCount that is negative or larger than source.size() is rejected before
            // anything is written.
            OkioUtil.checkOffsetAndCount(source.size(), 0L, byteCount);

            long remainingByteCount = byteCount;
            while (remainingByteCount > 0L) {
                timeout.throwIfReached();
                Segment head = source.head;
                Intrinsics.checkNotNull(head);
                // Each chunk is the smaller of what remains and the head's readable bytes. Writing
                // 10000 bytes from a full 8192-byte head takes 8192 now and 1808 from the next
                // segment.
                int toCopy = (int) Math.min(remainingByteCount, head.limit - head.pos);
                out.write(head.data, head.pos, toCopy);

                head.pos += toCopy;
                long copied = toCopy;
                remainingByteCount -= copied;
                source.setSize(source.size() - copied);

                // A fully read head is unlinked and recycled, so the next pass starts at the
                // following segment.
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged, so checked stream exceptions escape undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "sink(" + out + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
