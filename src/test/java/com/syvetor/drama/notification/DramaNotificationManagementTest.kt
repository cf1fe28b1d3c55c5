package com.syvetor.drama.notification

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class DramaNotificationManagementTest {

    @Before
    fun startStores() {
        MmkvManager.getInstance().initialize()
    }

    @Test
    fun aTapOnTheDramaNotificationOpensItsJumpScreen() {
        val management = DramaNotificationManagement.getInstance()
        management.showNotification()

        // a tap on the notification opens NotificationPolytechnicActivity with the notification's action
        val notification = DramaNotificationManagement.getNotificationBuilder(management).build()
        val tapIntent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationPolytechnicActivity::class.java.name, tapIntent.component!!.className)
        assertEquals(DramaNotificationManagement.notificationAction, tapIntent.action)
    }
}
