package com.syvetor.drama.play

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadarRedPacketsBigViewDialogTest {

    @Test
    fun theBigRedPacketDialogShowsItsAmountAndHandsOnWhenGoIsTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = RadarRedPacketsBigViewDialog(activity)
        val positions = ArrayList<IntArray?>()
        dialog.addBalance = "0.88"
        dialog.goRunnable = { positions.add(it) }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertEquals("0.88", dialog.findViewById<TextView>(R.id.tv_balance_num)!!.text.toString())
        dialog.findViewById<View>(R.id.iv_go)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertEquals(1, positions.size)
        assertNotNull(positions[0])
    }
}
