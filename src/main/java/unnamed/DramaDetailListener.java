package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What a short-drama detail page tells its host: requests, playback, seeks, and the episodes whose ad or lock it asks about.
 */
public abstract class DramaDetailListener {

    /** An episode's ad: shown (go on and unlock) or skipped (stay where it was). */
    public interface AdShowCallback {
        void onAdShown();

        void onAdSkipped();
    }

    public boolean shouldLockEpisode(DramaInfo dramaInfo, int episodeIndex) {
        return false;
    }

    public void onVideoPrepare(DramaInfo dramaInfo, int episodeIndex, AdShowCallback callback) {
    }

    public void onRequestStart(Map<String, Object> extraInfo) {
    }

    public void onRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onRequestFail(int code, String msg, Map<String, Object> extraInfo) {
    }

    public void onVideoPlay(Map<String, Object> map) {
    }

    public void onVideoPause(Map<String, Object> map) {
    }

    public void onVideoResume(Map<String, Object> map) {
    }

    public void onVideoEnd(Map<String, Object> map) {
    }

    public void onVideoComplete(int curItemIndex, Map<String, Object> map) {
    }

    public void onVideoSeek(int curItemIndex, long progress) {
    }

    public void onVideoProgress(long time) {
    }

    public void onPageChange(int position, Map<String, Object> extraInfo) {
    }

    public void onClose() {
    }
}
