/*
 * Checks that ARouter's route table resolves each review and video tab path to the fragment class
 * registered under it. destinationOf builds a postcard for a path and has
 * LogisticsCenter.completion fill in its destination, and the test compares that class for six
 * paths.
 */
package com.syvetor.drama.review

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReviewRoutesTest {

    /**
     * Builds the postcard without navigating; completion looks the path up and sets its
     * destination, so the class can be read without opening a screen.
     */
    private fun destinationOf(path: String): Class<*> {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        return postcard.destination
    }

    // The review and video tabs are opened by their @Route paths: the start's route table must lead each path to its fragment.
    @Test
    fun theReviewTabsAreFoundByTheirRoutes() {
        RuntimeEnvironment.getApplication()
        assertEquals(ReviewFragment::class.java, destinationOf("/Drama/ReviewFragment"))
        assertEquals(ReviewFragment3::class.java, destinationOf("/Drama/ReviewFragment3"))
        assertEquals(ReviewFragment4::class.java, destinationOf("/Drama/ReviewFragment4"))
        assertEquals(CSJVideoFragment::class.java, destinationOf("/Drama/CSJVideoFragment"))
        assertEquals(ReviewFragment2::class.java, destinationOf("/Drama/ReviewFragment2"))
        assertEquals(MyVideoFragment::class.java, destinationOf("/Drama/MyVideoFragment"))
    }
}
