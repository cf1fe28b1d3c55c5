/*
 * Plain holder: the episode's own fields sit on DramaContent, and the series details sit in
 * DramaDetailInfo, whose getters and setters are alternate names over a few public fields.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

/** 快手内容页里的一集短剧：播放页据此取剧 id、集数与时长。 */
public class DramaContent {
    public String id;
    public int position;
    public long videoDuration;
    public DramaDetailInfo detailInfo;
    /**
     * The SDK's ContentItem, held beside the copied fields.
     */
    public KsContentPage.ContentItem rawItem;

    /**
     * getDetail and setDetail read and write the same detailInfo field as direct access, so either
     * way sees the same object, which may be null.
     */
    public DramaDetailInfo getDetail() {
        return detailInfo;
    }

    public void setDetail(DramaDetailInfo detail) {
        this.detailInfo = detail;
    }

    /**
     * Returns videoDuration as stored, with no unit conversion.
     */
    public long getDurationMs() {
        return videoDuration;
    }

    /**
     * Series details; the public fields can be set directly or through the alias accessors below.
     */
    public static class DramaDetailInfo {
        public long dramaId;
        public String title;
        public int totalEpisodes;
        public int currentEpisode;
        public String coverUrl;
        public String playUrl;
        public String recommendation;
        public long authorId;
        public String authorName;
        public long playCount;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;

        /**
         * TubeId is another name for dramaId, so setTubeId(5) makes dramaId 5 and getTubeId()
         * returns whatever dramaId holds.
         */
        public long getTubeId() {
            return dramaId;
        }

        public void setTubeId(long tubeId) {
            this.dramaId = tubeId;
        }

        /**
         * TubeName is another name for title; both accessors share that one field.
         */
        public String getTubeName() {
            return title;
        }

        public void setTubeName(String tubeName) {
            this.title = tubeName;
        }

        /**
         * TotalEpisodeCount reads and writes totalEpisodes.
         */
        public int getTotalEpisodeCount() {
            return totalEpisodes;
        }

        public void setTotalEpisodeCount(int totalEpisodeCount) {
            this.totalEpisodes = totalEpisodeCount;
        }

        /**
         * getEpisodeNumber and getEpisodeNo both return currentEpisode, so the two names always
         * agree; only setEpisodeNumber writes it.
         */
        public int getEpisodeNumber() {
            return currentEpisode;
        }

        public void setEpisodeNumber(int episodeNumber) {
            this.currentEpisode = episodeNumber;
        }

        public int getEpisodeNo() {
            return currentEpisode;
        }
    }
}
