/*
 * Declares in-app purchase. The caller fills a PayParams with a product id and a type and picks a
 * pay mode. The JSON result then comes back through either the success callback or the failure
 * callback.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import org.json.JSONObject
import unnamed.BooleanCallback

/** 内购服务：按商品下单支付。 */
interface ISyhInnerBuyService {

    /** 支付方式：1 微信，2 支付宝。 */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
    annotation class PayMode

    /**
     * A new PayParams holds an empty product id and type 0 until the setters are called.
     */
    class PayParams {
        private var product: String = ""
        private var payType: Int = 0

        fun setProductId(productId: String) {
            product = productId
        }

        fun getProductId(): String = product

        fun setType(type: Int) {
            payType = type
        }

        fun getType(): Int = payType
    }

    fun pay(
        activity: Activity,
        params: PayParams,
        @PayMode payMode: Int,
        successCallback: BooleanCallback<JSONObject>,
        failureCallback: BooleanCallback<JSONObject>
    )
}
