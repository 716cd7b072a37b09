/*
 * Builds request protection strings. An AES key is assembled from character fragments, and a
 * signature of package, version, time and a random number is AES-encrypted with it. An AES value
 * can also be RSA-encrypted under a public key read from a bundled JSON asset. Read or parse
 * failures leave that key text empty rather than throwing.
 */
package androidx.core

import com.velvetix.paintingpuzzle.app.App
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random
import org.json.JSONObject

object PuzzleCrypto {

    private val keyFragmentB = charArrayOf('P', 'L', 'A', 'C', 'E')
    private val keyFragmentE = charArrayOf('H', 'O', 'L', 'D', 'E')
    private val keyFragmentD = charArrayOf('R', '_', 'K', 'E', 'Y')
    private val keyFragmentG = charArrayOf('_', 'P', 'A', 'R', 'T')
    private val keyFragmentF = charArrayOf('_', 'V', 'A', 'L', 'U', 'E')
    private val keyFragmentC = charArrayOf('_', 'H', 'E', 'R', 'E')
    private val keyOffset = 8

    /** Joins the key fragments and takes 16 characters starting at the offset. */
    fun buildAesKey(): String {
        var acc = charArrayOf()
        acc = acc.plus(keyFragmentB)
        acc = acc.plus(keyFragmentE)
        acc = acc.plus(keyFragmentD)
        acc = acc.plus(keyFragmentG)
        acc = acc.plus(keyFragmentF)
        acc = acc.plus(keyFragmentC)
        // The six fragments join to 31 characters, so indices 8 until 24 fit. Any offset above 15
        // would throw.
        return acc.concatToString(keyOffset, keyOffset + 16)
    }

    fun buildRequestSignature(packageName: String, versionCode: Int): String {
        // A leading '#' is included, so package p and version 3 give "#p#3#<millis>#<0..999>". The
        // time and random part make each signature differ.
        val plain = "#$packageName#$versionCode#${System.currentTimeMillis()}#${Random.nextInt(0, 1000)}"
        return encryptBody(plain, buildAesKey())
    }

    fun encryptBody(body: String, aesKey: String): String {
        return AesCodec.encrypt(body, aesKey)
    }

    fun lastBlock16(aes: String): String {
        // This throws for input shorter than 16 characters. A 40-character input yields characters
        // 24 to 39.
        return aes.substring(aes.length - 16)
    }

    fun encodeWithSeparator(appName: String?, deviceId: String?): String? {
        if (appName == null || deviceId == null) {
            return null
        }

        return ZipPasswordProvider.encode("$deviceId###$appName")
    }

    fun rsaEncrypt(aes: String): String {
        val publicKey = PublicKeyCipher.loadPublicKey(buildSortedJsonValues())
        val plain = aes.toByteArray(Charsets.UTF_8)
        val cipher = PublicKeyCipher.encrypt(plain, publicKey)
        return BytesEncoder.encode(cipher)
    }

    /** Concatenates the asset's JSON values in ascending numeric order of their keys. */
    private fun buildSortedJsonValues(): String {
        var output = ""
        runCatching {
            val jsonText = readAssetFile("paintingpuzzle.json")
            val json = JSONObject(jsonText)
            val keys: Iterator<String> = json.keys()
            val map = HashMap<String, String>()
            val list = ArrayList<String>()
            while (keys.hasNext()) {
                val key = keys.next()
                list.add(key)
                map[key] = json.getString(key)
            }
            if (list.size > 1) {
                list.sortWith(KeyOrderComparator())
            }
            list.forEach { key ->
                output += map[key]
            }
        }
        return output
    }

    private fun readAssetFile(fileName: String): String {
        val content = StringBuffer()
        try {
            val inputStream = App.instance.assets
                .open(fileName)
            val reader = BufferedReader(InputStreamReader(inputStream))

            var line: String?
            while (reader.readLine().also { line = it } != null) {
                content.append(line)
            }
        } catch (e: IOException) {
        }
        return content.toString()
    }

}

/** 按数字键值升序比较*/
class KeyOrderComparator : Comparator<Any?> {
    override fun compare(i: Any?, j: Any?): Int {
        // Keys must be decimal integers, so "9" sorts before "10". A non-numeric key throws, which
        // runCatching turns into an empty result.
        return compareValues(Integer.valueOf(i as String), Integer.valueOf(j as String))
    }
}
