package unnamed

/** 内容 SDK 短剧播放页（快手）：页面本身由 SDK 建好交回。 */
interface DramaPlayContract
