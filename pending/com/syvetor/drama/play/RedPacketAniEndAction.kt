/*
 * Finishes a red packet animation by calling showRadarRedPacket, then resets the animation layer's
 * background to a decoded colour and removes its children so the next run starts on an empty
 * layer.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class RedPacketAniEndAction(
    private  val showRadarRedPacket: () -> Unit,
    private  val this_RedPacketAniEndAction: RadarRedPacketsView
) : () -> Unit {
    
    override fun invoke() {
        showRadarRedPacket()
        RadarRedPacketsView.getAniLayerOf(this_RedPacketAniEndAction).setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        RadarRedPacketsView.getAniLayerOf(this_RedPacketAniEndAction).removeAllViews()
    }
}
