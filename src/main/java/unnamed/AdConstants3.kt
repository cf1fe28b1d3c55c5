/*
 * Exposes one tag string, produced once by StringDecoder.decode at class initialisation.
 */
package unnamed

class AdConstants3 {
    companion object {
        @JvmField
        val AD_TAG: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
