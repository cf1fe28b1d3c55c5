package unnamed

/** 播放页的加载提示事件：code 为 -1 时显示 message 并自动隐藏。 */
class DramaPlayActivitySubscriber {
    var code: Int = 0
    var message: String = ""
}
