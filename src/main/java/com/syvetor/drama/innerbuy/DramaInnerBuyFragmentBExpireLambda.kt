/*
 * Forwards an expire-time string to FragmentB's stayDialog, doing nothing while that dialog is
 * null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBExpireLambda(private val fragment: DramaInnerBuyFragmentB) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.stayDialog?.expireTime = p1
    }
}
