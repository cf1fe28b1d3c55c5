package com.syvetor.drama.notification

import android.view.View
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class DramaNotificationManagementTest {

    @Before
    fun startStores() {
        MmkvManager.getInstance().initialize()
    }

    @Test
    fun aTapOnTheDramaNotificationOpensItsJumpScreenWhichAnswersAndCloses() {
        val management = DramaNotificationManagement.getInstance()
        management.showNotification()

        // a tap on the notification opens NotificationPolytechnicActivity with the notification's action
        val notification = DramaNotificationManagement.getNotificationBuilder(management).build()
        val tapIntent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationPolytechnicActivity::class.java.name, tapIntent.component!!.className)
        assertEquals(DramaNotificationManagement.notificationAction, tapIntent.action)
        // the drama view the notification shows inflates through RemoteViews
        assertNotNull(notification.contentView.apply(RuntimeEnvironment.getApplication(), null).findViewById<View>(R.id.title))

        // the jump screen takes the tap (its jump to the last drama waits on the data layer) and closes
        val screen = Robolectric.buildActivity(NotificationPolytechnicActivity::class.java, tapIntent).setup().get()
        assertTrue(screen.isFinishing)
    }
}
