/*
 * Callers use start to store two lambdas and launch the activity, and onCreate then loads a reward
 * video and shows it with this activity as host. The ad's listener calls the stored shown lambda
 * when the ad is displayed and calls the rewarded lambda only on a verified reward. The activity
 * finishes on close, load error or video error. The lambdas live in the companion, so they outlive
 * the caller until onDestroy clears them.
 */
package com.hh.pangle.loader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import unnamed.AppHelper2

/**
 * Shows a Pangle reward video over the drama page to unlock an episode: tells when it is shown and when the reward is earned.
 */
class TTRewardActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adNative = TTAdSdk.getAdManager()?.createAdNative(this)
        // With no ad manager or native loader, the activity finishes at once and neither lambda
        // runs.
        if (adNative == null) {
            finish()
            return
        }
        adNative.loadRewardVideoAd(AdSlot.Builder().build(), object : TTAdNative.RewardVideoAdListener {
            // A load failure also ends the activity without calling either lambda.
            override fun onError(code: Int, message: String?) {
                finish()
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        onShow?.invoke()
                    }

                    override fun onAdVideoBarClick() {
                    }

                    override fun onAdClose() {
                        finish()
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onVideoError() {
                        finish()
                    }

                    // The reward is counted in onRewardArrived, not here.
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                    }

                    override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        // A false rewardVerify ends the flow with only the shown lambda having
                        // run.
                        if (rewardVerify) {
                            onReward?.invoke()
                        }
                    }

                    override fun onSkippedVideo() {
                    }
                })
                // The ad is shown only after its listener is set, so onAdShow cannot fire
                // unobserved.
                ad.showRewardVideoAd(this@TTRewardActivity)
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops the static references to the caller's lambdas once the activity is gone.
        onShow = null
        onReward = null
    }

    companion object {
        private var onShow: (() -> Unit)? = null
        private var onReward: (() -> Unit)? = null

        fun start(shown: () -> Unit, rewarded: () -> Unit) {
            onShow = shown
            onReward = rewarded
            val context = AppHelper2.getApplication()
            // FLAG_ACTIVITY_NEW_TASK is required because an application context is not an
            // activity.
            context.startActivity(Intent(context, TTRewardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
