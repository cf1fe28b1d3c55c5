/*
 * Shortens text longer than maxNumOfChars to its first maxNumOfChars minus three characters plus a
 * decoded suffix.
 */
package unnamed

object TextUtils2 {
    fun String.ellipsize(maxNumOfChars: Int): String {
        return if (this.length > maxNumOfChars) {
            "${this.substring(0, maxNumOfChars - 3)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        } else {
            this
        }
    }
}
