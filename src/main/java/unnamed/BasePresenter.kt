/*
 * Three lifecycle hooks with no default bodies, so every implementer must supply all three.
 */
package unnamed

/** 页面的展示逻辑：随页面暂停、恢复与销毁。 */
interface BasePresenter {
    fun pause()

    fun resume()

    fun destroy()
}
