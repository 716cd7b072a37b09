package androidx.core

import android.util.Base64
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES (ECB, PKCS5 padding) with a 16-character key; the cipher text travels as Base64. */
object AesCodec {
    fun encrypt(plain: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return BytesEncoder.encode(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }
}

/** RSA (PKCS#1 padding) with an X.509 public key given as Base64 text. */
object PublicKeyCipher {
    fun loadPublicKey(base64: String): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(base64, Base64.NO_WRAP)))

    fun encrypt(plain: ByteArray, key: PublicKey): ByteArray =
        Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(Cipher.ENCRYPT_MODE, key)
            doFinal(plain)
        }
}

object BytesEncoder {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/** Digests used as request ids, directory names and level-pack passwords: MD5 in hex. */
object ZipPasswordProvider {
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    fun getPassword(name: String): String? = encode(name)
}

object Random {
    fun nextInt(from: Int, until: Int) = kotlin.random.Random.nextInt(from, until)
}
