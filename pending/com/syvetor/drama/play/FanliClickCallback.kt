/*
 * Reacts to an awarded amount by loading it into the double-it dialog and giving its close and
 * watch-video buttons actions that carry the same amount. It then tells any onNumberChanged
 * listener, pauses through requestPause and shows the dialog.
 */
package com.syvetor.drama.play

class FanliClickCallback(
    private  val this_FanliClickCallback: RadarRedPacketsView
) : (String) -> Unit {
    
    override fun invoke(addBalance: String) {
        RadarRedPacketsView.getDoubleItDialogOf(this_FanliClickCallback)
            .setAddBalance(addBalance)
        RadarRedPacketsView.getDoubleItDialogOf(this_FanliClickCallback)
            .setCloseRunnable(
                ClickFanliCloseAction(this_FanliClickCallback, addBalance)
            )
        RadarRedPacketsView.getDoubleItDialogOf(this_FanliClickCallback)
            .setWatchVideoRunnable(
                ClickFanliWatchVideoAction(this_FanliClickCallback, addBalance)
            )
        this_FanliClickCallback.getOnNumberChanged()?.invoke(addBalance)
        RadarRedPacketsView.requestPause(this_FanliClickCallback)
        // Shown last, so both buttons already hold this amount when the user can press them.
        RadarRedPacketsView.getDoubleItDialogOf(this_FanliClickCallback).show()
    }
}
