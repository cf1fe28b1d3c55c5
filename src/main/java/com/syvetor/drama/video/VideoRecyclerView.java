/*
 * Runs a vertically paged, pull-to-refresh video feed in which one shared player view is moved
 * into whichever list item is current and started from the preloader's cached path. On start the
 * list is restored from saved unanswered items when isSaveList is set; otherwise, or if nothing
 * was restored, it is fetched from the network. Later fetches either replace the list on refresh
 * or append to it near the end. Swipes (onPageSelected) and commands (pageSelectByCmd) both go
 * through pausePage and then resumePage, which starts playback and calls onPageChanged to move
 * mCurPos and request an action bean. Building an action bean first needs an order from a bounded
 * list of resume beans, and lookups that miss are queued per position in waitgetVideoOrder.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BooleanCallback;
import unnamed.DebugFlags;
import unnamed.StringDecoder;
import unnamed.MediaPreloader;
import unnamed.ThreadUtils2;
import unnamed.AppHelper2;
import unnamed.PreferenceStore;
import unnamed.PageLifecycleListener;
import unnamed.VideoPlayerUtils;
import unnamed.VideoPageListener;
import unnamed.ToastUtil;
import unnamed.Callbacks;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * As a SwipeRefreshLayout its only child is the RecyclerView added in addRecyclerView; it also
 * receives pager events, player state and info events, and host page lifecycle calls.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements VideoPageListener, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, PageLifecycleListener {
    private WebView webView;
    /**
     * The single player instance for the whole feed; startPlayVideo detaches it from the previous
     * holder and inserts it into the current one.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;

    private RecyclerView mRecyclerView;
    private ListVideoAdapter listVideoAdapter;

    /**
     * Exam ids of fetched videos, capped at 100 by saveRecentVideoIds; reads and writes happen
     * under recentVideoIdLock because the fetch callback updates it.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();

    /**
     * Entries pair an exam id string with an order. getVideoOrder looks them up and trims the list
     * at 100, and removeLastIntervalResumeIds drops the newest answerInterval entries.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();

    /**
     * -1 means no page has been entered yet; only onPageChanged assigns it.
     */
    private int mCurPos = -1;
    /**
     * Target page for onInitComplete when isScrollReturn is set.
     */
    private int returnPos = 0;

    /**
     * Set once page 0 has first been resumed after launch; until then onResume does nothing.
     */
    private boolean isLaunchStatus;
    private boolean isOnPause;
    private boolean isNewly;
    private boolean isVideoShow = true;
    /**
     * Allows one fetch at a time; it is cleared in the success, error and exception paths of
     * requestData.
     */
    private boolean isRequestData;
    /**
     * Taken from the init bean; getReturnPos counts up to it and removeLastIntervalResumeIds
     * removes that many entries.
     */
    private int answerInterval;
    private boolean isScrollReturn;
    private boolean isSaveList;
    /**
     * Set from enterVideo once an action bean resolves, and cleared when a later bean resolves
     * after the player reports error or playing.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;
    /**
     * Callbacks waiting for an order, keyed by adapter position; getVideoOrder adds one whenever
     * no resume bean matches the exam id at that position.
     */
    private final Map<Integer, List<BooleanCallback<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * Sets the library-wide player config before creating the view, so the IjkPlayer factory and
     * the debug logging flag apply to the player built here.
     */
    private void initMyVideoView() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(DebugFlags.isDebug())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());

        mVideoView = new MyVideoView<>(getContext());

        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        // With looping off, a finished video reports completion, which onPlayStateChanged handles
        // by calling resumeVideo.
        mVideoView.setLooping(false);

        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        // The controller is created once; startPlayVideo adds each current holder's control view
        // to it.
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    /**
     * The pager layout manager reports onInitComplete and onPageSelected back to this view, and
     * answer clicks from the adapter are forwarded to callBackVideoAnswerToWebView.
     */
    private void initRecyclerView(@NonNull VideoInitBean bean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), bean);
        listVideoAdapter.setAnswerClickListener((videoShowBean, isAutoSkip, isNewlyStep, skipNewly) -> {
            callBackVideoAnswerToWebView(videoShowBean, isAutoSkip, isNewlyStep, skipNewly);
        });

        ViewPagerLayoutManager manager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        manager.setOnViewPagerListener(this);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * Must run before the adapter and layout manager are set, because they are applied to the
     * RecyclerView created here.
     */
    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, params);
    }

    /**
     * Pull-to-refresh calls requestData(true), which replaces the list. initView calls
     * setEnabled(false), so this listener fires only once the layout is enabled again.
     */
    private void initRefreshLayout() {
        setOnRefreshListener(() -> {
            requestData(true);
        });

        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * Settings are read from the bean before getData runs, because getData checks isSaveList.
     * getData comes last because it fills the adapter created by initRecyclerView.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean bean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{},
        new byte[]{});
        String msg = StringDecoder.decode(new byte[]{},
        new byte[]{}) + bean;
        answerInterval = bean.getAnswerInterval();
        isNewly = bean.getNewly();
        isSaveList = bean.getSaveList();

        // Turns off the swipe-to-refresh gesture.
        setEnabled(false);
        initRecyclerView(bean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean bean) {
        super(context);

        // Uses the two-argument getColor with a null theme, which reads the colour resource
        // without theme attributes.
        setBackgroundColor(context.getResources().getColor(R.color.transparent, null));

        initView(webView, bean);
    }

    /**
     * Returns early for positions outside the list. For any move except the first one (lastPos
     * -1), it scans the resume list under its lock for an entry whose exam id string equals the
     * current item's exam id.
     */
    private void addResumeBean(int lastPos, int curPos) {
        if (curPos < 0 || curPos >= listVideoAdapter.videoList.size()) {
            return;
        }

        if (lastPos != -1) {
            int examId = listVideoAdapter.videoList.get(curPos).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                boolean isContain = false;
                for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                    if (Objects.equals(bean.getExamIdStr(), String.valueOf(examId))) {
                        isContain = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Out-of-range positions give false; otherwise the check runs under the same lock that
     * getVideoOrder and removeLastIntervalResumeIds use.
     */
    private boolean isAlreadyResumeVideoId(int carPos) {
        if (carPos < 0 || carPos >= listVideoAdapter.videoList.size()) {
            return false;
        }
        int examId = listVideoAdapter.videoList.get(carPos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    /**
     * Called from onPause; it writes the unanswered list and then commits the store.
     */
    private void saveVideoMessage() {
        PreferenceStore pref = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        setNonAnswerListSp(pref);
        pref.commit2();
    }

    /**
     * The flags are set only when the action bean resolves. If no order is known yet, the callback
     * waits in waitgetVideoOrder and the flags stay unchanged until it runs.
     */
    private void enterVideo(final int curPos) {
        getVideoActionBean(curPos, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean bean) {
                waitPlayVideo = true;
                waitPlayVideoPos = curPos;
            }
        });
    }

    /**
     * Needs a non-empty answer list, and at least two answers when the first is not correct. For
     * example, if answer 0 has isCorrect false, index 1 is selected. It then requests an action
     * bean for waitPlayVideoPos.
     */
    private void callBackVideoAnswerToWebView(final VideoShowBean bean, final boolean isAutoSkip, final boolean isNewlyStep, final boolean skipNewly) {
        // the correct answer is the first one unless that one is wrong
        int correctIndex = !bean.getAnswerVos().get(0).isCorrect() ? 1 : 0;
        bean.getAnswerVos().get(correctIndex).select();

        getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean actionBean) {
            }
        });
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * Does nothing while setVideoShow(false) is in effect, so completion or lifecycle events
     * cannot restart a hidden feed.
     */
    private void resumeVideo() {
        if (!isVideoShow) {
            return;
        }

        mVideoView.resume();
    }

    /**
     * Acts only when the holder at curPos is already laid out; findViewHolderForAdapterPosition
     * returns null otherwise, and then nothing starts.
     */
    private void startPlayVideo(int curPos) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(curPos);
        if (viewHolder instanceof VideoViewHolder) {
            // The player is released so the old stream stops. It is then removed from its parent,
            // because an Android View can have only one parent and adding it to another container
            // would throw.
            mVideoView.release();
            VideoPlayerUtils.removeFromParent(mVideoView);

            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(curPos);
            String cacheUrl = MediaPreloader.getInstance(getContext()).getCachedPath(videoShowBean.getPlayUrl());

            StringDecoder.decode(new byte[]{},
        new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
        new byte[]{}) + curPos + StringDecoder.decode(new byte[]{},
        new byte[]{}) + cacheUrl;

            mVideoView.setUrl(cacheUrl);
            // The cached path is what plays; the remote play URL is passed separately as the
            // origin URL.
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());

            mController.addControlComponent(((VideoViewHolder) viewHolder).videoControlView, true);
            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    /**
     * Copies the ids under the lock, so the returned array does not change when later fetches add
     * ids.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * isCut is forwarded to the holder and tells a page switch apart from a lifecycle or
     * visibility pause.
     */
    private void pausePage(int pausePos, boolean isCut) {
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (viewHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) viewHolder).onPause(isCut);
        }
    }

    /**
     * When isCut is true, the holder is resumed, playback restarts from the start on the new page,
     * and onPageChanged runs even if no holder was found. When it is false, only the existing
     * player is resumed.
     */
    private void resumePage(int resumePos, boolean isCut, boolean postDelay) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isCut) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                videoViewHolder.onResume(isCut);
                startPlayVideo(resumePos);
            } else {
                resumeVideo();
            }
        }

        if (isCut) {
            // postDelay reaches onPageChanged as its isByCmd argument.
            onPageChanged(mCurPos, resumePos, postDelay);
        }
    }

    /**
     * The oldest id is dropped before each add once the list holds 100, so it never grows past
     * 100. With 99 stored and 3 added, the first add makes 100 and each later add removes one and
     * then adds one.
     */
    private void saveRecentVideoIds(List<VideoShowBean> addVideos) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videoShowBean : addVideos) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    /**
     * Restored items are inserted at the start and announced with notifyItemRangeInserted. A fetch
     * happens only if the list is still empty afterwards, whether restoration was off, nothing was
     * stored, or parsing gave null.
     */
    private void getData() {
        if (isSaveList) {
            PreferenceStore cache = PreferenceStore.openCacheStore(AppHelper2.getApplication());
            String videoMessageListStr = cache.getString(StringDecoder.decode(new byte[]{},
        new byte[]{}), "");
            if (!TextUtils.isEmpty(videoMessageListStr)) {
                List<VideoShowBean> videoMessages = JSON.parseArray(videoMessageListStr, VideoShowBean.class);
                if (videoMessages != null) {
                    StringDecoder.decode(new byte[]{},
        new byte[]{});
                    StringDecoder.decode(new byte[]{},
        new byte[]{});
                    videoMessages.size();
                    listVideoAdapter.videoList.addAll(videoMessages);
                    listVideoAdapter.notifyItemRangeInserted(0, videoMessages.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }

        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * If a fetch is already running, the call is ignored. isFresh true replaces the list, and
     * false appends to it.
     */
    public void requestData(final boolean isFresh) {
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;

        DramaNetModel.Companion.getInstance().fetchDefault(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                isNewly = false;
                NextGroupResp resp = JSON.parseObject(String.valueOf(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
        new byte[]{}))), NextGroupResp.class);

                // An empty or missing payload leaves the list unchanged and only stops the refresh
                // spinner.
                if (resp == null || resp.getVideoExamVos() == null || resp.getVideoExamVos().isEmpty()) {
                    ThreadUtils2.runOnMainThread(() -> {
                        if (isFresh) {
                            onRefreshComplete();
                        }
                    });
                } else {
                    if (isFresh) {
                        // Only after a page has been entered does a refresh report an action for
                        // waitPlayVideoPos before the list is replaced.
                        if (mCurPos != -1) {
                            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                            if (viewHolder instanceof VideoViewHolder) {
                                boolean isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
                            }
                            getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                                @Override
                                public void onResult(VideoActionBean value) {

                                }

                            });
                        }

                        // Pending preloads are cancelled because the list they were started for is
                        // about to be replaced.
                        MediaPreloader.getInstance(getContext()).cancelAll();
                        ThreadUtils2.runOnMainThread(() -> setRefreshData(resp));
                    } else {
                        StringDecoder.decode(new byte[]{},
        new byte[]{});
                        StringDecoder.decode(new byte[]{},
        new byte[]{});
                        // The size is captured before posting, so the insert range begins at the
                        // old end: with 10 items and 5 new, notifyItemRangeInserted(10, 5).
                        int lastDataSize = listVideoAdapter.videoList.size();
                        ThreadUtils2.runOnMainThread(() -> {
                            appendData(resp, lastDataSize);
                        });
                    }

                    // Ids are recorded for both refresh and append responses.
                    saveRecentVideoIds(resp.getVideoExamVos());
                }
                isRequestData = false;
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                isRequestData = false;
                StringDecoder.decode(new byte[]{},
        new byte[]{});
                // The message result is discarded here; the toast below reads it again.
                volleyError.getMessage();

                ThreadUtils2.runOnMainThread(() -> {
                    if (isFresh) {
                        onRefreshComplete();
                    }
                    ToastUtil.show(getContext(), volleyError.getMessage());
                });
            }
        });
            
        } catch (Exception e) {
            // Handles exceptions thrown while the request is being started: it resets the guard
            // and stops the spinner on the main thread.
            e.printStackTrace();
            isRequestData = false;
            ThreadUtils2.runOnMainThread(this::onRefreshComplete);
        }
    }

    /**
     * Rejects the current position and any position outside 0 to itemCount - 1. The finger state
     * of the old page is read before pausePage, because resumePage hands it on to onPageChanged.
     */
    private void scrollToPosByCmd(final int position, boolean scrollByCmd) {
        if (mCurPos == position || position < 0 || position > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{},
        new byte[]{});
            String err = StringDecoder.decode(new byte[]{},
        new byte[]{}) + position;
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        boolean isShowFinger = false;
        if (viewHolder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
        }

        pausePage(mCurPos, true);

        // A command scroll animates, and any other call jumps. resumePage runs straight after, so
        // playback starts only if the target holder is already bound.
        if (scrollByCmd) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        resumePage(position, true, isShowFinger);

        // Prefetches when the target is within two of the last item. With itemCount 10, position 7
        // gives 7 - 9 = -2 and fetches, while position 6 gives -3 and does not.
        if (position - (listVideoAdapter.getItemCount() - 1) >= -2) {
            requestData(false);
        }
    }

    /**
     * Walks back from the last item to the current one and stops at the first answered item;
     * addFirst keeps type-1 items in list order. With size 6 and mCurPos 2, if item 5 is an
     * unanswered type 1, item 4 is type 2, and item 3 is answered, only item 5 is saved.
     */
    private void setNonAnswerListSp(PreferenceStore defaultSharedPreference) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        LinkedList<VideoShowBean> nonAnswerList = new LinkedList<>();
        // Treats a mCurPos of -1 as 0, so the scan covers the whole list before any page is
        // entered.
        int curPos = Math.max(mCurPos, 0);
        if (isSaveList) {
            for (int i = listVideoAdapter.videoList.size() - 1; i >= curPos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }

                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    nonAnswerList.addFirst(listVideoAdapter.videoList.get(i));
                }
            }

            if (nonAnswerList.isEmpty()) {
                // With nothing to save, the stored value is cleared so getData's TextUtils.isEmpty
                // check skips restoring next time.
                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{},
        new byte[]{}), "");
            } else {
                String json = JSON.toJSONString(nonAnswerList);
                String contentSize = StringDecoder.decode(new byte[]{},
        new byte[]{}) + json;

                defaultSharedPreference.putString(StringDecoder.decode(new byte[]{},
        new byte[]{}), json);
            }
        }
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    /**
     * Runs on the main thread; the adapter's setData replaces the current list.
     */
    private void setRefreshData(NextGroupResp resp) {
        listVideoAdapter.setData(resp.getVideoExamVos());
        onRefreshComplete();
    }

    /**
     * Must run after lastDataSize was read from the same list, so that the notified range matches
     * the appended items.
     */
    private void appendData(NextGroupResp resp, int lastDataSize) {
        listVideoAdapter.videoList.addAll(resp.getVideoExamVos());
        listVideoAdapter.notifyItemRangeInserted(lastDataSize, resp.getVideoExamVos().size());
    }

    /**
     * Removes up to answerInterval of the newest entries using the descending iterator. With
     * answerInterval 3, five entries become two, and two entries become none.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            int removeCount = 0;
            while (removeCount < answerInterval && iterator.hasNext()) {
                iterator.next();
                iterator.remove();
                removeCount++;
            }
        }
    }

    /**
     * Walks back from just before scrollToPos and counts unanswered type-1 items until an answered
     * one is reached. Each count at or above answerInterval sets returnPos to scrollToPos - score.
     * With scrollToPos 10, interval 2, items 9 to 7 type-1 unanswered and item 6 answered, the
     * result is 7. If fewer items are counted than answerInterval, the result is -1.
     */
    private int getReturnPos(int scrollToPos) {
        int returnPos = -1;
        int score = 0;
        for (int i = scrollToPos - 1; i >= 0; i--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(i);
            if (videoShowBean.getType() == 1) {
                if (videoShowBean.isAlreadyAnswer()) {
                    break;
                }
                score++;
                if (score >= answerInterval) {
                    returnPos = scrollToPos - score;
                }
            }
        }

        return returnPos;
    }

    /**
     * The first entry, reached through resumePage(0) while mCurPos is -1, skips the leave report,
     * sets mCurPos to 0 and enters page 0.
     */
    private void onPageChanged(int lastPos, int curPos, boolean isByCmd) {
        addResumeBean(lastPos, curPos);

        // Resuming page 0 while already on page 0 still enters the video again, unlike other
        // repeated positions, which return below.
        if (lastPos == 0 && curPos == 0) {
            enterVideo(mCurPos);
            return;
        }

        if (lastPos == curPos) {
            return;
        }

        if (lastPos != -1) {
            getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean value) {

                }

            });
        }

        // mCurPos moves only after the leave report is requested, so waitPlayVideoPos and the
        // lookups above still refer to the previous page.
        mCurPos = curPos;
        enterVideo(curPos);
    }

    /**
     * On a scroll return, it trims the newest resume entries, resumes returnPos and shows the
     * answer guide. Otherwise it waits until the component provider is ready, resumes page 0 on
     * the main thread, and only then sets isLaunchStatus.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getProvider().runWhenReady(() -> {
                ThreadUtils2.runOnMainThread(() -> {
                    resumePage(0, true, false);
                    isLaunchStatus = true;
                });
            });
        }
    }

    /**
     * Selecting the current page again is ignored. When the last page is selected, an append fetch
     * starts.
     */
    @Override
    public void onPageSelected(boolean isTikTok, int curPos, boolean isLastPage) {
        if (mCurPos == curPos) {
            return;
        }

        pageSelect(isTikTok, curPos);

        if (isLastPage) {
            requestData(false);
        }
    }

    /**
     * The finger state of the page being left is read before it is paused, and is passed to
     * resumePage as postDelay.
     */
    private void pageSelect(boolean isTikTok, int selectPos) {
        StringDecoder.decode(new byte[]{},
        new byte[]{});
        final String err = StringDecoder.decode(new byte[]{},
        new byte[]{}) + mCurPos
                + StringDecoder.decode(new byte[]{},
        new byte[]{}) + selectPos;

        boolean showFinger = false;
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (viewHolder instanceof VideoViewHolder) {
                showFinger = ((VideoViewHolder) viewHolder).isShowFinger();
            }
        }

        pausePage(mCurPos, true);
        resumePage(selectPos, true, showFinger);
    }

    @Override
    public void onInfoRenderingStart() {
    }

    @Override
    public void onPlayStateChanged(int state) {
        switch (state) {
            // error
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }

                    });
                }
                break;
            // playing
            case 3:
                // If the host paused while playback was starting, a player that reaches the
                // playing state is paused straight away.
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }

                    });
                }
                break;
            // playback completed
            case 5:
                // On completion, resumeVideo is called; it does nothing while the feed is hidden.
                resumeVideo();
                break;
            default:
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * The flag is set first so that a player reaching the playing state afterwards is paused. The
     * unanswered list is saved on every pause.
     */
    @Override
    public void onPause() {
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        // Before launch completes, resuming would act on a page that was never started, so it is
        // skipped.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        // Passes the event to SwipeRefreshLayout's normal dispatch; the boolean result is not
        // used.
        super.dispatchTouchEvent(ev);
        return;
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the shared player and the adapter and drops the WebView reference after the
        // superclass detach.
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);

        mVideoView.release();
        listVideoAdapter.onDestroy();

        webView = null;
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    @Override
    public void videoGuideAnswer(boolean isShow) {
        // Acts only when the current page's holder is bound.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (isShow) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }
    }

    @Override
    public void resetVideoAnswer() {
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).resetAnswer();
        }
    }

    @Override
    public void setVideoShow(boolean isShow) {
        // The flag is set before resuming because resumeVideo checks it.
        isVideoShow = isShow;

        if (isShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void pageSelect(boolean isNextPage, boolean isLastPage, int pos) {
        // The interface's second flag arrives in pageSelectByCmd as isScrollBack.
        pageSelectByCmd(isNextPage, isLastPage, pos);
    }

    public void pageSelectByCmd(boolean isNext, boolean isScrollBack, int pos) {
        StringDecoder.decode(new byte[]{},
        new byte[]{});
        final String err = StringDecoder.decode(new byte[]{},
        new byte[]{}) + isNext
                + StringDecoder.decode(new byte[]{},
        new byte[]{}) + isScrollBack
                + StringDecoder.decode(new byte[]{},
        new byte[]{}) + pos;

        // Next takes priority over back, and with neither flag set nothing happens. Bounds are
        // enforced by scrollToPosByCmd, so going back from page 0 asks for -1 and is rejected.
        if (isNext) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (isScrollBack) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * Builds the bean only after an order is available, so the callback may run synchronously or
     * wait in waitgetVideoOrder. For a position past the end of the list, examId stays empty and
     * hasAd stays null.
     */
    private void getVideoActionBean(final int curPos, BooleanCallback<VideoActionBean> callback) {
        getVideoOrder(curPos, new BooleanCallback<Long>() {
            @Override
            public void onResult(Long order) {
                // Negative positions map to item 0, although getVideoOrder has already given order
                // 0 for them.
                int position = curPos < 0 ? 0 : curPos;

                String eventType = StringDecoder.decode(new byte[]{},
        new byte[]{});
                String eventValue = StringDecoder.decode(new byte[]{},
        new byte[]{});

                Boolean hasAd = null;
                String examId = "";
                if (position < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
                    examId = StringDecoder.decode(new byte[]{},
        new byte[]{}) + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                }

                VideoActionBean actionBean = new VideoActionBean(eventType, examId, eventValue, examId, order, hasAd);
                callback.onResult(actionBean);
            }

        });
    }

    /**
     * Out-of-range positions get order 0 synchronously. Otherwise the callback either receives the
     * stored order at once or is queued under the position.
     */
    private void getVideoOrder(final int pos, final BooleanCallback<Long> callback) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            callback.onResult(0L);
            return;
        }

        synchronized (alreadyResumeVideoIdLock) {
            // Removes at most one old entry per call, so the list is held near 100 rather than
            // trimmed to it.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }

            int examId = this.listVideoAdapter.videoList.get(pos).getExamId();
            AlreadyResumeVideoBean resumeBean = null;
            for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                // Matches by comparing the exam id as a string with each entry's string id.
                if (Objects.equals(bean.getExamIdStr(), String.valueOf(examId))) {
                    resumeBean = bean;
                    break;
                }
            }

            if (resumeBean == null) {
                List<BooleanCallback<Long>> bcs = null;
                // Also covers a key that is present but mapped to null, so the add below always
                // has a list; repeated calls for the same position add duplicate callbacks.
                if (!waitgetVideoOrder.containsKey(pos)) {
                    bcs = new ArrayList<>();
                    waitgetVideoOrder.put(pos, bcs);
                } else {
                    bcs = waitgetVideoOrder.get(pos);
                    if (bcs == null) {
                        bcs = new ArrayList<>();
                        waitgetVideoOrder.put(pos, bcs);
                    }
                }
                bcs.add(callback);
            } else {
                // The callback runs while this object's lock is held. Java monitors are reentrant,
                // so a callback that calls back in on the same thread does not block.
                callback.onResult(resumeBean.getOrder());
            }
        }
    }

    @Override
    public void setUserLabel(String label, String gender) {
    }
}
