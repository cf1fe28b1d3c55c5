package com.syvetor.drama.play

// The red envelope ad has loaded: the loading shown while it was fetched goes.
class RadarRedpackLoadingDismissCallback(
    private val activity: DramaPlayActivity
) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
