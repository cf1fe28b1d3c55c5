package com.syvetor.drama.permission

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PreferenceStore
import unnamed.StringDecoder

/**
 * The permission screen asks again only a day after a refusal. (Opening the screen itself stops on hidden strings:
 * its statement texts are empty for the bold spans it sets, and every hidden preference key is the same "", so the
 * refusal time is read back as a string by the analytics switch.)
 */
@RunWith(RobolectricTestRunner::class)
class DramaCheckPermissionActivityTest {

    /** The user refused the permissions at [time]: the screen keeps that in the cache store, under its (hidden) key. */
    private fun refusedAt(time: Long) {
        val store = PreferenceStore.openCacheStore(RuntimeEnvironment.getApplication())
        store.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
        store.commitEdits()
    }

    @Test
    fun aRefusalHoldsTheQuestionBackForADay() {
        val app = RuntimeEnvironment.getApplication()
        refusedAt(System.currentTimeMillis() - 60_000L)
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(app))

        refusedAt(System.currentTimeMillis() - 2 * 86_400_000L)
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app))
    }
}
