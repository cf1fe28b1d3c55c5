/*
 * Sends staged Sensors events through SensorsAnalytics.trackEvent, each built by buildEvent from a
 * value, a stage number and AnalyticsReporter.isEnabled(). Page view, page exit and session start
 * are guarded race-free by compareAndSet; count, flag and state reports send on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * A Kotlin object, so the guard flags are shared by every caller in the process.
 */
object EventReporter7 {

    // One-shot guards: each of these events is reported at most once per process.
    private val launchSent = AtomicBoolean(false)
    private val pageViewSent = AtomicBoolean(false)
    private val pageExitSent = AtomicBoolean(false)
    private val extraSent = AtomicBoolean(false)

    /**
     * Stage numbers used below: 1 session start, 2 page view, 3 page exit, 4 flag, 5 count, 6
     * state change. A failed put is printed and the partly filled object is still returned.
     */
    private fun buildEvent(value: String, stage: Int): JSONObject {
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), stage)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsReporter.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    fun reportPageView(pageId: String) {
        // Only the first caller flips the flag and sends; every later call, even with a different
        // page id, is ignored.
        if (pageViewSent.compareAndSet(false, true)) {
            val json = buildEvent(pageId, 2)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportPageExit(pageId: String) {
        // Guarded separately from the page view, so an exit is sent the first time even if no view
        // was reported.
        if (pageExitSent.compareAndSet(false, true)) {
            val json = buildEvent(pageId, 3)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportSessionStart() {
        // The value here is a fixed decoded string, not a caller's id.
        if (launchSent.compareAndSet(false, true)) {
            val json = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportCount(count: Int) {
        // The value is a decoded prefix followed by the count's digits.
        val json = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count, 5)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportFlag(count: Int, flag: Boolean) {
        // The value is the count, a decoded separator, then one of two decoded strings chosen by
        // flag.
        val json = buildEvent(
            count.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (flag) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            4
        )
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportStateChange(state: Int, first: Boolean, second: Boolean, third: Boolean) {
        // Booleans print as true or false joined by underscores; state 7 with true, false, true
        // gives 7, the decoded separator, then true_false_true.
        val json = buildEvent(
            state.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first + "_" + second + "_" + third,
            6
        )
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }
}
