// Stand-in for the in-app purchase (billing) service behind ISyhInnerBuyService (WeChat/Alipay payment
// through the purchase SDK): no payment runs here, so every purchase answers unpaid through the failure
// callback. Only a test's own markPaid call lets one purchase of that product answer paid.
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import org.json.JSONObject
import unnamed.BooleanCallback

class InnerBuyServiceStandIn : ISyhInnerBuyService {
    private val paidProducts = HashSet<String>()

    fun markPaid(productId: String) {
        paidProducts.add(productId)
    }

    override fun pay(
        activity: Activity,
        params: ISyhInnerBuyService.PayParams,
        @ISyhInnerBuyService.PayMode payMode: Int,
        successCallback: BooleanCallback<JSONObject>,
        failureCallback: BooleanCallback<JSONObject>
    ) {
        if (paidProducts.remove(params.getProductId())) {
            successCallback.onResult(JSONObject())
        } else {
            failureCallback.onResult(null)
        }
    }
}
