package androidx.core

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES (ECB, PKCS5 padding) with a 16-character key; the cipher text travels as Base64. */
object AesCodec {
    fun encrypt(plain: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key's UTF-8 bytes must number 16, 24 or 32, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return BytesEncoder.encode(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }
}
