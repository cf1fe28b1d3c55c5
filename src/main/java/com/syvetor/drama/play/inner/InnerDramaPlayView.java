/*
 * Shows a pager of drama episodes and moves one shared video player into whichever page is bound,
 * then starts playback there. Page selection, the first setEpisodes call and the advance after an
 * episode ends all reach bindVideoToPage through a 100 ms delayed post. That method swaps the
 * player's source for the preloader's cached path and updates currentPosition. Player state
 * changes become ControlCallback notifications, filtered by userPaused, internalSwitch and
 * episodeSwitching. Episode numbers outside this class are 1-based, while pager positions are
 * 0-based.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoPlayerUtils;
import unnamed.StringDecoder;
import unnamed.MediaPreloader;
import unnamed.DramaEpisode;
import unnamed.CacheFactory;

public class InnerDramaPlayView extends FrameLayout {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();
    /**
     * Backing list shared by reference with the adapter; setEpisodes changes it in place, and the
     * adapter picks up the new contents through notifyDataSetChanged.
     */
    private final List<DramaEpisode> videoList = new ArrayList<>();
    private ViewPager2 viewPager;
    /**
     * ViewPager2's internal RecyclerView, taken as the pager's first child; used to post delayed
     * work and to walk the attached page views in bindVideoToPage.
     */
    private RecyclerView recyclerView;
    private InnerVideoVPAdapter videoVPAdapter;
    /**
     * A single player instance reused for every episode; each bind detaches it from the old page
     * and adds it to the new page's container.
     */
    private InnerVideoView videoView;
    private InnerVideoController videoController;
    private DramaEpisode currentVideo;
    /**
     * Zero-based index of the last bound page; it starts at 0, so an initial onPageSelected(0) is
     * ignored and scrollToEpisode binds page 0 itself.
     */
    private int currentPosition;
    private MediaPreloader mediaPreloader;
    private ControlCallback controlCallback;
    // 内部重新播放中 / 切换剧集前的暂停中
    private boolean internalSwitch, episodeSwitching;
    // 手动点击暂停
    private boolean userPaused = false;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        mediaPreloader = MediaPreloader.getInstance(context);
        initViewPager();
        initVideoView();
    }

    private void initViewPager() {
        viewPager = (ViewPager2) findViewById(R.id.video_vp);
        viewPager.setOffscreenPageLimit(1);
        videoVPAdapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(videoVPAdapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Pager item held when dragging began; later scroll positions are compared with it to
            // set scrollingForward.
            private int lastPosition;

            private boolean scrollingForward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                // Dragging and settling pause preload tasks around currentPosition; only the idle
                // state resumes them. Binding runs 100 ms after selection, so currentPosition here
                // can still be the previously bound page.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mediaPreloader.resumeTasksAround(currentPosition, scrollingForward);
                } else {
                    mediaPreloader.pauseTasksAround(currentPosition, scrollingForward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPosition) {
                    return;
                }
                // True when the reported position is below the drag's starting item, e.g. a drag
                // from 3 that reports 2. A drag from 3 toward 4 reports position 3, equal to
                // lastPosition, so the flag keeps its old value.
                scrollingForward = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Selecting the page that is already bound does nothing, which also absorbs the
                // pager's initial selection of page 0.
                if (position == currentPosition) {
                    return;
                }
                // The callback gets the 1-based number, then binding runs 100 ms later; the
                // selected page's view must be attached to the RecyclerView by then for
                // bindVideoToPage to find it.
                postDelayedToPager(new Runnable() {
                    @Override
                    public void run() {
                        if (controlCallback != null) {
                            controlCallback.onEpisodeSelected(position + 1);
                        }
                        bindVideoToPage(position);
                    }
                });
            }

        });
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    /**
     * 配置VideoView
     */
    private void initVideoView() {
        videoController = new InnerVideoController(getContext());
        videoController.init();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 1-based episode number sent with every notification below, read from
                // currentPosition when the event arrives.
                int currentEp = currentPosition + 1;
                switch (playState) {
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // 开始播放
                    case 3:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A user pause requested before playback reached state 3 is applied here:
                        // the player is paused, the flag is cleared, and neither loaded nor
                        // prepared is reported.
                        if (userPaused) {
                            videoView.pause();
                            userPaused = false;
                            return;
                        }
                        // internalSwitch is true only while restartCurrentVideo is inside
                        // resume(), so only a state 3 delivered during that call skips both
                        // notifications.
                        if (!internalSwitch) {
                            if (controlCallback != null) {
                                controlCallback.onEpisodeLoaded(currentEp);
                            }
                            if (controlCallback != null) {
                                controlCallback.onEpisodePrepared(currentEp);
                            }
                        }
                        break;
                    // 暂停
                    case 4:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (userPaused) {
                            // 暂停时重置标记
                            userPaused = false;
                        }
                        // episodeSwitching is set only around the pause in playEpisode, so a state
                        // 4 raised by that pause does not reach onEpisodeStarted.
                        if (!episodeSwitching) {
                            if (controlCallback != null) {
                                controlCallback.onEpisodeStarted(currentEp);
                            }
                        }
                        break;
                    case 6:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // 播放完成，自动切到下一集
                    case 5:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Advances only when a next page exists. With 10 episodes and
                        // currentPosition 9, newPosition 10 is not below 10, so the pager stays
                        // put and only onEpisodeCompleted is sent.
                        int videoCount = videoList.size();
                        int newPosition = currentPosition + 1;
                        if (videoCount > newPosition) {
                            // Smooth scroll to the next page; its binding then goes through
                            // onPageSelected like a swipe.
                            postDelayedToPager(() -> scrollPagerTo(newPosition));
                        }
                        if (controlCallback != null) {
                            controlCallback.onEpisodeCompleted(currentEp);
                        }
                        break;
                    // 播放出错
                    case -1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Drops the cache entry keyed by the failing episode's original URL, not
                        // the cached path it played from, then reports onEpisodeFinished.
                        if (currentVideo != null) {
                            // 播放失败时移除缓存
                            CacheFactory.removeCache(getContext(), currentVideo.videoUrl);
                        }
                        if (controlCallback != null) {
                            controlCallback.onEpisodeFinished(currentEp);
                        }
                        break;
                }
            }

            private void scrollPagerTo(int currentTime) {
                viewPager.setCurrentItem(currentTime, true);
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

        });

    }


    public void stopPlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Stops and releases the shared player; it stays attached to its page container until the
        // next bind detaches it.
        videoView.stop();
        videoView.release();
    }
    public void setOnVideoClickListener(View.OnClickListener listener) {
        videoView.setOnClickListener(listener);
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing userPaused keeps the next state 3 from being turned back into a pause. When the
        // player reports it is not in a playback state, resume alone is followed by replay().
        userPaused = false;
        videoView.resume();
        if (!videoView.isInPlaybackState()) {
            videoView.replay();
        }
    }
    public long getVideoDuration() {
        return videoView.getDuration();
    }

    public void seekVideoTo(long progress) {
        videoView.seekTo(progress);
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The flag is set before pausing so the state handlers can tell a user pause. If playback
        // later reaches state 3, it is paused again, and state 4 clears the flag.
        userPaused = true;
        videoView.pause();
    }

    /**
     * 设置短剧数据
     */
    public void setEpisodes(List<DramaEpisode> episodes, int currentEp) {
        videoList.clear();
        videoList.addAll(episodes);
        videoVPAdapter.notifyDataSetChanged();
        // currentEp is 1-based; the scroll is posted so the adapter's new pages exist before the
        // pager moves.
        postDelayedToPager(() -> scrollToEpisode(currentEp));
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }
    private void scrollToEpisode(int currentEp) {
        // e.g. currentEp 5 gives index 4 and a jump without animation, which raises
        // onPageSelected(4). Zero or negative input is clamped to 0, and no upper bound is
        // checked.
        int currentIndex = currentEp - 1;
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        // 第一次初始化数据时，因为currentItem默认为0，所以不会回调onPageSelected方法，需要手动绑定
        if (currentIndex == 0) {
            bindVideoToPage(0);
            return;
        }
        viewPager.setCurrentItem(currentIndex, false);
    }
    private void restartCurrentVideo() {
        userPaused = false;
        // Only state callbacks raised during resume() itself see internalSwitch set; the start()
        // call after it reports normally.
        internalSwitch = true;
        videoView.resume();
        internalSwitch = false;
        videoView.start();
    }
    private void postDelayedToPager(Runnable runnable) {
        // Posts on the internal RecyclerView when present, otherwise on the pager; either way the
        // runnable runs on the UI thread after 100 ms.
        if (recyclerView != null) {
            recyclerView.postDelayed(runnable, 100);
            return;
        }
        viewPager.postDelayed(runnable, 100);
    }
    /**
     * 切换剧集
     * @param currentEp 剧集集数
     */
    private void switchEpisode(int currentEp) {
        int currentIndex = currentEp - 1;
        // 重复切换同一集数，直接返回
        if (currentPosition == currentIndex) {
            userPaused = false;
            if (videoView.isInPlaybackState()) {
                videoView.resume();
            } else {
                videoView.replay();
            }
            return;
        }
        // currentEp 0 gives -1, which never equals a bound index, and clamps to 0. If page 0 is
        // already current, setCurrentItem raises no selection, so only the resume below takes
        // effect.
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        }
        // Jump without animation; onPageSelected then binds the new page after its own delay.
        viewPager.setCurrentItem(currentIndex, false);
    }

    /**
     * 切换到指定剧集播放
     * @param currentEp 剧集编号
     */
    public void playEpisode(int currentEp) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEp;
        // 切换剧集前先暂停播放
        if (videoView.isPlaying()) {
            // The pause is wrapped in episodeSwitching so its state 4 is not reported; the switch
            // itself runs 100 ms later.
            episodeSwitching = true;
            videoView.pause();
            episodeSwitching = false;
        }
        postDelayedToPager(() -> switchEpisode(currentEp));
    }

    /**
     * 绑定视频到开始播放的Item上
     * @param position item坐标
     */
    private void bindVideoToPage(int position) {
        String bindMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        // Only page views attached right now are scanned. If none holds the requested position,
        // nothing is bound and currentPosition is unchanged.
        int visibleCount = recyclerView.getChildCount();
        for (int i = 0; i < visibleCount; i++) {
            View child = recyclerView.getChildAt(i);
            // Each page view's tag must be its ViewHolder, whose position field identifies the
            // page.
            InnerVideoVPAdapter.ViewHolder holder = (InnerVideoVPAdapter.ViewHolder) child.getTag();
            String holderMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.position;
            // 当坐标与绑定的坐标一致时，移除旧VideoView，更新数据
            if (holder.position != position) {
                continue;
            }
            // Released and detached before reuse; it is added back at index 0 of the new
            // container, beneath that container's other children.
            videoView.release();
            VideoPlayerUtils.removeFromParent(videoView);
            // 视频绑定当前
            currentVideo = videoList.get(position);
            // The preloader maps the original URL to a cached path for playback, while
            // currentVideo keeps the original URL for the error handler.
            String sourceUrl = mediaPreloader.getCachedPath(currentVideo.videoUrl);
            String videoMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.videoUrl;
            String sourceMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUrl;
            // 设置视频Path
            videoView.setUrl(sourceUrl);
            // 添加到当前的holder容器里面
            holder.playerContainer.addView(videoView, 0);
            // 播放
            if (controlCallback != null) {
                // When the callback reports the episode as ready, it receives restartCurrentVideo
                // and decides when to run it; otherwise playback starts at once.
                if (controlCallback.isEpisodeReady(position + 1)) {
                    controlCallback.postEpisodeAction(position + 1, () -> restartCurrentVideo());
                } else {
                    internalSwitch = false;
                    videoView.start();
                }
            } else {
                internalSwitch = false;
                videoView.start();
            }
            // 赋值当前坐标
            currentPosition = position;
            break;
        }
    }
    public int getCurrentEpisodeNumber() {
        // Converts the 0-based bound index to a 1-based episode number, e.g. index 0 gives episode
        // 1.
        return currentPosition + 1;
    }

    public void setControlCallback(ControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    /**
     * 播放控制回调
     */
    public interface ControlCallback {
        // 剧集选择
        void onEpisodeSelected(int currentEpisode);
        // 开始播放时回调
        void onEpisodeLoaded(int currentEpisode);
        // 暂停时回调
        void onEpisodeStarted(int currentEpisode);
        // 开始播放时回调
        void onEpisodePrepared(int currentEpisode);
        // 视频播放完毕
        void onEpisodeCompleted(int currentEpisode);
        // 视频播放出错
        void onEpisodeFinished(int currentEpisode);
        // 剧集是否需要交由回调处理后再播放
        boolean isEpisodeReady(int currentEpisode);
        // 由回调决定何时执行播放动作
        void postEpisodeAction(int currentEpisode, Runnable callback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels all preloader tasks when the view leaves the window; the player itself is
        // released only by stopPlayback.
        mediaPreloader.cancelAll();
    }

}
