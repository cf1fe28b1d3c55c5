/*
 * Reads one numeric segment of a delimited string as a Double. It falls back to 1.0 for null or
 * empty input, a negative index, or any parse failure.
 */
package unnamed

object NumberSegmentParser {
    /**
     * 解析分隔的数值字符串并返回指定位置的数值
     * @param input 分隔的数值字符串
     * @param segmentIndex 段索引（从0开始计数）
     * @return 第segmentIndex段对应的数值，解析失败时返回1.0
     */
    fun parseSegmentToDouble(input: String?, segmentIndex: Int): Double {
        // 空值/空字符串或负索引返回默认值1.0
        if (input.isNullOrEmpty() || segmentIndex < 0) {
            return 1.0
        }

        // An index past the last segment, or a non-numeric segment, throws and ends in the catch
        // block, giving 1.0. Zero and negative numbers parse normally and are returned unchanged.
        return try {
            // 分割字符串
            val segments = input.split(*arrayOf<String>())
            val segmentValue: Double

            // 处理单个数字的情况
            if (segments.size == 1 && segmentIndex == 0) {
                segmentValue = input.toDouble()
            } else {
                segmentValue = segments[segmentIndex].toDouble()
            }
            if (segmentValue > 0) {
                return segmentValue
            }
            segmentValue
        } catch (e: Exception) {
            e.printStackTrace()
            // 解析异常返回默认值1.0
            1.0
        }
    }
}
