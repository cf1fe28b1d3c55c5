/*
 * Holds two string constants computed once by IIi1Ill.li1llI1ll and exposed as static Java fields.
 */
package unnamed

class ApiConstants2 {
    companion object{
        @JvmField
        val DEFAULT_TITLE = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val DEFAULT_LABEL = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    }
}
