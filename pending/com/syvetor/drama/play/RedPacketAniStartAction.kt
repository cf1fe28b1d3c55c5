/*
 * Starts the animation that moves the big red packet view between two translation points. It first
 * stops any red packet and radar animation sets still held by the view, hides the center animation
 * view and the light image, and makes the big red packet visible. Two 500 ms accelerating
 * animators then drive translationX and translationY together. A RedPacketAniListener carrying
 * showRadarRedPacket is attached to the set before it starts, and the new set is handed back to
 * the view through setRadarAnimSet.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RedPacketAniStartAction(
    private  val this_RedPacketAniStartAction: RadarRedPacketsView,
    private  val ivRedPocketTempAniEndTranslationX: Float,
    private  val ivRedPocketTempAniStartTranslationX: Float,
    private  val ivRedPocketTempAniEndTranslationY: Float,
    private  val ivRedPocketTempAniStartTranslationY: Float,
    private  val showRadarRedPacket: () -> Unit
) : () -> Unit {
    
    override fun invoke() {
        // The layer background is reset to the decoded colour only while an earlier red packet set
        // is still running; a null set counts as not running.
        if (RadarRedPacketsView.getRedPacketAnimSet(
                this_RedPacketAniStartAction
            )?.isRunning == true) {
            RadarRedPacketsView.getAniLayerOf(this_RedPacketAniStartAction).setBackgroundColor(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        RadarRedPacketsView.getRedPacketAnimSet(this_RedPacketAniStartAction)?.cancel()
        RadarRedPacketsView.getCenterAniView(this_RedPacketAniStartAction)?.visibility =
            View.INVISIBLE
        RadarRedPacketsView.getLightImageOf(this_RedPacketAniStartAction)?.visibility =
            View.INVISIBLE
        RadarRedPacketsView.getBigRedPacketView(this_RedPacketAniStartAction)?.visibility =
            View.VISIBLE
        RadarRedPacketsView.getRadarAnimSetOf(this_RedPacketAniStartAction)?.cancel()
        val animSet = AnimatorSet()
        // Motion runs from the End values to the Start values: with an end of 300f and a start of
        // 0f, the packet moves from 300 px back to 0 over 500 ms.
        val tx: Float = ivRedPocketTempAniEndTranslationX
        val ivRedPocketTempAniStartTranslationX: Float = this.ivRedPocketTempAniStartTranslationX
        val ivRedPocketTempAniEndTranslationY: Float = this.ivRedPocketTempAniEndTranslationY
        val ivRedPocketTempAniStartTranslationY: Float = this.ivRedPocketTempAniStartTranslationY
        // Two slots, filled with the X and Y animators below and spread into playTogether so both
        // axes move at once.
        val anim: Array<Animator?> = kotlin.arrayOfNulls<Animator>(2)
        val animator1x = ValueAnimator.ofFloat(tx, ivRedPocketTempAniStartTranslationX)
        animator1x.interpolator = AccelerateInterpolator()
        animator1x.setDuration(500)
        animator1x.addUpdateListener { va ->
            RadarRedPacketsView.getBigRedPacketView(
                this_RedPacketAniStartAction
            )?.translationX = va.animatedValue as Float
        }
        anim[0] = animator1x
        val animator1y = ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY)
        animator1y.interpolator = AccelerateInterpolator()
        animator1y.setDuration(500)
        animator1y.addUpdateListener { va ->
            RadarRedPacketsView.getBigRedPacketView(
                this_RedPacketAniStartAction
            )?.translationY = va.animatedValue as Float
        }
        anim[1] = animator1y
        animSet.playTogether(*(anim))
        animSet.addListener(RedPacketAniListener(this_RedPacketAniStartAction,
            showRadarRedPacket))
        animSet.start()
        RadarRedPacketsView.setRadarAnimSet(this_RedPacketAniStartAction, animSet)
    }
}
