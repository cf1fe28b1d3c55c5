package com.syvetor.drama.main

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem

@RunWith(RobolectricTestRunner::class)
class StrongNetRedPocketSuccessTest {

    @Test
    fun theSuccessDialogShowsAndItsCloseOpensTheFirstDramaWhenNothingCanBeWithdrawn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DramaMainFragment>().single()

        // what showStrongNetEarnNewUserRedPocketSuccessDialog hands DramaUtil once the first drama is known
        StrongNetRedPocketSuccessCallback(page, false).invoke(DramaItem(), "type")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.newUserRedPocketSuccessDialog
        assertTrue(dialog.isShowing)

        // the close hands the first drama to the play page, whose route is a hidden path that ARouter refuses
        assertThrows(HandlerException::class.java) {
            dialog.findViewById<View>(R.id.iv_close)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
