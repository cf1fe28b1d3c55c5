/*
 * Starts the main activity twice with the new-user flag set, and checks that the first start
 * leaves the user new, the second marks them not new, and the stored start total reaches two.
 */
package com.syvetor.drama.router

import com.syvetor.drama.util.UserUtil
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppPrefs

@RunWith(RobolectricTestRunner::class)
class DramaMainBusinessServiceTest {

    @Test
    fun eachMainScreenStartIsCountedAndARepeatVisitorIsNoLongerNew() {
        UserUtil.setIsNewUser(true)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(true, UserUtil.getIsNewUser())

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(false, UserUtil.getIsNewUser())
        assertEquals(2, AppPrefs.getStats()!!.total)
    }
}
