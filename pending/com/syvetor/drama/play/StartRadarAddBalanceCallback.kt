/*
 * Starts the radar animation for an added balance, passing the negation of active. It also passes
 * a StartRadarCallback that carries the amount, cache, active flag and close function on to the
 * next dialog, with StartRadarFailAction as the second callback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartRadarAddBalanceCallback(
    private  val this_StartRadarAddBalanceCallback: RadarRedPacketsView,
    private  val active: Boolean,
    private  val validCache: ValidCache,
    private  val showRadarRedPacketsDialogCloseFun: () -> Unit
) : (String) -> Unit {
    
    override fun invoke(addBalance: String) {
        RadarRedPacketsView.startRadarAni(this_StartRadarAddBalanceCallback,
            !active, StartRadarCallback(this_StartRadarAddBalanceCallback, addBalance, validCache, active, showRadarRedPacketsDialogCloseFun), StartRadarFailAction(this_StartRadarAddBalanceCallback))
    }
}
