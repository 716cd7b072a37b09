package androidx.core

import java.io.InputStream

/** Reads a stream's text. */
object IoUtils {
    /**
     * use closes the stream even when reading throws. The text is decoded as UTF-8, reader's
     * default charset.
     */
    fun readText(input: InputStream): String? = input.use { it.reader().readText() }
}
