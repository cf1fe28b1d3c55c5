/*
 * Keeps per-drama playback positions in a 100-entry LRU cache backed by MMKV and serves them to
 * the video player through ProgressManager. The cache is filled from MMKV on a TaskExecutor task
 * when the singleton is built, and is written back as a JSON map after each recordProgress. Each
 * entry is keyed by drama id and holds the episode and the position joined by a separator.
 * getSavedProgress answers only for the drama given to setCurrentDrama, and only when the stored
 * episode matches. Reading and recording both stop when the user matches the paid group.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

public class DramaProgressManager extends ProgressManager {

    private static volatile DramaProgressManager instance;

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to other
     * threads.
     */
    public static DramaProgressManager getInstance() {
        if (instance == null) {
            synchronized (DramaProgressManager.class) {
                if (instance == null) {
                    instance = new DramaProgressManager();
                }
            }
        }

        return instance;
    }

    private static final String progressCacheKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds at most 100 dramas; a 101st put evicts the least recently used entry, and the eviction
     * reaches MMKV on the next save.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);

    private void loadProgressCache() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(progressCacheKey);
        String temp = mmkv.decodeString(progressCacheKey);
        if (!TextUtils.isEmpty(temp)) {
            Map<String, String> converted = JSON.parseObject(temp, Map.class);
            if (converted != null) {
                for (String key : converted.keySet()) {
                    String value = converted.get(key);
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    private void saveProgressCache() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(progressCacheKey);
        mmkv.encode(progressCacheKey, JSON.toJSONString(progressCache.snapshot()));
    }

    private DramaProgressManager(){
        TaskExecutor.getInstance().execute(()-> loadProgressCache());
    }

    /**
     * Left empty, so the player's own save calls store nothing; positions arrive only through
     * recordProgress.
     */
    @Override
    public void saveProgress(String url, long progress) {
    }

    @Override
    public long getSavedProgress(String url) {
        if (UserGroupTestManager.Companion.getInstance().matchesPaidGroup()) {
            return 0;
        }

        long progress = 0L;
        if (currentDrama != null) {
            String cacheData = progressCache.get(currentDrama.getDramaId());
            if (cacheData != null) {
                try {
                    String[] temp = cacheData.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // For example, a stored value of episode 3 and position 1200 returns 1200
                    // while episode 3 is current, and 0 once episode 4 is current. A missing
                    // second part or a bad number throws, and the catch leaves 0.
                    if (temp[0].equals(String.valueOf(currentDrama.getCurrentEpisode()))) {
                        progress = Long.parseLong(temp[1]);
                    }
                } catch (Exception ignore) {
                }
            }
        }

        return progress;
    }

    private DramaItem currentDrama;

    public void setCurrentDrama(DramaItem drama) {
        this.currentDrama = drama;
    }

    public void recordProgress(long progress) {
        if (UserGroupTestManager.Companion.getInstance().matchesPaidGroup()) {
            return;
        }

        if (currentDrama != null) {
            // A negative progress clears the drama's entry instead of storing it.
            if (progress < 0L) {
                progressCache.remove(currentDrama.getDramaId());
            } else {
                progressCache.put(currentDrama.getDramaId(), currentDrama.getCurrentEpisode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }

        // The save is queued even when currentDrama is null, writing the current cache as it
        // stands.
        TaskExecutor.getInstance().execute(()->saveProgressCache());
    }
}
