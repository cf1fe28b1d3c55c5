package unnamed

class StringConstants {
    companion object {
        @JvmField
        val defaultKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
