/*
 * Gathers six string constants, each decoded once by StringDecoder.decode when the object is first
 * accessed, and exposes them to Java callers as static fields through @JvmField.
 */
package unnamed

object StringConstants3 {
    @JvmField val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val SEPARATOR: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val LOG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val LOG_SUFFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val DEFAULT_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
