/*
 * Drives the drama web interface from the JavaScript side and through its static result helpers.
 * The first test reports touch areas through the bridge and checks which taps reach the inner web
 * view, then asks an asynchronous question and reads the answer evaluated back into the page. The
 * second test feeds a one-item heat-type list through both result helpers.
 */
package com.syvetor.drama.web

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.web.view.QuanWebView
import wendu.dsbridge.CompletionHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.StringDecoder
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class DramaWebInterfaceTest {

    // what the page's bridge script does: window._dsbridge.call(method, {"data": arg, "_dscbstub": callback})
    private fun call(window: DramaOverallWebView, method: String, args: String): String {
        // The interface's class is not named here, so call is looked up by name with two string
        // parameters, and its string return is the synchronous answer.
        val bridge = shadowOf(window.getWebView()).getJavascriptInterface("_dsbridge")
        return bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, method, args) as String
    }

    private fun tapAt(window: DramaOverallWebView, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    }

    // The float window's page reaches the drama JS interface through the bridge: the areas it reports become the
    // window's touchable areas, and an asynchronous question (is this a member user) is answered to its callback.
    @Test
    fun theFloatWindowPageCallsTheDramaInterface() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val window = DramaOverallWebView(activity)
        activity.setContentView(window)
        shadowOf(Looper.getMainLooper()).idle()
        val touches = mutableListOf<Int>()
        // The listener records what reaches the inner web view and consumes it; an empty list
        // after the first tap means the window kept that tap from the web view.
        window.findViewById<QuanWebView>(R.id.quan_web_view).setOnTouchListener { _, event -> touches.add(event.actionMasked); true }
        tapAt(window, 10f, 10f)
        assertTrue(touches.isEmpty())

        // One 50 by 50 area at the origin covers the tap at (10, 10), so after this call the same
        // tap is delivered to the web view.
        val areas = JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "[{\"x\":0,\"y\":0,\"w\":50,\"h\":50}]")
        call(window, "videoDisableTouchArea", JSONObject().put("data", areas).toString())
        shadowOf(Looper.getMainLooper()).idle()
        tapAt(window, 10f, 10f)
        assertEquals(listOf(MotionEvent.ACTION_DOWN), touches)

        val config = DataCenter.instance.cachedConfig
        try {
            // An empty config replaces the shared singleton's one and the old one is restored in
            // finally, so other tests keep their state.
            DataCenter.instance.cachedConfig = UserProfile.ConfigInfo()
            // The synchronous return only acknowledges the call with code 0; the real answer comes
            // later as script calling the stub name cb with code 0 and a string data field.
            assertEquals("{\"code\":0}", call(window, "isMemberUser", "{\"data\":{},\"_dscbstub\":\"cb\"}"))
            shadowOf(Looper.getMainLooper()).idle()
            val answer = shadowOf(window.getWebView()).lastEvaluatedJavascript
            assertTrue(answer, answer.startsWith("cb({\"code\":0,\"data\":\""))
        } finally {
            DataCenter.instance.cachedConfig = config
        }
    }

    // A heat-type list no longer than the page size goes to the page whole, its prefixed dramas with their display item.
    @Test
    fun aShortHeatTypeListGivesItsPrefixedDramasTheirDisplayItem() {
        val results = listOf<(Int, CompletionHandler<String>, List<DramaTypeItem>) -> Unit>(
            { size, handler, list -> DramaWebInterface.heatTypeResult(size, handler, list) },
            { size, handler, list -> DramaWebInterface.firstHeatTypeResult(size, handler, list) })
        // Both helpers get the same input: a page size of 10 and one type holding one drama, so
        // the list is shorter than the page size.
        for (result in results) {
            val drama = DramaItem().apply { zpDrama = UserProfile.ConfigInfo.TopDramaConfig().apply { dramaId = "31"; dramaName = "Name" } }
            val answers = mutableListOf<String>()
            result(10, object : CompletionHandler<String> {
                override fun complete(retValue: String) { answers.add(retValue) }
                override fun setProgressData(value: String) {}
            }, listOf(DramaTypeItem().apply { dramaList = mutableListOf(drama) }))

            // The display item is filled from the drama's config entry, so its title equals the
            // config's drama name.
            assertEquals("Name", drama.dpDrama?.title)
            assertNotNull(answers.single())
        }
    }
}
