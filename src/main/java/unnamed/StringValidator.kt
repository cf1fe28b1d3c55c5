/*
 * True only for non-null text with a non-whitespace character; for example, "  " and null both
 * give false.
 */
package unnamed

/** 字符串校验：非空且不全是空白。 */
object StringValidator {
    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrBlank()
}
