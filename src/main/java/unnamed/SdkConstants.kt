/*
 * Holds a tag string and a key string, each produced once by StringDecoder.decode when the
 * companion initialises.
 */
package unnamed

class SdkConstants {
    companion object {
        @JvmField
        val SDK_TAG: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val SDK_KEY: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
