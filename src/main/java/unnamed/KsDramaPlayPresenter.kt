/*
 * Implements the three BasePresenter lifecycle hooks with empty bodies and keeps no state.
 */
package unnamed

/** 快手短剧播放页的展示逻辑：播放页的事都由快手内容页回调驱动，这里随页面暂停、恢复与销毁。 */
class KsDramaPlayPresenter : BasePresenter {
    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }
}
