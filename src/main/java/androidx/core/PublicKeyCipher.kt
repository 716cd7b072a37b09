package androidx.core

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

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
