/*
 * Each call builds its position string through StringDecoder afresh; nothing is cached.
 */
package unnamed

/**
 * 播放页用到的广告位：解锁成功/暂停时的开屏位与暂停位。
 */
object AdPositions {
    fun splashAdPosition(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun pauseAdPosition(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
