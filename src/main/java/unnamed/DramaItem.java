/*
 * Holds one drama entry parsed by fastjson, together with its per-episode lock and watch state.
 * The entry's details come from one of three source objects, and most getters read the first
 * non-null one in a fixed order. copy() builds a separate entry by copying the source object
 * chosen by sourceType and every episode, then recomputes the finished counters from the new
 * episode list. Episode numbers are 1-based: getEpisode and isEpisodeLocked map number n to list
 * position n-1, while the max-index helpers compare each Episode's own index field.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    /**
     * Selects the source object that copy() duplicates: 1 for dpDrama (the default), 2 for
     * ksDrama, 3 for zpDrama; any other value copies no source.
     */
    @JSONField(name = "dramaSourceType")
    public int sourceType = 1;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "gzdpDrama")
    public DramaInfo dpDrama;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "gzKSDrama")
    public DramaContent ksDrama;
    @JSONField(name = "gzZPDrama")
    public UserProfile.ConfigInfo.TopDramaConfig zpDrama;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockedEpisodeIds;
    @JSONField(name = "finishEpisodes")
    public List<String> finishedEpisodeIds;
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "episode")
    public List<Episode> episodes;
    /**
     * This and maxFinishedNum are derived in copy() from the episode list, not carried over from
     * the source item.
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "isFinishedMaxNum")
    public int maxFinishedNum;
    @JSONField(name = "gzType")
    public int gzType;
    /**
     * Stays -1 until a value is set.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int finishAwardNo = -1;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    /**
     * This and the next two fields are left out of serialization and are not carried over by
     * copy().
     */
    @JSONField(serialize = false)
    public String serialId;

    @JSONField(serialize = false)
    public Integer cursor;

    @JSONField(serialize = false)
    public String dramaKey;

    public static DramaItem copy(DramaItem item) {
        DramaItem drama = new DramaItem();
        String title = "";
        // The title is read from the new source object so it can seed heatNum below; for
        // sourceType 2 the ksDrama reference is shared rather than copied, and the title is not
        // read.
        if (item.sourceType == 1) {
            drama.dpDrama = DramaInfo.copyOf(item.dpDrama);
            title = drama.getTitle();
        } else if (item.sourceType == 3) {
            drama.zpDrama = UserProfile.ConfigInfo.TopDramaConfig.copyOf(item.zpDrama);
            title = drama.zpDrama.dramaName;
        } else if (item.sourceType == 2) {
            drama.ksDrama = item.ksDrama;
        }

        // A zero heat is replaced by a number derived from the title hash through hashToId.
        if (item.heatNum == 0) {
            drama.heatNum = hashToId(title.hashCode());
        } else {
            drama.heatNum = item.heatNum;
        }
        drama.heatType = item.heatType;
        drama.lastViewNo = item.lastViewNo;
        drama.lastViewTime = item.lastViewTime;
        // The id lists are assigned by reference, so the copy and the original share the same list
        // objects.
        drama.unlockedEpisodeIds = item.unlockedEpisodeIds;
        drama.finishedEpisodeIds = item.finishedEpisodeIds;
        drama.unlockIndex = item.unlockIndex;
        drama.gzType = item.gzType;
        drama.finishAwardNo = item.finishAwardNo;

        // Episodes are copied one by one, so lock and finish changes on the copy do not reach the
        // original; a null list stays null.
        if (item.episodes != null) {
            List<Episode> episodes = new ArrayList<>();
            for (Episode episode : item.episodes) {
                episodes.add(Episode.copyOf(episode));
            }
            drama.episodes = episodes;
        }

        // The counters are recomputed from the copied episodes rather than taken from item.
        drama.finishedNum = drama.countFinished();
        drama.maxFinishedNum = drama.getMaxFinishedIndex();
        drama.viewOrder = item.viewOrder;
        // sourceType is set last; the branches above read it from item, not from the copy.
        drama.sourceType = item.sourceType;

        return drama;
    }

    /**
     * Returns dpDrama.status, or 0 when there is no dpDrama; the other sources are not consulted.
     */
    public int getTotalEpisodes() {
        if (dpDrama != null)
            return dpDrama.status;

        return 0;
    }

    /**
     * Counts episodes whose locked flag is false; returns 0 when episodes is null.
     */
    public int countUnlocked() {
        int count = 0;

        List<Episode> episodes = this.episodes;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Writes to dpDrama and zpDrama when they are present; ksDrama's current episode is left
     * unchanged, although getCurrentEpisode reads it.
     */
    public void setCurrentEpisode(int index) {
        if (dpDrama != null) {
            dpDrama.currentEpisode = index;
        }
        if (zpDrama != null) {
            zpDrama.current = index;
        }
    }

    /**
     * Looks up by 1-based episode number: 1 maps to position 0, while 0, negative numbers, numbers
     * past the end of the list or a null list give null.
     */
    public Episode getEpisode(int index) {
        Episode result = null;

        List<Episode> episodes = this.episodes;
        if (episodes != null) {
            int i = index - 1;
            if (i >= 0 && episodes.size() > i) {
                result = episodes.get(i);
            }
        }
        return result;
    }

    /**
     * Sources are checked in the order dpDrama, ksDrama, zpDrama; the first non-null one supplies
     * the count.
     */
    public int getTotalEpisodeCount() {
        if (dpDrama != null) {
            return dpDrama.totalEpisodes;
        } else if (ksDrama != null) {
            return ksDrama.detailInfo.totalEpisodes;
        } else if (zpDrama != null) {
            return zpDrama.maxEpisodeNo;
        } else {
            return 0;
        }
    }

    /**
     * Returns dpDrama.description if set, else ksDrama's coverUrl if set; for zpDrama it falls
     * back from an empty desc to dramaName; with no source it returns an empty string.
     */
    public String getCoverUrl() {
        if (dpDrama != null && dpDrama.description != null) {
            return dpDrama.description;
        }

        if (ksDrama != null && ksDrama.detailInfo != null && ksDrama.detailInfo.coverUrl != null) {
            return ksDrama.detailInfo.coverUrl;
        }
        if (zpDrama != null) {
            if (!TextUtils.isEmpty(zpDrama.desc))
                return zpDrama.desc;
            else
                return zpDrama.dramaName;
        }
        return "";
    }

    /**
     * The numeric ids of the first two sources are turned into text; zpDrama already holds its id
     * as a string.
     */
    public String getDramaId() {
        if (dpDrama != null) {
            return String.valueOf(dpDrama.dramaId);
        } else if (ksDrama != null) {
            return String.valueOf(ksDrama.detailInfo.dramaId);
        } else if (zpDrama != null) {
            return zpDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getCover() {
        if (dpDrama != null) {
            return dpDrama.type;
        }
        if (zpDrama != null) {
            return zpDrama.typeName;
        }
        return "";
    }

    public int getCurrentEpisode() {
        if (dpDrama != null) {
            return dpDrama.currentEpisode;
        } else if (ksDrama != null) {
            return ksDrama.detailInfo.currentEpisode;
        } else if (zpDrama != null) {
            return zpDrama.current;
        }

        return 0;
    }

    /**
     * Expects a 1-based number from 1 to the list size, because outside that range List.get
     * throws; a null list reports the episode as unlocked.
     */
    public boolean isEpisodeLocked(int episode) {
        if (episodes != null) {
            Episode s = episodes.get(episode - 1);
            return s.locked;
        }
        return false;
    }

    /**
     * Returns the largest index field among locked episodes, or 0 if none is locked; because it
     * reads each Episode's own index, the order of the list does not matter.
     */
    public int getMaxLockedIndex() {
        int result = 0;

        List<Episode> episodes = this.episodes;

        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked && episode.index > result) {
                    result = episode.index;
                }
            }
        }

        return result;
    }

    /**
     * Uses the same dpDrama, ksDrama, zpDrama precedence as getTotalEpisodeCount; copy() calls
     * this for sourceType 1 to seed heatNum.
     */
    public String getTitle() {
        if (dpDrama != null)
            return dpDrama.title;
        if (ksDrama != null)
            return ksDrama.detailInfo.title;
        if (zpDrama != null)
            return zpDrama.dramaName;
        return "";
    }

    public int countFinished() {
        int count = 0;

        List<Episode> episodes = this.episodes;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns dpDrama.coverImage if set, else ksDrama's playUrl if set, else zpDrama.coverUrl even
     * when that is null, else an empty string.
     */
    public String getPlayUrl() {
        if (dpDrama != null && dpDrama.coverImage != null) {
            return dpDrama.coverImage;
        }
        if (ksDrama != null && ksDrama.detailInfo != null && ksDrama.detailInfo.playUrl != null) {
            return ksDrama.detailInfo.playUrl;
        }
        if (zpDrama != null) {
            return zpDrama.coverUrl;
        }
        return "";
    }

    /**
     * Works like getMaxLockedIndex but over finished episodes; copy() stores the result in
     * maxFinishedNum.
     */
    public int getMaxFinishedIndex() {
        int result = 0;

        List<Episode> episodes = this.episodes;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    if (episode.index > result) {
                        result = episode.index;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Maps a hash to a small id, for example -123456 becomes 123456 % 10000 = 3456; for
     * Integer.MIN_VALUE, Math.abs returns the value unchanged, so the result is -3648.
     */
    public static long hashToId(int value) {
        return Math.abs(value) % 10000;
    }

    @Override
    public String toString() {
        // Joins decoded labels with the main fields; the quote after lastViewTime and the closing
        // brace are literal text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockedEpisodeIds +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                "}";
    }

    /**
     * Episodes are ordered by index, so sorting a list of them gives ascending episode numbers; a
     * null index makes compareTo throw.
     */
    public static class Episode implements Comparable<Episode> {

        @JSONField(name = "episodeIndex")
        public Integer index;      // 集数
        @JSONField(name = "episode")
        public String label;       // 标签
        @JSONField(name = "isLock")
        public boolean locked;     // 是否锁定
        @JSONField(name = "isFinished")
        public boolean finished;      // 是否观看完成

        /**
         * Builds an unfinished episode whose label places the number between two decoded
         * fragments.
         */
        public static Episode create(int number, boolean locked) {
            Episode episode = new Episode();
            episode.index = number;
            episode.label = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + number
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        /**
         * Copies all four fields into a new Episode, so later flag changes on either one stay
         * separate.
         */
        public static Episode copyOf(Episode other) {
            Episode episode = new Episode();
            episode.index = other.index;
            episode.label = other.label;
            episode.locked = other.locked;
            episode.finished = other.finished;
            return episode;
        }

        @Override
        public int compareTo(Episode other) {
            return index.compareTo(other.index);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    index +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + locked +
                    "}";
        }
    }
}
