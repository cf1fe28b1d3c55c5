/*
 * Callbacks a video-feed page host implements. Most carry a parameter map, and onBindView also
 * gets the item list, two ints and a PageLoadCallback.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/** 沉浸式视频流页面的回调：翻页、加载与自定义视图。 */
interface PageNavigator2 {
    fun onPageEnd(params: Map<String, Any>?)

    fun onPageError(code: Int, params: Map<String, Any>?)

    fun onPageSelected(params: Map<String, Any>)

    fun onBindView(view: View, items: List<String>, first: Int, second: Int, loadCallback: PageLoadCallback, params: Map<String, Any>)

    fun onLoadStart(params: Map<String, Any>)

    fun createView(parent: ViewGroup): View

    fun onPageRemoved()

    /**
     * Declares no members; it only gives a type to the callback passed to onBindView.
     */
    interface PageLoadCallback

    /** 页面对视频流的操作：上一条、下一条、暂停、继续。 */
    interface DrawWidgetEvent {
        fun nextPage()

        fun previousPage()

        fun pause()

        fun resume()
    }
}
