package com.talratra.guang.content.core

import android.view.View
import android.view.ViewGroup
import com.talratra.guang.content.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {

    // A content page opened with no content position asks for nothing: it stays on its loading view with no error,
    // and its title bar's back button closes it.
    @Test
    fun theContentPageOpensAndItsBackButtonClosesIt() {
        MmkvManager.getInstance().initialize()
        val activity = Robolectric.buildActivity(ContentActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_sdk_content_layout_error).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.content_sdk_content_layout_loading).visibility)
        assertFalse(activity.isFinishing)

        val bar = activity.findViewById<ViewGroup>(R.id.content_sdk_content_layout_actionbar)
        bar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
