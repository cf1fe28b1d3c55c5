// Stand-in for KsContentPage of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;

/** A plain page listing the episodes of one drama, one line each. */
public class KsContentPage {
    private final KSTubeChannelData channel;
    private PageListener pageListener;
    private VideoListener videoListener;

    KsContentPage(KSTubeChannelData channel) {
        this.channel = channel;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Fragment getFragment() {
        return new EpisodesFragment(this);
    }

    ContentItem item(int episode) {
        ContentItem item = new ContentItem();
        // Made up locally: the id is tubeId times 1000 plus the episode (tube 7, episode 3 gives
        // 7003), videoDuration stays 0, and every episode past a nonzero free count is locked; the
        // SDK fills these from the video it plays.
        item.id = String.valueOf(channel.tubeId * 1000 + episode);
        item.position = episode - 1;
        item.tubeData = new TubeData();
        item.tubeData.authorId = channel.authorId;
        item.tubeData.authorName = channel.authorName;
        item.tubeData.tubeId = channel.tubeId;
        item.tubeData.tubeName = channel.tubeName;
        item.tubeData.episodeNumber = episode;
        item.tubeData.totalEpisodeCount = channel.totalEpisodeCount;
        item.tubeData.playCount = channel.playCount;
        item.tubeData.coverUrl = channel.coverUrl;
        item.tubeData.isFinished = channel.isFinished;
        item.tubeData.freeEpisodeCount = channel.freeEpisodeCount;
        item.tubeData.unlockEpisodeCount = channel.unlockEpisodeCount;
        item.tubeData.isLocked = channel.freeEpisodeCount > 0 && episode > channel.freeEpisodeCount;
        return item;
    }

    public static class EpisodesFragment extends Fragment {
        private final KsContentPage page;

        public EpisodesFragment() {
            this(null);
        }

        EpisodesFragment(KsContentPage page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            if (page != null) {
                for (int episode = 1; episode <= page.channel.totalEpisodeCount; episode++) {
                    list.addView(StandInScreen.plainView(inflater.getContext(), page.channel.tubeName + " " + episode));
                }
            }
            return list;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Each resume reports entering episode 1 and its playback start, and only onPagePause
            // follows; no other episode, leave, video pause or completion callback ever fires,
            // unlike the SDK's player.
            if (page != null && page.channel.totalEpisodeCount > 0) {
                ContentItem first = page.item(1);
                if (page.pageListener != null) {
                    page.pageListener.onPageEnter(first);
                    page.pageListener.onPageResume(first);
                }
                if (page.videoListener != null) {
                    page.videoListener.onVideoPlayStart(first);
                }
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null && page.channel.totalEpisodeCount > 0 && page.pageListener != null) {
                page.pageListener.onPagePause(page.item(1));
            }
        }
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public TubeData tubeData;
    }

    public static class TubeData {
        public long authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
