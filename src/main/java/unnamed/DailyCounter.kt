/*
 * The same three fields as CountStats, all zero at start and freely mutable.
 */
package unnamed

/**
 * 每日计数：当天次数、累计次数、最后一次时间
 */
class DailyCounter {
    var count: Int = 0
    var total: Int = 0
    var lastTime: Long = 0L
}
