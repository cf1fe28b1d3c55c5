/*
 * A mutable bean for one short-drama series. It carries author, title, episode counts, play count,
 * cover and finish state, plus the SDK channel data object.
 */
package unnamed;

import com.kwad.sdk.api.tube.KSTubeChannelData;

/** 快手短剧频道信息：列表项与播放页之间传递，播放时交还给内容 SDK。 */
public class DataListener {
    public long authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public KSTubeChannelData channelData;
}
