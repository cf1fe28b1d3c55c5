/*
 * Passes an expire-time string to FragmentB's dramaInnerPlayStayDialog through setExpireTime,
 * skipping it when the dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBPlayExpireLambda(private val fragment: DramaInnerBuyFragmentB) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(p1)
    }
}
