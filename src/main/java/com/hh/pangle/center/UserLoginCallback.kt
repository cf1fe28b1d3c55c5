/*
 * Records the short-drama SDK's user result on the shared helper and then invokes the matching
 * optional callback. On success the helper is marked as initialized, and on error it is marked as
 * not initialized. Both paths clear the helper's initializing flag before the caller is notified.
 */
package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import kotlin.Unit
import unnamed.StringDecoder

/**
 * 用户回调处理器
 * 根据短剧SDK返回的用户结果更新初始化状态并调用对应回调
 */
class UserLoginCallback(
    private val helper: PangleContentADHelper,
    private val onSuccessCallback: (() -> Unit)?,
    private val onErrorCallback: (() -> Unit)?
) : IDJXService.IDJXCallback<DJXUser> {

    override fun onSuccess(data: DJXUser?, others: DJXOthers?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        helper.dramaInited = true
        // Cleared on both outcomes, so the helper never stays marked as in progress after a
        // response.
        helper.initializing = false
        onSuccessCallback?.invoke()
    }

    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // A failure overwrites any earlier successful state with false.
        helper.dramaInited = false
        helper.initializing = false
        onErrorCallback?.invoke()
    }
}
