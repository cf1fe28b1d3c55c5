/*
 * Clears the presenter's ad-loading state and hides the loading animator view, whatever flag
 * arrives.
 */
package com.syvetor.drama.main

internal class ShowAdLoadingAnimatorCallback(private val fragment: DramaMainFragment) : ((Boolean) -> Unit) {
    override fun invoke(boolean: Boolean) {
        (fragment.presenter as DramaMainPresenter).resetAdLoading()
        fragment.dismissAdLoadingAnimatorView()
    }
}
