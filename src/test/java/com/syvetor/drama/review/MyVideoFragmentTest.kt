package com.syvetor.drama.review

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.syvetor.drama.R
import com.syvetor.drama.video.ListVideoAdapter
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView
import com.syvetor.drama.video.VideoShowBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppHelper2
import unnamed.PreferenceStore
import unnamed.StringDecoder

/**
 * The answer-video page (not laid out: its paging layout manager asks the window service by a hidden name, which
 * answers null under the empty strings).
 */
@RunWith(RobolectricTestRunner::class)
class MyVideoFragmentTest {

    private fun video(examId: Int, correctFirst: Boolean) = VideoShowBean().apply {
        type = 1
        this.examId = examId
        answerVos = listOf(VideoShowBean.AnswerVo().apply { isCorrect = correctFirst },
                VideoShowBean.AnswerVo().apply { isCorrect = !correctFirst })
    }

    private fun listOf(view: VideoRecyclerView): RecyclerView =
            (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<RecyclerView>().single()

    // The page puts its video list in its container; the list asks the server for videos (under the hidden strings the
    // request can't be built and ends in its error path) and stops refreshing.
    @Test
    fun thePageShowsItsVideoListWhichAsksForVideos() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        val fragment = MyVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0) as VideoRecyclerView
        assertEquals(0, listOf(list).adapter!!.itemCount)
        assertFalse(list.isRefreshing)
    }

    // A list that keeps its videos shows the ones kept from last time; an answer picks the correct option, and on
    // pause it keeps only the videos after the last answered one.
    @Test
    fun theListShowsTheVideosKeptAndKeepsTheUnansweredOnes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val store = PreferenceStore.openCacheStore(AppHelper2.getApplication())
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        store.putString(key, JSON.toJSONString(listOf(video(1, true), video(2, false), video(3, true))))
        store.commitEdits()

        val list = VideoRecyclerView(activity, VideoInitBean().apply { saveList = true })
        val adapter = listOf(list).adapter as ListVideoAdapter
        assertEquals(3, adapter.itemCount)
        assertEquals(2, adapter.videoList[1].examId)

        val second = adapter.videoList[1]
        adapter.answerClickListener.onAnswerClick(second, false, false, false)
        assertTrue(second.answerVos[1].isSelected)
        assertFalse(second.answerVos[0].isSelected)

        list.onPause()
        val kept = JSON.parseArray(store.getString(key, ""), VideoShowBean::class.java)
        assertEquals(listOf(3), kept.map { it.examId })
    }
}
