/*
 * Mutable counters that start at zero; lastTime is a long that stays zero until it is first set.
 */
package unnamed

/**
 * 访问统计：当天次数、累计次数、最后一次时间
 */
class CountStats {
    var count: Int = 0
    var total: Int = 0
    var lastTime: Long = 0L
}
