package androidx.core

import java.security.MessageDigest

/** Digests used as request ids, directory names and level-pack passwords: MD5 in hex. */
object ZipPasswordProvider {
    /**
     * Lowercase hex with two digits per byte, so always 32 characters.
     */
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    /**
     * Never null, despite the nullable type.
     */
    fun getPassword(name: String): String? = encode(name)
}
