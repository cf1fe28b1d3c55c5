package unnamed

/** 网页通知播放页：返回时处理提现引导。 */
class DramaPlayStateSubscriber
