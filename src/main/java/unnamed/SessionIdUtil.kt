/*
 * Each call returns a new random version-4 UUID as a 36-character string with hyphens.
 */
package unnamed

import java.util.UUID

/** 一次观看的会话编号。 */
object SessionIdUtil {
    @JvmStatic
    fun newSessionId(): String = UUID.randomUUID().toString()
}
