package unnamed

/** 网页通知播放页：重新查询剧券并解锁上次锁定的剧集。 */
class DramaPlayActivityEventHandler
