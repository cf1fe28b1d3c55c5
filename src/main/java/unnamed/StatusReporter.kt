/*
 * Sends a status code to StatsApi only if it is higher than the last code that was reported
 * successfully. That last code is cached in memory and saved in MMKV under KEY_SAVED_CODE. Failed
 * or thrown reports save nothing, so the same code is sent again on the next call.
 */
package unnamed

import com.android.volley.VolleyError
import com.tencent.mmkv.MMKV

import org.json.JSONObject

object StatusReporter {

    @JvmField
    val LOG_PREFIX = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    const val ERROR_CODE_UNKNOWN = -1
    const val ERROR_CODE_CANCELLED = -2
    const val ERROR_CODE_FAILED = -3
    const val ERROR_CODE_TIMEOUT = -4

    @JvmField
    val KEY_SAVED_CODE = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
    /**
     * The value ERROR_CODE_UNKNOWN - 4, which is -5, marks the code as not yet loaded from MMKV.
     */
    private var cachedCode = ERROR_CODE_UNKNOWN - 4

    private fun onReportSuccess(code: Int, json: JSONObject?) {
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + code
        // Only a successful post moves the saved code forward.
        saveCode(code)
    }

    private fun saveCode(code: Int) {
        cachedCode = code
        MMKV.defaultMMKV()?.putInt(KEY_SAVED_CODE, code)
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + code
    }

    private fun loadCode(): Int {
        // Reads MMKV lazily. If nothing is stored, the value stays -5 and MMKV is read again on
        // the next call.
        if (cachedCode == ERROR_CODE_UNKNOWN - 4) {
            cachedCode = MMKV.defaultMMKV()?.getInt(KEY_SAVED_CODE, ERROR_CODE_UNKNOWN - 4) ?: (ERROR_CODE_UNKNOWN - 4)
        }
        return cachedCode
    }

    private fun onReportError(code: Int, e: VolleyError) {
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + code
    }

    fun reportStatus(code: Int) {
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + code + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + loadCode()
        // Codes that are not above the saved one are skipped: with 3 saved, codes 2 and 3 return
        // early while 4 is posted. Before anything is saved, any code from -4 up is sent.
        if (code <= loadCode()) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            (StatsApi.getInstance()).postCount(
                code,
                { json -> onReportSuccess(code, json) },
                { e -> onReportError(code, e) }
            )
        } catch (e: Exception) {
            // An exception from postCount is caught and only turned into a message, so no code is
            // saved.
            e.stackTrace
            val errorMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + e
        }
    }

}
