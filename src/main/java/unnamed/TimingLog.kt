package unnamed

/**
 * Simple stopwatch logger.
 *
 * Usage:
 *   TimingLog.logElapsed("onCreate")
 *
 * First call initialises the timer; subsequent calls build a message with the elapsed ms.
 */
object TimingLog {

    @JvmField
    val logTag: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private var lastTimeMillis: Long = 0L
    private var callCount: Int = 1

    /**
     * @param label  descriptive label for this log entry
     */
    fun logElapsed(label: String) {
        val now = System.currentTimeMillis()

        if (lastTimeMillis == 0L) {
            // First call — just record start time
            lastTimeMillis = now
            val msg = "$label" + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        } else {
            callCount++
            val elapsed = now - lastTimeMillis
            val suffix = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val msg = suffix + callCount + "," + label +
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + elapsed
        }

        lastTimeMillis = now
    }
}
