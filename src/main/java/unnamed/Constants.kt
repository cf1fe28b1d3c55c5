/*
 * Decodes one shared text once, when the object is first used.
 */
package unnamed

object Constants {
    @JvmField
    val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
