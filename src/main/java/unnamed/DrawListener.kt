/*
 * On each page change of the feed, stores the new position in the holder, then forwards the map,
 * or an empty one if null, to onPageSelected.
 */
package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

/** 视频流翻页时记下当前页并告诉页面。 */
class DrawListener(private val page: PageNavigator2, private val holder: DrawWidgetFactory.DrawWidgetHolder) : IDPDrawListener() {
    override fun onDPPageChange(position: Int, map: Map<String, Any>?) {
        holder.page = position
        page.onPageSelected(map ?: emptyMap())
    }
}
