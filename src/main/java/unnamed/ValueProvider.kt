package unnamed

/**
 * Provides a constant string value.
 */
class ValueProvider {
    companion object {
        private val value: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        fun getValue(): String = value
    }
}
