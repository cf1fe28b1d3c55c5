package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.DataListener
import unnamed.DramaContent

/** Kuaishou drama pages as the app sees them: their fragment and what they tell the page that shows them. */
interface GZKsContentPage {

    /** A page the SDK built; the host puts its fragment on screen. */
    interface PageHolder {
        val fragment: Fragment?
    }

    interface PageListener {
        fun onPageEnter(contentItem: DramaContent?)

        fun onPageResume(contentItem: DramaContent?)

        fun onPagePause(contentItem: DramaContent?)

        fun onPageLeave(contentItem: DramaContent?)
    }

    interface VideoListener {
        fun onVideoPlayStart(contentItem: DramaContent?)

        fun onVideoPlayCompleted(contentItem: DramaContent?)

        fun onVideoPlayPaused(contentItem: DramaContent?)

        fun onVideoPlayResume(contentItem: DramaContent?)

        fun onVideoPlayError(contentItem: DramaContent?, position: Int, subViewCount: Int)
    }

    interface InteractListener {
        fun isEpisodeLocked(contentItem: DramaContent?): Boolean

        fun showAdIfNeeded(activity: Activity?, contentItem: DramaContent?, rewardCallback: RewardCallback?)

        interface RewardCallback {
            fun onRewardArrived()

            fun onRewardFail(code: Int)
        }
    }

    /** The drama list page: a drama picked in it. */
    fun interface PageInteractListener {
        fun onTubeClick(drama: DataListener?)
    }
}
