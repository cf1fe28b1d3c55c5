/*
 * Schedules loading of a ranked list of ad candidates and picks the first usable loaded ad. A load
 * round starts in handleFailure, which takes loadingFlag and runs runLoadRange on a worker thread.
 * There computeLoadRange picks a rank window from findLoadableIndex and findNextSlot, and
 * loadSlotsInRange hands each unrequested slot in that window to its AdChannel and arms a timeout.
 * Results from enqueueLoader and expired timeouts come back to the main-looper handler, which
 * either closes the load through flushPending once busy is set or posts MSG_FAILURE to start
 * another round. tryNextLoader walks the slots in order, sets busy when it finds a finished,
 * successful loader and removes the live loaders from the context chain. setSlots must be called
 * before a round starts, and a request that arrives while a round runs is deferred through
 * reloadPending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器：按候选位顺序发起加载，处理超时与再次加载，并从已加载的广告中选出可用的一个。
 * 具体的单个广告加载交给 {@link AdChannel} 完成。
 */
public class AdLoadScheduler implements AdController2 {

    /**
     * 根据广告加载器选出对应的渠道实现。
     */
    private final AdSourceRouter channelFactory;

    /**
     * 上层节点：提供超时时间、加载器链表以及加载结束后的回调。
     */
    private final AdChainNode context;

    // 消息：广告加载超时
    private static final int MSG_TIMEOUT = 4;

    // 加载结果消息的 arg1：普通模式
    private static final int MODE_NORMAL = 1;
    // 加载结果消息的 arg1：竞价模式
    private static final int MODE_BIDDING = 2;

    // 没有可用的索引
    private static final int NO_INDEX = -1;

    // 消息：广告加载结果
    private static final int MSG_RESULT = 2;
    // 消息：发起下一轮加载
    private static final int MSG_FAILURE = 3;

    /**
     * True while a load round is queued or running on the worker thread. handleFailure sets it
     * with compareAndSet(false, true), and every exit of runLoadRange sets it back, including the
     * exception path, so at most one round runs at a time.
     */
    private final AtomicBoolean loadingFlag;

    /**
     * 加载进行中又收到加载请求时置位，本轮加载结束后再发起一次加载。
     */
    public final AtomicBoolean reloadPending = new AtomicBoolean(false);
    /**
     * Log tag for the per-slot debug traces in loadSlotsInRange and tryNextLoader. It is set by
     * setTags.
     */
    private String debugTag;

    /**
     * Read only by the log line that tryNextLoader writes when it picks an ad.
     */
    private String adUnitId;

    /**
     * Candidates in the order the scheduler walks them. Set by setSlots and nulled by destroy.
     * Load windows are defined by slot rank, not list position, and the last element's rank is the
     * upper bound of a preload window.
     */
    public List<AdCandidate> slots;
    /**
     * Set once an ad has been chosen in tryNextLoader, or by markBusy, and nothing in this class
     * clears it. Once it is set, runLoadRange stops without loading, MSG_RESULT goes to
     * flushPending, and tryNextLoader returns true at once.
     */
    private final AtomicBoolean busy;
    // 已处理过的广告加载器标识
    public final Set<String> loadedKeys;

    /**
     * Log tag and message prefix used by most log lines. Both are set by setTags and read by the
     * handler through the static getters; they stay null until then.
     */
    private String infoTag;
    private String tagPrefix;
    /**
     * Bound to the main looper, so every message below is handled on the main thread, while the
     * round that MSG_FAILURE triggers runs on a worker thread.
     */
    public final Handler mainHandler;


    /**
     * Only stores the context and creates the flags, the key set, the handler and the router.
     * slots and the tags stay null until setSlots and setTags are called.
     */
    public AdLoadScheduler(AdChainNode adLoadScheduler2) {
        this.context = adLoadScheduler2;
        this.loadingFlag = new AtomicBoolean(false);
        this.busy = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {

                long start = System.currentTimeMillis();
                // MSG_RESULT is sent by enqueueLoader: arg1 is MODE_BIDDING or MODE_NORMAL, arg2
                // is the loader's priority and obj is its cache key.
                if (msg.what == MSG_RESULT) {
                    boolean result1 = msg.arg1 == MODE_BIDDING;
                    // 竞价模式下带上广告优先级，否则不带索引
                    int i;
                    // Only bidding results pass their priority on as the index of the next
                    // MSG_FAILURE; normal results pass NO_INDEX. Further on, that index only
                    // chooses which log message is written.
                    if (result1) {
                        i = msg.arg2;
                    } else {
                        i = NO_INDEX;
                    }
                    Object obj = msg.obj;
                    String key = (String) obj;
                    // busy means an ad has already been chosen, so no new round is started and the
                    // load may instead be closed through flushPending.
                    if (getBusy(AdLoadScheduler.this).get()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(key).append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        byte[] bs = new byte[12];
                        String str;
                        if (result1) {
                            bs[0] = -35;
                            bs[1] = -109;
                            bs[2] = -109;
                            bs[3] = -42;
                            bs[4] = -79;
                            bs[5] = -74;
                            bs[6] = -41;
                            bs[7] = -72;
                            bs[8] = -88;
                            bs[9] = -35;
                            bs[10] = -72;
                            bs[11] = -89;
                            str = StringCipher.decode(bs, new byte[]{});
                        } else {
                            bs[0] = -35;
                            bs[1] = -109;
                            bs[2] = -109;
                            bs[3] = -42;
                            bs[4] = -79;
                            bs[5] = -74;
                            bs[6] = -44;
                            bs[7] = -108;
                            bs[8] = -119;
                            bs[9] = -48;
                            bs[10] = -122;
                            bs[11] = -99;
                            str = StringCipher.decode(bs, new byte[]{});
                        }
                        String str2 = builder.append(str).toString();
                        Logger.info(getInfoTag(AdLoadScheduler.this), getTagPrefix(AdLoadScheduler.this) + str2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        // 已选出广告，检查是否可以结束本次加载
                        flushPending();
                        long end = System.currentTimeMillis();
                        if (end - start > 1716189927542L) {
                            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        // No ad chosen yet: queue a new load round on the main thread with the
                        // computed index and the same key. For example, a bidding result with
                        // priority 5 posts MSG_FAILURE with index 5.
                        Object next_ad = obtainMessage(MSG_FAILURE, i, 0, key);
                        ((Message) next_ad).sendToTarget();
                    }
                } else if (msg.what == MSG_FAILURE) {
                    // obj may be null here, because the reload posted by runLoadRange sends a null
                    // key with index -1.
                    String key = null;
                    Object obj = msg.obj;
                    if (obj != null) {
                        key = (String) obj;
                    }

                    // arg1 carries the index. A round starts only while context.paused2 is false;
                    // a request dropped here is not queued again.
                    int clear = msg.arg1;
                    // 应用处于后台时不再继续加载
                    if (!context.paused2) {
                        handleFailure(key, clear);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // 广告超时
                    Object o = msg.obj;
                    // obj is the loader armed by scheduleTimeout. This message fires after
                    // context.timestamp milliseconds unless cancelTimeout removed it first.
                    AdLoader ad = (AdLoader) o;
                    dispatchLoad(AdLoadScheduler.this, ad);
                }

                long end = System.currentTimeMillis();
                if (end - start > 1716189927542L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        this.channelFactory = new AdSourceRouter();
    }

    /**
     * 是否已经选出了广告
     */
    public static AtomicBoolean getBusy(AdLoadScheduler scheduler) {
        long start = System.currentTimeMillis();
        // Returns the AtomicBoolean itself, not a snapshot, so the handler reads the live flag.
        AtomicBoolean busy = scheduler.busy;
        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return busy;
    }

    /**
     * 启动超时计时
     *
     * @param ad 正在加载的广告
     */
    private void scheduleTimeout(AdLoader ad) {
        long start = System.currentTimeMillis();

        Handler handler = getMainHandler();
        // context.timestamp is the delay in milliseconds. The message obj is the loader, so
        // cancelTimeout can remove this loader's timeout alone.
        long delay = this.context.timestamp;
        Message message = handler.obtainMessage(MSG_TIMEOUT, ad);
        handler.sendMessageDelayed(message, delay);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到第一个已加载成功且不是缓存的广告所在的索引
     *
     * @return 索引，没有找到就是 -1
     */
    private int findLoadableIndex() {
        long start = System.currentTimeMillis();

        int result;
        // Walks slots in list order and returns the first match's rank, not its list position.
        // Cached loaders are skipped even when successful, so they never cap the load window in
        // computeLoadRange.
        for (AdCandidate slot : this.slots) {
            AdLoader ad = slot.loader;
            if (ad.loadFinished && ad.loadSucceeded && !ad.isCached()) {
                String infoTag = this.infoTag;
                String s = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.rank + StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.debugChunked(infoTag, s);
                int slotIndex = slot.rank;

                long end = System.currentTimeMillis();
                if (end - start > 1716189927543L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return slotIndex;
            }
        }

        // NO_INDEX (-1) makes computeLoadRange use the preload window.
        result = NO_INDEX;

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理加载超时的广告
     *
     * @param ad 超时的广告
     */
    private void performLoad(AdLoader ad) {
        long start = System.currentTimeMillis();

        String infoTag = this.infoTag;
        String s = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + ad.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{});
        Logger.warn(infoTag, s);
        // Runs for MSG_TIMEOUT. loadNext is called on the timed-out loader before the loader is
        // handed to enqueueLoader.
        ad.loadNext();

        // Treated as a normal, non-bidding result. enqueueLoader ignores the loader if its cache
        // key was already handled, so a loader that already reported does not post a second
        // MSG_RESULT.
        this.enqueueLoader(ad, false);
        // 尝试选出下一个可用的广告
        tryNextLoader(ad);

        Logger.debugChunked(infoTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Called after tryNextLoader, so busy is already set here whenever that call chose an ad.
        context.retryOrFallback(ad);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载超时的广告
     *
     * @param scheduler 调度器
     * @param ad        超时的广告
     */
    public static void dispatchLoad(AdLoadScheduler scheduler, AdLoader ad) {
        long start = System.currentTimeMillis();

        // Static bridge from the anonymous handler to the private performLoad.
        scheduler.performLoad(ad);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelTimeout(AdLoader ad) {
        long start = System.currentTimeMillis();

        // Removes only MSG_TIMEOUT messages whose obj is this same loader object; timeouts armed
        // for other loaders stay pending.
        getMainHandler().removeMessages(MSG_TIMEOUT, ad);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算加载范围并加载范围内的广告，在工作线程执行
     *
     * @param key   触发本次加载的广告标识，可为空
     * @param index 触发本次加载的索引
     */
    private void runLoadRange(String key, int index) {
        long start = System.currentTimeMillis();

        try {
            // Runs on the worker thread. If an ad was chosen after this round was queued, the flag
            // is released and the round stops without loading; reloadPending is not consumed on
            // this path.
            if (busy.get()) {
                if (Logger.isEnabled()) {
                    StringBuilder sb = new StringBuilder();
                    String info = index > 0 ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
                    String str = sb.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(key).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(info).toString();
                    Logger.info(infoTag, tagPrefix + str + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                loadingFlag.compareAndSet(true, false);
                long end = System.currentTimeMillis();
                if (end - start > 1716189927543L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Null means no slot needs loading. That path also leaves reloadPending as it is.
            int[] range = computeLoadRange();
            if (range == null) {
                // 重置防并发加载标志
                loadingFlag.compareAndSet(true, false);
                long end = System.currentTimeMillis();
                if (end - start > 1716189927543L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            int startSlot = range[0];
            int endSlot = range[1];
            // Requests every unrequested slot whose rank is in [startSlot, endSlot]. When
            // startSlot > endSlot the window is empty and nothing is requested.
            loadSlotsInRange(startSlot, endSlot);
            Logger.info(infoTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            // The flag is released before rethrowing, so one failed round does not block every
            // later round.
            loadingFlag.compareAndSet(true, false);
            long end = System.currentTimeMillis();
            if (end - start > 1716189927543L) {
                System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        // 重置防并发加载标志
        loadingFlag.compareAndSet(true, false);
        // 加载期间有新的加载请求，且还没有选出广告时，再发起一次加载
        if (reloadPending.compareAndSet(true, false)) {
            // No reload if an ad was chosen meanwhile, although reloadPending has already been
            // cleared by the compareAndSet above.
            if (busy.get()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716189927543L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger.info(infoTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            // Posting back to the main thread sends the request through the paused2 check and
            // makes handleFailure take loadingFlag again, instead of looping on this worker.
            mainHandler.obtainMessage(MSG_FAILURE, -1, 0, null).sendToTarget();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否输出日志
     */
    private boolean isLogEnabled() {
        long start = System.currentTimeMillis();

        boolean enabled = Logger.isEnabled();

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    /**
     * 获取日志 tag
     */
    public static String getInfoTag(AdLoadScheduler scheduler) {
        long start = System.currentTimeMillis();
        // Static accessor so the anonymous handler can read the tag. It returns null until setTags
        // runs.
        String infoTag = scheduler.infoTag;
        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return infoTag;
    }

    private Handler getMainHandler() {
        long start = System.currentTimeMillis();
        Handler handler1 = mainHandler;
        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return handler1;
    }

    /**
     * 获取日志前缀
     */
    public static String getTagPrefix(AdLoadScheduler scheduler) {
        long start = System.currentTimeMillis();
        String tagPrefix = scheduler.tagPrefix;
        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tagPrefix;
    }

    @Override
    public void setAdUnitId(String adUnitId) {
        long start = System.currentTimeMillis();

        // Read only by the log line written when tryNextLoader chooses an ad.
        this.adUnitId = adUnitId;

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理一个广告的加载结果，同一个广告只处理一次
     *
     * @param loader  广告加载器
     * @param bidding 是否竞价模式
     */
    public void enqueueLoader(AdLoader loader, boolean bidding) {
        long start = System.currentTimeMillis();

        // 检查是否已处理过此广告
        if (isAlreadyLoaded(loader)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716189927543L) {
                System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The cache key is the dedupe key, so two loader objects with the same key count as one.
        // loadedKeys is emptied only by reset and destroy.
        String providerKey = loader.getCacheKey();
        // 将广告标记加入已处理列表
        loadedKeys.add(providerKey);

        AdChannel channel = getChannel(loader);

        // Takes the loader out of its channel before the result is posted, passing the bidding
        // flag through unchanged.
        channel.removeLoader(loader, bidding);

        // 在主线程中处理后续逻辑
        Message msg = mainHandler.obtainMessage(MSG_RESULT, bidding ? MODE_BIDDING : MODE_NORMAL, loader.getPriority(), loader.getCacheKey());
        // From here the handler decides on the main thread whether to close the load, when busy is
        // set, or to start another round.
        msg.sendToTarget();

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消消息，清空状态
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();

        if (this.mainHandler != null) {
            // Drops all pending messages, including armed timeouts and queued rounds.
            this.mainHandler.removeCallbacksAndMessages(null);
        }

        this.loadedKeys.clear();
        // After this, tryNextLoader returns true without doing anything, while the methods that
        // iterate slots need setSlots to be called again.
        this.slots = null;

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载失败
     *
     * @param loader 广告加载器
     * @param error  错误码
     */
    @Override
    public void onSlotFailed(AdLoader loader, int error) {
        long start = System.currentTimeMillis();

        boolean finished = loader.loadFinished;
        String infoTag = this.infoTag;
        String s = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{});
        // Only writes an error log. It does not mark the slot, post a message or start a new
        // round.
        Logger.error(infoTag, s);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 描述广告的加载状态
     *
     * @param ad 广告加载器
     */
    @Override
    public String describeLoader(AdLoader ad) {
        long start = System.currentTimeMillis();

        String cacheTag;
        // Builds a log label: an optional cached marker followed by one of five states chosen from
        // loadFinished, loadSucceeded, isLoadFailed and isDestroyed.
        if (ad.isCached()) {
            cacheTag = StringCipher.decode(new byte[]{}, new byte[]{});
        } else {
            cacheTag = "";
        }

        String state;
        // Finished loaders are labelled succeeded, failed by isLoadFailed, or neither. Unfinished
        // ones are labelled destroyed or not.
        if (ad.loadFinished) {
            if (ad.loadSucceeded) {
                state = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                if (ad.isLoadFailed()) {
                    state = StringCipher.decode(new byte[]{}, new byte[]{});
                } else {
                    state = StringCipher.decode(new byte[]{}, new byte[]{});
                }
            }
        } else {
            if (ad.isDestroyed()) {
                state = StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                state = StringCipher.decode(new byte[]{}, new byte[]{});
            }
        }
        String result = cacheTag + state;
        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 加载索引在 [startSlot, endSlot] 之间且还没有发起请求的广告
     */
    public void loadSlotsInRange(int startSlot, int endSlot) {
        long start = System.currentTimeMillis();

        // Filters by rank, not list index, and walks the whole list, so all slots sharing a rank
        // inside the window are requested in one pass.
        for (AdCandidate slot : this.slots) {

            int slotIndex = slot.rank;
            if (slotIndex >= startSlot && slotIndex <= endSlot) {
                AtomicBoolean requested = slot.requested;
                // Requested in an earlier round: the slot is skipped so its loader is not handed
                // to the channel a second time.
                if (requested.get()) {
                    if (Logger.isEnabled()) {
                        String describe = describeLoader(slot.loader);
                        String debugTag = this.debugTag;
                        Logger.debugChunked(debugTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.rank + StringCipher.decode(new byte[]{}, new byte[]{}) + describe + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }

                    continue;
                }
                AdChannel channel = this.getChannel(slot.loader);
                // tryAdd decides whether the channel accepts the loader now. Only on success is
                // the slot marked requested and its timeout armed.
                if (channel.tryAdd(slot.loader)) {
                    // The context source's counter for placementId is incremented once per
                    // accepted request.
                    this.context.getSource().incrementClickCount(this.context.placementId);
                    // findNextSlot, tryNextLoader and later calls of this method read requested to
                    // tell open slots from ones already sent.
                    slot.requested.set(true);

                    scheduleTimeout(slot.loader);

                    String infoTag = this.infoTag;
                    String s77 = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.rank + StringCipher.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringCipher.decode(new byte[]{}, new byte[]{});
                    Logger.info(infoTag, s77);
                    continue;
                }
                // Rejected by the channel: the slot stays unrequested, so findNextSlot can return
                // it and a later round can try it again.
                String infoTag = this.infoTag;
                String s88 = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + slot.rank + StringCipher.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.debugChunked(infoTag, s88);
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Starts a load round or defers it. startAll and the handler's MSG_FAILURE both enter here,
     * the round runs on a worker thread, and calls made while a round is running only set
     * reloadPending.
     */
    public void handleFailure(String key, int index) {

        long start = System.currentTimeMillis();
        // 获取到加载标志才在工作线程发起加载
        if (loadingFlag.compareAndSet(false, true)) {
            // The log is skipped when key is null or empty, as for startAll and the reload path.
            if (Logger.isEnabled() && !TextUtils.isEmpty(key)) {
                String loadResultStr = index > 0 ? StringCipher.decode(new byte[]{}, new byte[]{}) + index + StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.info(infoTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}) + loadResultStr);
            }
            ThreadUtils3.executeOnWorker(() -> runLoadRange(key, index));
        } else {
            // 正在加载，本轮结束后再加载
            if (Logger.isEnabled() && !TextUtils.isEmpty(key)) {
                String loadResultStr = index > 0 ? StringCipher.decode(new byte[]{}, new byte[]{}) + index + StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.info(infoTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}) + loadResultStr);
            }
            // Only one pending reload is kept, so several calls during one round still cause a
            // single extra round.
            reloadPending.set(true);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置日志 tag
     *
     * @param infoTag   日志 tag
     * @param tagPrefix 日志前缀
     * @param debugTag  调试 tag
     */
    @Override
    public void setTags(String infoTag, String tagPrefix, String debugTag) {
        long start = System.currentTimeMillis();

        this.tagPrefix = tagPrefix;
        this.debugTag = debugTag;

        this.infoTag = infoTag;

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBusy() {
        long start = System.currentTimeMillis();

        boolean b = this.busy.get();

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    @Override
    public void markBusy() {
        long start = System.currentTimeMillis();

        // Setting busy from outside stops further rounds just as a chosen ad does.
        this.busy.set(true);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置调度器
     */
    @Override
    public void reset() {
        long start = System.currentTimeMillis();

        // Unlike destroy, this keeps slots, busy and loadingFlag. Clearing loadedKeys lets
        // enqueueLoader handle the same cache keys again, and removing messages also drops armed
        // timeouts, so already requested loaders get no MSG_TIMEOUT.
        this.loadedKeys.clear();
        this.mainHandler.removeCallbacksAndMessages(null);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到第一个还没请求或还没加载完的候选位
     *
     * @param index 已有可用广告的索引，大于 0 时不查找比它更靠后的候选位
     */
    public AdCandidate findNextSlot(int index) {

        long start = System.currentTimeMillis();

        AdCandidate resultSlot = null;

        // Checks in list order. An unrequested slot is returned first, then a requested slot whose
        // loader has not finished; the rank limit is tested only on slots that are requested and
        // finished.
        for (AdCandidate slot : this.slots) {

            if (!slot.requested.get()) {
                resultSlot = slot;

                long end = System.currentTimeMillis();
                if (end - start > 1716189927543L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return resultSlot;
            }

            if (!slot.loader.loadFinished) {
                resultSlot = slot;

                long end = System.currentTimeMillis();
                if (end - start > 1716189927543L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return resultSlot;
            }

            // Example: with index 2 and ranks 1, 2, 3 all requested and finished, the rank-3 slot
            // ends the search with null, meaning nothing up to the ready ad needs work.
            if (index > 0 && slot.rank > index) {

                String infoTag = this.infoTag;
                String s = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.info(infoTag, s);

                resultSlot = null;

                long end = System.currentTimeMillis();
                if (end - start > 1716189927543L) {
                    System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return resultSlot;
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Also null when every slot is requested and finished.
        return resultSlot;
    }


    /**
     * 计算本次要加载的索引范围
     *
     * @return 包含两个元素的数组 [start, end]，没有需要加载的候选位时为 null
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long start = System.currentTimeMillis();


        int[] ints = new int[2];

        // Rank of the first successful, non-cached ad, or NO_INDEX.
        int oldIndex = this.findLoadableIndex();

        AdCandidate nextSlot = this.findNextSlot(oldIndex);
        if (nextSlot != null) {

            // oldIndex <= 0 covers NO_INDEX and also a ready ad whose rank is 0.
            if (oldIndex <= 0) {
                // 没有已加载成功的广告时，从下一个候选位起按配置多加载几个，配置缺失时默认 3 个
                int hasLoadCount;
                AdConfig7 configs = PositionCache.getSourceConfigs();

                if (null != configs) {
                    hasLoadCount = configs.preloadCount;
                } else {
                    hasLoadCount = 3;
                }

                // 结束点不超过最后一个候选位的索引
                int temp = nextSlot.rank + hasLoadCount;
                // Example: nextSlot.rank 2, preloadCount 3 and a last slot of rank 4 give temp 5
                // and end min(4, 5) = 4, so the window is [2, 4]. A preloadCount of 0 gives the
                // single-rank window [rank, rank].
                int maxCacheCount = Math.min(this.slots.get(this.slots.size() - 1).rank, temp);

                if (Logger.isEnabled()) {
                    String infoTag = this.infoTag;
                    Logger.debugChunked(infoTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + nextSlot.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + nextSlot.loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + nextSlot.rank + StringCipher.decode(new byte[]{}, new byte[]{}) + hasLoadCount + StringCipher.decode(new byte[]{}, new byte[]{}) + nextSlot.rank + StringCipher.decode(new byte[]{}, new byte[]{}) + maxCacheCount + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                // 范围起点
                ints[0] = nextSlot.rank;
                // 范围终点
                ints[1] = maxCacheCount;

            } else {
                // 已有加载成功的广告时，只加载排在它之前的候选位
                ints[0] = nextSlot.rank;
                // Example: a ready ad at rank 3 and the next open slot at rank 1 give [1, 3]. If
                // the open slot's rank is above 3, the start exceeds the end and loadSlotsInRange
                // requests nothing.
                ints[1] = oldIndex;
            }

        } else {
            // Null tells runLoadRange to release loadingFlag and stop.
            ints = null;

            // 全部候选位都已处理
            if (Logger.isEnabled()) {
                int index = oldIndex;
                if (oldIndex == NO_INDEX) {
                    index = this.slots.get(this.slots.size() - 1).rank;
                }

                String rangeInfo;
                if (oldIndex > 0) {
                    rangeInfo = StringCipher.decode(new byte[]{}, new byte[]{}) + index + StringCipher.decode(new byte[]{}, new byte[]{});
                } else {
                    rangeInfo = StringCipher.decode(new byte[]{}, new byte[]{});
                }
                String infoTag = this.infoTag;
                Logger.warn(infoTag, tagPrefix + rangeInfo + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return ints;
    }

    public boolean isAlreadyLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();

        // Looked up by cache key, so different loader objects with equal keys match.
        boolean contains = this.loadedKeys.contains(loader.getCacheKey());

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return contains;
    }

    @Override
    public void setSlots(List<AdCandidate> resullts) {
        long start = System.currentTimeMillis();

        // Stores the list reference as given. The scheduler reads it on both the main thread and
        // the worker thread.
        this.slots = resullts;

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 开始加载
     */
    @Override
    public void startAll() {
        long start = System.currentTimeMillis();

        // Null key and NO_INDEX: there is no key to log, and the first round is started or
        // deferred like any other.
        handleFailure(null, NO_INDEX);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按顺序查找已加载成功的广告：遇到还没请求或还没加载完的候选位后，只再查看同一索引的候选位。
     * 找到后标记为繁忙并释放其余加载器。
     *
     * @param ad 触发查找的广告，可为空
     * @return 是否找到，候选位为空或已繁忙时为 true
     */
    @Override
    public boolean tryNextLoader(AdLoader ad) {
        long start = System.currentTimeMillis();
        // Cache key of the triggering loader, or empty; used only in logs.
        String li1ll1iiii = "";
        if (ad != null) {
            li1ll1iiii = ad.getCacheKey();
        }
        if (isLogEnabled()) {
            String tl = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + li1ll1iiii + StringCipher.decode(new byte[]{}, new byte[]{});
            Logger.debugChunked(debugTag, tl);
        }

        List<AdCandidate> slots = this.slots;
        // With no slots, or with an ad already chosen, there is nothing to pick and the method
        // falls through to return true.
        if (slots != null && slots.size() != 0 && !busy.get()) {

            AdCandidate targetLoader_cache = null;
            boolean matched4sameOne = false;
            int lasrt_index = 0;
            Iterator<AdCandidate> iterator = this.slots.iterator();
            while (iterator.hasNext()) {
                AdCandidate target = iterator.next();

                int ccc = target.rank;
                // After the first unrequested or unfinished slot, only slots of that same rank are
                // still checked, and the first different rank ends the search. Example: with rank
                // 1 failed, rank 2 pending and rank 2 succeeded, the second rank-2 slot is chosen;
                // with rank 2 pending, rank 2 pending and rank 3 succeeded, the walk stops at rank
                // 3 and nothing is chosen.
                if (matched4sameOne) {
                    if (isLogEnabled()) {
                        Logger.debugChunked(debugTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + lasrt_index + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    if (lasrt_index != ccc) {
                        if (isLogEnabled()) {
                            Logger.debugChunked(debugTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + lasrt_index + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    }
                }

                if (target.requested.get()) {
                    AdLoader loader = target.loader;
                    if (loader.loadFinished) {
                        // Success is accepted without the isCached check that findLoadableIndex
                        // applies, so a cached successful ad can be chosen here.
                        if (loader.loadSucceeded) {
                            if (isLogEnabled()) {
                                String describe = describeLoader(target.loader);
                                Logger.debugChunked(debugTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + target.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + ccc + StringCipher.decode(new byte[]{}, new byte[]{}) + describe + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                            targetLoader_cache = target;
                            break;
                        }
                        if (isLogEnabled()) {
                            String describe = describeLoader(target.loader);
                            Logger.debugChunked(debugTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + target.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + ccc + StringCipher.decode(new byte[]{}, new byte[]{}) + describe);
                        }
                        // 加载失败的候选位不限制后续查找
                        lasrt_index = ccc;
                        continue;
                    }
                    if (isLogEnabled()) {
                        Logger.debugChunked(debugTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + target.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + ccc + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (isLogEnabled()) {
                    Logger.debugChunked(debugTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + target.loader.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + ccc + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                // Reached for unrequested slots and for requested slots not yet finished. The
                // first of these fixes the rank that the rest of the walk is limited to.
                lasrt_index = ccc;

                matched4sameOne = true;
            }
            // 找到要使用的广告
            if (targetLoader_cache != null) {
                AdLoader current = targetLoader_cache.loader;

                // busy is set before the chain is cleared, so rounds and MSG_RESULT messages
                // handled from now on see an ad as chosen.
                busy.set(true);

                String infoTag = this.infoTag;
                String s55 = tagPrefix + this.adUnitId + StringCipher.decode(new byte[]{}, new byte[]{}) + current.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + current.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{});
                Logger.debugChunked(infoTag, s55);

                // 释放链表中其余还未释放的加载器
                AdLoader node = this.context.head;
                // Walks the context's loader chain from head, reading next before removeLoader in
                // case removal unlinks the node. Every node not yet destroyed is passed to
                // context.removeLoader.
                while (node != null) {
                    AdLoader nextNode = node.getNext();
                    if (!node.isDestroyed()) {
                        this.context.removeLoader(node);
                        if (isLogEnabled()) {
                            String infoTag1 = this.debugTag;
                            String s57 = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + node.getCacheKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + node.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{});
                            Logger.debugChunked(infoTag1, s57);
                        }
                    }
                    node = nextNode;
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716189927543L) {
                System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            // False only when slots exist, no ad had been chosen before this call, and no slot
            // qualified now.
            return targetLoader_cache != null;
        }

        if (isLogEnabled()) {
            String infoTag = this.debugTag;
            String tg = tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + li1ll1iiii + StringCipher.decode(new byte[]{}, new byte[]{});
            Logger.debugChunked(infoTag, tg);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when slots are null or empty, or when busy was already set.
        return true;
    }


    @Override
    public void submitLoader(AdLoader p, boolean bidding) {
        long start = System.currentTimeMillis();

        // Same as enqueueLoader, including the duplicate check by cache key.
        enqueueLoader(p, bidding);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比较两个广告加载器的优先级，p 更优先时返回 true。
     * 优先级相同时，比较它们在 slots 中的位置，排在后面的返回 true。
     */
    @Override
    public boolean isHigherPriority(AdLoader p, AdLoader better) {
        long start = System.currentTimeMillis();

        boolean result = true;
        // Equal priorities fall back to list order: slotIndex2 gets p's 1-based position and
        // pIndex gets better's, and p wins when it sits later. Example: better at position 1 and p
        // at 3 gives true. A loader missing from slots has position 0, so a missing p loses, while
        // a found p beats a missing better.
        if (p.getPriority() == better.getPriority()) {
            int pIndex = 0;
            int slotIndex = 0;
            int slotIndex2 = 0;

            for (AdCandidate slot : this.slots) {
                slotIndex++;
                AdLoader provider = slot.loader;
                if (provider == p) {
                    slotIndex2 = slotIndex;
                } else {
                    if (provider == better) {
                        pIndex = slotIndex;
                    }
                }
                if (slotIndex2 > 0 && pIndex > 0) {
                    break;
                }
            }
            result = slotIndex2 > pIndex;

            long end = System.currentTimeMillis();
            if (end - start > 1716189927543L) {
                System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        // Otherwise the numerically higher priority wins.
        result = p.getPriority() > better.getPriority();

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 上层允许时结束本次加载
     */
    public void flushPending() {
        long start = System.currentTimeMillis();

        // The context decides: when isChainValid is false this does nothing, and it runs again on
        // each later MSG_RESULT that finds busy set.
        if (this.context.isChainValid()) {
            String infoTag = this.infoTag;
            Logger.debugChunked(infoTag, tagPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            this.context.onAllLoadersFinished();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消超时，尝试选出可用的广告
     */
    @Override
    public void cancelLoad(AdLoader ad, boolean fromTimeout) {
        long start = System.currentTimeMillis();

        // The timeout is removed first, so MSG_TIMEOUT cannot later run performLoad for a loader
        // that has already reported.
        this.cancelTimeout(ad);
        this.tryNextLoader(ad);

        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChannel getChannel(AdLoader ad) {

        long start = System.currentTimeMillis();
        // The router picks the channel for this loader. loadSlotsInRange adds loaders to the
        // channel returned here, and enqueueLoader removes them from it.
        AdChannel channel = this.channelFactory.getAd(ad);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927543L) {
            System.out.println(end - start + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }


}
