/*
 * Builds and sends the app's drama-related network requests through one lazily created shared
 * instance. Each public method works in the same order. It asks DeviceInfoBuilder.buildRawSign for
 * a path from the primary id, a decoded route string and either signKey or another decoded string.
 * It then starts from the cached device-info JSONObject, adds its own fields, wraps the result
 * with buildWrapper and hands it to dispatchRequest. Several methods first collect their business
 * fields in a separate JSONObject and send only its encrypted form plus the timestamp used to
 * encrypt it. dispatchRequest then picks the sender by matching substrings in the path.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher
import unnamed.ApiClient3
import unnamed.AppHelper2
import unnamed.BaseApi
import unnamed.Callbacks
import unnamed.DebugFlags
import unnamed.DeviceInfoBuilder
import unnamed.DramaQuery
import unnamed.JsonRequestSender
import unnamed.StringDecoder
import unnamed.UserPrefs

/**
 * Built on BaseApi with the application from AppHelper2; the context passed to
 * buildDeviceInfoWithCache below is inherited from BaseApi, not declared here.
 */
class DramaNetModel : BaseApi(AppHelper2.getApplication()) {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads of instance still
         * construct only one DramaNetModel and decode signKey only once.
         */
        private val dramaNetModel = lazy {
            DramaNetModel()
        }

        val instance: DramaNetModel
            get() = dramaNetModel.value

        /**
         * Success callback that fetchWithStatus installs in place of caller-supplied listeners.
         */
        private fun handleResponse(jsonResponse: JSONObject?) {

        }

        private fun handleErrorResponse(error: VolleyError?) {
        }

        /**
         * Success callback that fetchWithType installs in place of caller-supplied listeners.
         */
        private fun handleJsonSuccess(jsonResponse: JSONObject?) {
        }

        private fun handleError(error: VolleyError?) {
        }
    }

    /**
     * Decoded once when the singleton is built, then reused as the third buildRawSign argument by
     * every route that passes it, so those paths share one value for the life of the process.
     */
    private val signKey: String = StringDecoder.decode(ByteArray(0), ByteArray(0))

    /**
     * Decodes its string again on each call instead of caching it the way signKey is cached.
     */
    override fun getRequestPath(): String {
        return StringDecoder.decode(ByteArray(0), ByteArray(0))
    }

    /**
     * Sends only the cached device info with no extra fields; the path's third argument is a
     * decoded string rather than signKey.
     */
    fun fetchDefault(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * Same body as fetchDefault, but the path is built with signKey as its third argument, so only
     * the request path differs.
     */
    fun fetchAlternate(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * The query fields never travel in clear: they go into mutableMap, which is encrypted by
     * signParams, and only the ciphertext and its timestamp are added to the device info.
     */
    fun submitEntry(
        dramaQuery: DramaQuery,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )

        val mutableMap = JSONObject().apply {
            // sourceType, episodeIndex and episodeCount are written unconditionally, so they
            // always appear in the encrypted payload.
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), dramaQuery.sourceType)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), dramaQuery.episodeIndex)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), dramaQuery.episodeCount)
            
            // 如果有关键词和计数，添加到参数中
            if (!TextUtils.isEmpty(dramaQuery.scene) && dramaQuery.unlockIndex != null) {
                // scene and unlockIndex are written only as a pair. With scene "home" and
                // unlockIndex null, neither is added. TextUtils.isEmpty also treats a null scene
                // as empty.
                put(StringDecoder.decode(ByteArray(0), ByteArray(0)), dramaQuery.scene)
                put(StringDecoder.decode(ByteArray(0), ByteArray(0)), dramaQuery.unlockIndex)
            }
            
            // 如果有标题，添加到参数中
            if (!TextUtils.isEmpty(dramaQuery.extra)) {
                // extra is skipped when null or "".
                put(StringDecoder.decode(ByteArray(0), ByteArray(0)), dramaQuery.extra)
            }
            
            // 添加ID参数
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), dramaQuery.dramaId)
        }

        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)

        // One timestamp feeds both the encryption and the plain field added next, so the two
        // values always match.
        val time = System.currentTimeMillis()
        // If signParams returns "" (no access token, or encryption failed), this key is still put
        // with an empty string rather than left out.
        requestParams.put(
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signParams(mutableMap.toString(), time)
        )
        requestParams.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), time)

        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * Has no listener parameters; the response and any VolleyError go to the companion handlers,
     * so callers get no result back.
     */
    fun fetchWithType(type: Int) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        // The caller's type goes under a decoded key directly in the device info, unencrypted.
        requestParams.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), type)

        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(
            path,
            requestBody,
            { it: JSONObject? -> handleJsonSuccess(it) },
            { error: VolleyError? -> handleError(error) }
        )
    }

    /**
     * Like fetchWithType, but adds the status and a fixed 2 under two decoded keys, and routes
     * results to handleResponse and handleErrorResponse.
     */
    fun fetchWithStatus(status: Int) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        requestParams.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), status)
        requestParams.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2)

        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(
            path,
            requestBody,
            { jsonResponse -> handleResponse(jsonResponse) },
            { error -> handleErrorResponse(error) }
        )
    }

    /**
     * The signed payload is a single fixed value 2; only its encrypted form and the timestamp
     * reach the server, not the value itself.
     */
    fun fetchSecondary(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )

        // 关键：业务参数只签这一份
        val mutableMap = JSONObject().apply {
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2)
        }

        val requestBody = DeviceInfoBuilder.buildDeviceInfoWithCache(context).apply {
            // The timestamp is taken inside apply so that it and the signed string are computed
            // together, just before wrapping.
            val time = System.currentTimeMillis()
            put(
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                signParams(mutableMap.toString(), time)
            )
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), time)
        }
        val request = DeviceInfoBuilder.buildWrapper(requestBody, DebugFlags.isDebug)

        dispatchRequest(path, request, successListener, errorListener)
    }

    /**
     * Sends the device info plus a fixed 7 under a decoded key, in clear, on a path that does not
     * use signKey.
     */
    fun fetchSeventh(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        requestParams.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 7)

        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * Because value has a default but comes before the listeners, callers that omit it must name
     * the listener arguments.
     */
    fun postDoubleValue(
        value: Double? = null,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )

        val mutableMap = JSONObject().apply {
            // The constant 1 is always in the signed payload. With value null the map has only
            // this entry; with value 2.5 it has two.
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 1)
            value?.let { put(StringDecoder.decode(ByteArray(0), ByteArray(0)), it) }
        }

        val request = DeviceInfoBuilder.buildDeviceInfoWithCache(context).apply {
            val time = System.currentTimeMillis()
            put(
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                signParams(mutableMap.toString(), time)
            )
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), time)
        }

        val requestBody = DeviceInfoBuilder.buildWrapper(request, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * Encrypts the business-field JSON with the signed-in user's access token as key and the
     * timestamp text as the extra input. Returns "" when params is empty, when there is no user
     * service, user info or token, or when AesCipher throws, so a failed signature never
     * interrupts the request.
     */
    private fun signParams(params: String, time: Long): String {
        if (TextUtils.isEmpty(params)) return ""
        // Each step is a safe call, so a missing user service or missing user info makes the token
        // null, which the isEmpty check treats as absent.
        val userInfo = ComponentManager.Companion.getInstance().getUserService()?.userInfo
        val token = userInfo?.accessToken
        if (!TextUtils.isEmpty(token)) {
            return try {
                // time.toString() + "" is just the decimal text of the millis, so a time of 12345
                // gives "12345".
                AesCipher.encrypt(params, token, time.toString() + "")
            } catch (e: Exception) {
                ""
            }
        }
        return ""
    }

    /**
     * Unlike the other signKey routes, this one sends its fields in clear on the device info and
     * does not call signParams.
     */
    fun reportPlayback(
        playing: Boolean,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )
        val requestBody = DeviceInfoBuilder.buildDeviceInfoWithCache(context)

        // 尝试从UserPrefs读取倍速
        var rate = 0.0
        // Any exception while reading the preference is swallowed, leaving rate at 0.0 so the
        // field is simply omitted.
        try {
            rate = UserPrefs.getInstance().getPlaybackRate().toDouble()
        } catch (e: Exception) {}
        // Only a positive rate is sent: 1.5 is added, while 0.0 or a negative value leaves the key
        // out.
        if (rate > 0.0) {
            requestBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), rate)
        }

        // 播放状态以数值 1/0 写入
        requestBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), if (playing) 1 else 0)

        val reqBody = DeviceInfoBuilder.buildWrapper(requestBody, DebugFlags.isDebug)
        StringDecoder.decode(ByteArray(0), ByteArray(0))

        dispatchRequest(path, reqBody, successListener, errorListener)
    }

    /**
     * Every public method funnels through here. The when branches are tested in order and the
     * first decoded substring found in the path wins. Paths with neither substring go to
     * ApiClient3.postEncoded, which receives the same path, body and listeners.
     */
    private fun dispatchRequest(
        path: String,
        requestBody: JSONObject,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        when {
            path.contains(StringDecoder.decode(ByteArray(0), ByteArray(0))) ->
                JsonRequestSender.send(path, requestBody, successListener, errorListener)

            path.contains(StringDecoder.decode(ByteArray(0), ByteArray(0))) ->
                JsonRequestSender.send(path, requestBody, successListener, errorListener)

            else ->
                ApiClient3.postEncoded(path, requestBody, successListener, errorListener)
        }
    }

    /**
     * All six arguments, including the two free-text ones, go only into the encrypted payload. The
     * device info carries just the ciphertext and its timestamp.
     */
    fun reportEvent(
        event: String,
        firstValue: Int,
        secondValue: Int,
        firstText: String,
        secondText: String,
        thirdValue: Int,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        // The path uses signKey, matching the other routes that also send an encrypted payload
        // built by signParams.
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )

        val mutableMap = JSONObject().apply {
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), event)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), firstValue)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), secondValue)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), firstText)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), secondText)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), thirdValue)
        }

        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        val time = System.currentTimeMillis()
        requestParams.put(
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signParams(mutableMap.toString(), time)
        )
        requestParams.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), time)

        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * These counters are written in clear directly into the device info, with no encrypted
     * payload. The timestamp added here is this method's own and is not tied to any signature.
     */
    fun reportStats(
        firstValue: Int, secondValue: Int, thirdValue: Int,
        extra: String?,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context).apply {
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), firstValue)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), secondValue)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), thirdValue)
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), System.currentTimeMillis())
            // extra is added only when non-null and non-empty, so a null or "" extra leaves the
            // key out entirely.
            if (!TextUtils.isEmpty(extra)) {
                put(StringDecoder.decode(ByteArray(0), ByteArray(0)), extra)
            }
        }
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * The caller's JSONArray is attached as one field of the device info, keeping its element
     * order; no encryption or timestamp is added.
     */
    fun postJsonArray(
        array: JSONArray,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context).apply {
            put(StringDecoder.decode(ByteArray(0), ByteArray(0)), array)
        }
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * JSONArray(array) copies the list in order, so an empty list still sends an empty array
     * rather than omitting the key.
     */
    fun postStringList(
        array: List<String>,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context).apply {
            put(
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                JSONArray(array)
            )
        }
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)
        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * The flag is encoded as a number: true sends 1 and false sends 0, on a path that uses
     * signKey.
     */
    fun requestIndexDramas(
        firstPage: Boolean,
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            signKey,
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        requestParams.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), if (firstPage) 1 else 0)
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * Sends only the cached device info, like fetchDefault, but under its own decoded route
     * string.
     */
    fun requestConfigResponse(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }

    /**
     * Also sends only the device info; the path differs from requestConfigResponse only in the
     * decoded strings passed to buildRawSign.
     */
    fun requestLevel(
        successListener: Callbacks.SuccessListener<JSONObject>,
        errorListener: Callbacks.ErrorListener
    ) {
        val path = DeviceInfoBuilder.buildRawSign(
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            DebugFlags.isDebug
        )
        val requestParams = DeviceInfoBuilder.buildDeviceInfoWithCache(context)
        val requestBody = DeviceInfoBuilder.buildWrapper(requestParams, DebugFlags.isDebug)

        dispatchRequest(path, requestBody, successListener, errorListener)
    }
}
