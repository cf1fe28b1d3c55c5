/*
 * Wraps the inner-buy component for member purchases behind a lazily created single instance.
 * queryCommodityList forwards member goods configs from DataCenter. pay sends a product id to the
 * inner-buy service and turns its two JSON callbacks into the caller's string success and failure
 * callbacks.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.BooleanCallback
import unnamed.StringDecoder
import unnamed.UserProfile

class InnerPay private constructor() {
    /**
     * Linear scan that returns the first config whose commodityId equals productId, or null when
     * none match or the list is empty.
     */
    private fun findCommodityByProductId(
            productId: String,
            list: List<UserProfile.MemberInfo.MemberGoodsConfig>
    ): UserProfile.MemberInfo.MemberGoodsConfig? {
        list.forEach {
            if (productId == it.commodityId) {
                return it
            }
        }
        return null
    }

    fun queryCommodityList(callback: BooleanCallback<List<UserProfile.MemberInfo.MemberGoodsConfig>>) {
        DataCenter.getInstance().getMemberGoodsConfigs { result ->
            callback.onResult(result)
        }
    }
    fun pay(
            activity: Activity,
            productId: String,
            @ISyhInnerBuyService.PayMode payMode: Int,
            successCallback: BooleanCallback<String>,
            failureCallback: BooleanCallback<String>
    ) {
        val innerBuyService = ComponentManager.getInstance().getInnerBuyService()
        val payParams = ISyhInnerBuyService.PayParams()
        payParams.setProductId(productId)
        // The type is 1 for every purchase made through this method.
        payParams.setType(1)
        innerBuyService.pay(
                activity,
                payParams,
                payMode,
                PayResultCallback(failureCallback,successCallback),
                PayFallbackCallback(failureCallback)
        )
    }


    class PayResultCallback(private val failureCallback: BooleanCallback<String>, private val successCallback: BooleanCallback<String>) :
        BooleanCallback<JSONObject> {
        /**
         * A non-null result reaches successCallback with one string field, even when that key is
         * absent, since optString then returns an empty string. A null result goes to
         * failureCallback with a fixed message.
         */
        override fun onResult(result: JSONObject?) {
            if (result!=null) {
                val content = result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successCallback.onResult(content)
            } else {
                failureCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
    class PayFallbackCallback(private val failureCallback: BooleanCallback<String>) :
        BooleanCallback<JSONObject> {
        /**
         * Both outcomes are failures: a result supplies its message field, and null supplies a
         * fixed one.
         */
        override fun onResult(result: JSONObject?) {
            if (result!=null) {
                val content = result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                failureCallback.onResult(content)
            } else {
                failureCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * create a single InnerPay.
         */
        private val innerPayLazy: Lazy<InnerPay> = lazy { InnerPay() }
        val instance: InnerPay
            get() {
                return innerPayLazy.value
            }
    }
}
