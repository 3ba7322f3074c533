/*
 * Hashes the string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters,
 * or null if any step throws.
 */
package cc.topop.sellevan.common.ext

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * @description md5
 */
fun String.toMd5(): String? {
    return runCatching {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        val bytes: ByteArray =
            instance.digest(this.toByteArray(Charset.forName("UTF-8")))
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking with 0xff turns a signed byte such as -1 into 255. Values below 16 get a
            // leading zero so every byte gives two digits; for example, 10 becomes "0a".
            val i: Int = b.toInt() and 0xff
            if (i < 0x10) sb.append('0')
            sb.append(Integer.toHexString(i))
        }
        return@runCatching sb
    }.getOrNull()?.toString()
}
