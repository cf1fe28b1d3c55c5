package unnamed

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * Factory that creates a draw-feed IDPWidget and bundles it, together with
 * its fragment, in a holder.
 */
class DrawWidgetFactory {

    /**
     * Holds the created widget and its fragment and pages through the feed.
     */
    class DrawWidgetHolder : DrawWidgetEvent {
        var fragment: Fragment? = null   // fragment of the widget
        var widget: IDPWidget?  = null   // the loaded widget
        var page = -1

        override fun nextPage() {
            try { widget?.setCurrentPage(page + 1) } catch (e: Exception) { }
        }

        override fun previousPage() {
            try { widget?.setCurrentPage(page - 1) } catch (e: Exception) { }
        }

        override fun pause() { /* no-op */ }
        override fun resume() { /* no-op */ }
    }

    /**
     * Creates a draw-stream IDPWidget with the given refresh and progress bar
     * settings; its listener reports to [page] and the returned holder.
     */
    fun loadDrawWidget(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        page: PageNavigator2
    ): DrawWidgetHolder {
        val holder = DrawWidgetHolder()

        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawListener(page, holder))
                .adListener(DrawAdListener())
        )

        holder.widget   = widget
        holder.fragment = widget?.fragment

        return holder
    }
}
