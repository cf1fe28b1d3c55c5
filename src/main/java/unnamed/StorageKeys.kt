/*
 * Holds two decoded string constants in a companion object, exposed to Java as static fields of
 * StorageKeys.
 */
package unnamed

class StorageKeys {

    companion object {
        @JvmField
        val NAME_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
