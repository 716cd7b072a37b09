package androidx.core

import java.io.Closeable
import java.io.Flushable
import okio.Timeout

/**
 * Okio's Sink over this package's [Buffer]: takes byteCount bytes from the head of the source.
 */
interface Sink : Closeable, Flushable {
    /**
     * Removes byteCount bytes from the head of source and writes them.
     */
    fun write(source: Buffer, byteCount: Long)

    fun timeout(): Timeout
}
