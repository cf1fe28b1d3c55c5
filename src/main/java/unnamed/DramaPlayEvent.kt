package unnamed

/** 播放状态事件：0 暂停，1 继续。 */
class DramaPlayEvent(val status: Int)
