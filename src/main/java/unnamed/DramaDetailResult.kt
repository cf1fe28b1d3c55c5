package unnamed

import androidx.fragment.app.Fragment

/** 内容 SDK 创建的短剧详情页：播放页持有它的 Fragment 并控制集数。 */
interface DramaDetailResult {
    fun getFragment(): Fragment

    fun getCurrentDramaIndex(): Int

    fun setCurrentDramaIndex(index: Int)

    fun scrollToTop()

    fun canBackPress(): Boolean

    fun backRefresh()

    fun refresh()

    fun destroy()

    fun seekTo(position: Int, time: Long)
}
