/*
 * Builds random strings from a decoded alphabet using java.util.Random; the overload with no
 * arguments asks for 16 characters.
 */
package unnamed

import java.util.Random

object RandomStringGenerator {
    fun randomString(length: Int): String {
        val chars = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val rng = Random()
        val sb = StringBuilder()
        // A length of zero or less skips the loop and returns an empty string.
        for (i in 0 until length) {
            // picks only from the first 62 characters of the alphabet
            sb.append(chars[rng.nextInt(62)])
        }
        return sb.toString()
    }

    fun randomString(): String {
        return randomString(16)
    }
}
