package androidx.core

import java.io.Closeable
import okio.Timeout

/**
 * Okio's Source over this package's [Buffer]: reads up to byteCount bytes into the sink, or -1 at
 * the end. Flow sources instead load their current value on request.
 */
interface Source : Closeable {
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout

    /**
     * Byte sources keep this default, which throws; flow sources override it.
     */
    suspend fun load(): Any = throw UnsupportedOperationException()
}
