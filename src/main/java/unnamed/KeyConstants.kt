/*
 * Holds three string keys, each computed once by StringDecoder.decode when the companion
 * initializes and exposed to Java as a static field.
 */
package unnamed

class KeyConstants {
    companion object {
        @JvmField
        val primaryKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val secondaryKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val tertiaryKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
