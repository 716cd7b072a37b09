/*
 * Turns bytes into single-line Base64 text, because NO_WRAP omits line breaks.
 */
package androidx.core

import android.util.Base64

object BytesEncoder {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
