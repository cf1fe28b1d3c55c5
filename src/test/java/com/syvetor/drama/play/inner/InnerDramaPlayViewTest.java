/*
 * Drives InnerDramaPlayView inside a plain activity whose media player is a Robolectric shadow
 * that reports 60 s videos ready at once. The callback records only the selected, loaded and error
 * events, in order. setUp gives the view five episodes starting at episode 1 and runs one second
 * of main-looper time. Each test then checks the recorded events, the current episode number and
 * the play state of the InnerVideoView found by searching the view tree. It covers the first
 * episode, a later episode picked by number, and a new, shorter list of episodes with a chosen
 * start.
 */
package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DramaEpisode;

@RunWith(RobolectricTestRunner.class)
public class InnerDramaPlayViewTest {
    /**
     * Only selection, load and error callbacks add entries here, in the order the view makes them.
     */
    private final List<String> events = new ArrayList<>();
    private InnerDramaPlayView playView;

    @Before
    public void setUp() {
        // Every data source reports a 60 s duration and a zero preparation delay, so preparing
        // completes as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        playView = new InnerDramaPlayView(activity);
        // A fixed 720 by 1280 size gives the player and its video view a real layout.
        activity.setContentView(playView, new ViewGroup.LayoutParams(720, 1280));
        playView.setControlCallback(new InnerDramaPlayView.ControlCallback() {
            public void onEpisodeSelected(int ep) { events.add("selected " + ep); }
            public void onEpisodeLoaded(int ep) { events.add("loaded " + ep); }
            public void onEpisodeStarted(int ep) { }
            public void onEpisodePrepared(int ep) { }
            public void onEpisodeCompleted(int ep) { }
            public void onEpisodeFinished(int ep) { events.add("error " + ep); }
            // Answers false for every episode, and posted actions are dropped, so nothing the view
            // hands over through these two calls is ever run.
            public boolean isEpisodeReady(int ep) { return false; }
            public void postEpisodeAction(int ep, Runnable callback) { }
        });
        // Starts at episode 1, then settles, so every test begins with episode 1 loaded and
        // playing.
        playView.setEpisodes(episodes(5, "ep"), 1);
        settle();
    }

    // episodes 1 to count, each with its own video address
    private static List<DramaEpisode> episodes(int count, String name) {
        List<DramaEpisode> episodes = new ArrayList<>();
        // Episodes are numbered from 1, and the name goes into each URL, so a second list has data
        // sources distinct from the first.
        for (int i = 1; i <= count; i++) {
            DramaEpisode episode = new DramaEpisode();
            episode.index = i;
            episode.videoUrl = "https://drama.test/" + name + i + ".mp4";
            episodes.add(episode);
        }
        return episodes;
    }

    private void settle() {
        // Five steps of 200 ms run one second of main-looper time, so delayed posts fire in time
        // order.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private InnerVideoView videoView() {
        return findVideoView(playView);
    }

    /**
     * Depth-first search that returns the first InnerVideoView in the tree, or null if there is
     * none.
     */
    private static InnerVideoView findVideoView(View view) {
        if (view instanceof InnerVideoView) return (InnerVideoView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                InnerVideoView found = findVideoView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theFirstEpisodePlaysInTheInnerPlayer() {
        // The first load reports only "loaded 1", with no selection event for the starting
        // episode.
        assertEquals(List.of("loaded 1"), events);
        assertEquals(InnerVideoView.STATE_PLAYING, videoView().getCurrentPlayState());
        assertEquals(1, playView.getCurrentEpisodeNumber());
    }

    @Test
    public void anotherEpisodeIsSelectedAndPlayed() {
        events.clear();
        playView.playEpisode(3);
        settle();
        // Only the last two events are compared, so anything recorded before the selection does
        // not affect the result.
        assertEquals(List.of("selected 3", "loaded 3"), events.subList(events.size() - 2, events.size()));
        assertEquals(3, playView.getCurrentEpisodeNumber());
        assertEquals(InnerVideoView.STATE_PLAYING, videoView().getCurrentPlayState());
    }

    @Test
    public void episodesSetAgainWithFewerEpisodesPlayTheChosenOne() {
        events.clear();
        // Replaces five episodes with three and starts at the last one; events were cleared, so
        // the whole list must be exactly the selection and the load.
        playView.setEpisodes(episodes(3, "other"), 3);
        settle();
        assertEquals(List.of("selected 3", "loaded 3"), events);
        assertEquals(3, playView.getCurrentEpisodeNumber());
        assertEquals(InnerVideoView.STATE_PLAYING, videoView().getCurrentPlayState());
    }
}
