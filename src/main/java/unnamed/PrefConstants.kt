/*
 * Holds four string constants, each computed once by StringDecoder.decode when the object
 * initializes and exposed to Java as static fields through @JvmField.
 */
package unnamed

object PrefConstants {

    @JvmField
    val PREF_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PREF_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val DEFAULT_VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val FILE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
