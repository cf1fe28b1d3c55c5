package unnamed

/** 播放页暂停(0)/继续(1)事件，经 EventBus 发给播放片段。 */
class DramaPlayEvent(val type: Int) {
    val status: Int
        get() = type
}
