package com.syvetor.drama.play

// The red envelope ad has loaded: the loading shown while it was fetched goes.
internal class ProgressRedpackLoadingCallback(
    private val dramaActivity: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        dramaActivity.hideLoading()
    }
}
