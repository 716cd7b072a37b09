package androidx.core

import java.io.Closeable

/**
 * Okio's Source over this package's [Buffer]: reads up to byteCount bytes into the sink, or -1 at
 * the end.
 */
interface Source : Closeable {
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout
}
