/*
 * Each instance starts with its own PlayInfo, so playInfo is non-null and preloaded begins false.
 */
package unnamed;

// 内部播放器的一集
public class DramaEpisode {
    public String videoUrl;
    public String coverUrl;
    public int index;
    public DramaItem.Episode episode;
    public PlayInfo playInfo = new PlayInfo();

    public static class PlayInfo {
        // 是否已预加载
        public boolean preloaded;
    }
}
