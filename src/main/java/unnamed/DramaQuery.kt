/*
 * unlockIndex is nullable and starts null, unlike episodeIndex and episodeCount, which default to
 * 0.
 */
package unnamed

/** 剧集领券/解锁请求的参数：哪部剧、哪一集、共几集、场景与来源。 */
class DramaQuery {
    var dramaId: String? = null
    var unlockIndex: Int? = null
    var episodeIndex: Int = 0
    var episodeCount: Int = 0
    var scene: String? = null
    var extra: String? = null
    var sourceType: Int = 0
}
