/*
 * Holds one string constant from IIi1Ill.li1llI1ll, exposed as a static field.
 */
package unnamed

class DialogConstants {

    companion object {
        @JvmField
        val DEFAULT_TEXT = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }
}
