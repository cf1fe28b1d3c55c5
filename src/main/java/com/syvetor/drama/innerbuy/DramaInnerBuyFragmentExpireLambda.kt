/*
 * Sets stayDialog's expireTime on a DramaInnerBuyFragment, and does nothing when no dialog exists.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentExpireLambda(private val fragment: DramaInnerBuyFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.stayDialog?.expireTime = p1
    }
}
