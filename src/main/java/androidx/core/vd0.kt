package androidx.core

import java.io.InputStream

/** Reads a stream's text. */
object vd0 {
    fun a(input: InputStream): String? = input.use { it.reader().readText() }
}
