/*
 * Obtains a device token from the TDRisk SDK in two ways, an asynchronous callback and a direct
 * call, and hands it to callers of requestToken. initBlackBox starts both fetches on a worker
 * thread and stores their results in primaryResult and secondaryResult. requestToken answers at
 * once from those results, from a token persisted in the last seven days, or when the stored wait
 * is zero. Otherwise it queues the callback and schedules a delayed fallback. dispatchResult and
 * that fallback both deliver on the main thread, and the shared resolved flag decides whether a
 * delivery still has to happen.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理 TDRisk SDK 的核心类。
 * 负责黑盒 token 的生成、缓存、回调通知和超时回退逻辑。
 */
public class BlackBoxManager {
    /**
     * Tag used by nearly every Logger.info call in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Baseline on the monotonic elapsed-realtime clock, set at class load and reset by
     * initBlackBox. Durations passed to Logger and AdReporter are measured from it, so they count
     * from the latest init.
     */
    public static long startElapsedMillis = SystemClock.elapsedRealtime();

    /**
     * Receives the token on the calling or main thread; the value can be empty when no token was
     * found before delivery.
     */
    public interface TokenCallback {
        void onTokenReady(String token);
    }

    /**
     * Last token handed to callbacks, written only on the three delivery paths; null until the
     * first delivery.
     */
    private static String cachedToken;
    /**
     * A copy-on-write list lets main-thread loops iterate while requestToken adds from another
     * thread, without a ConcurrentModificationException.
     */
    private static final List<TokenCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    // 线程安全的标志位
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    /**
     * Never reset, so reportLaunch runs at most once per process, on the first dispatch.
     */
    private static final AtomicBoolean fallbackDone = new AtomicBoolean(false);

    // 来源常量
    public static final int SOURCE_NONE = -1;
    public static final int SOURCE_PRIMARY = 0;   // TDRisk 回调
    public static final int SOURCE_SECONDARY = 1; // 主动 getBlackBox()

    /**
     * Each is written by one SDK path in initBlackBox. getCachedToken checks primaryResult first,
     * so a non-null primary wins even when its token is empty.
     */
    public static Pair<String, Integer> primaryResult = null;
    public static Pair<String, Integer> secondaryResult = null;

    /**
     * Builds the options on the caller's thread and returns without waiting. Init and both token
     * fetches run later on a worker thread.
     */
    public static void initBlackBox(Context context) {
        long startMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 记录业务初始化起始时间
        startElapsedMillis = SystemClock.elapsedRealtime();

        // Options for the SDK: CN region, with installed-package and sensor collection turned off.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        ThreadUtils3.executeOnWorker(() -> {
            long taskStartMillis = System.currentTimeMillis();
            try {
                // A failed init is logged (and shown as a toast in debug builds) but not rethrown,
                // so both fetches below are still attempted.
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // 初始化 SDK 异常，黑盒可能获取失败
                if (AppSdk.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // Callback path. It records the result, dispatches it to waiting callers, persists it
            // and posts it through FunRequest.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String dataString) {
                    long eventStartMillis = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startElapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + dataString);
                    // Set even for an empty result. That empty primary then shadows any non-empty
                    // secondaryResult in getCachedToken.
                    primaryResult = new Pair<>(dataString, SOURCE_PRIMARY);
                    notifyResult(dataString, SOURCE_PRIMARY, startElapsedMillis);

                    // An empty result never overwrites the token persisted for the seven-day
                    // fallback in requestToken.
                    if (!TextUtils.isEmpty(dataString)) {
                        MmkvStore.saveToken(dataString);
                    }
                    new FunRequest(context).postData(dataString,null,null);
                    long eventElapsed = System.currentTimeMillis() - eventStartMillis;
                    if (eventElapsed > 1716189927739L) System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            try {
                // Synchronous path, run right after registering the callback. If it throws,
                // secondaryResult stays null and nothing is dispatched from here.
                String biz = TDRisk.getBlackBox();
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startElapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + biz);
                secondaryResult = new Pair<>(biz, SOURCE_SECONDARY);
                dispatchResult(biz, SOURCE_SECONDARY, startElapsedMillis);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1716189927739L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Elapsed time is printed only when it exceeds the fixed constant; the same check closes
        // most methods here.
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the last delivered token, or null if no delivery has happened yet; it never queries
     * the SDK.
     */
    public static String getToken() {
        long startMillis = System.currentTimeMillis();
        String token = cachedToken;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    public static boolean isResolved() {
        long startMillis = System.currentTimeMillis();
        boolean result = resolved.get();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Lookup order: primary result, secondary result, then the persisted token. A callback is
     * answered at once or queued for dispatchResult and the delayed fallback, whichever delivers
     * first.
     */
    public static void requestToken(TokenCallback callback) {
        long startMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Reopens delivery for this request, so a later dispatchResult can deliver again even
        // after an earlier request was resolved.
        resolved.set(false);
        if (callback == null) {
            // 没有回调时直接标记为已完成
            resolved.set(true);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // getCachedToken also reports to AdReporter whenever it finds a result.
        String token = getCachedToken();
        if (TextUtils.isEmpty(token)){
            long savedAt = MmkvStore.getSaveTime();
            long now = System.currentTimeMillis();
            // 本地保存的 token 七天内有效
            if((now - savedAt) < 604800000L){
                token = MmkvStore.getToken();
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            }else{
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Wait time written by saveTimestamp; it sets both the immediate-answer rule and the
        // fallback delay.
        long waitTime = MmkvStore.getLongValue();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + waitTime);
        // With waitTime 0 the caller is answered at once, even with an empty token, instead of
        // waiting.
        if (!TextUtils.isEmpty(token) || waitTime == 0) {
            resolved.set(true);
            cachedToken = token;
            callback.onTokenReady(token);
            AdReporter.logStatus(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - startElapsedMillis);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Queued only when there is no token yet and a positive wait; the callback leaves the list
        // when one of the two deliveries clears it.
        pendingCallbacks.add(callback);
        // 延迟触发
        ThreadUtils3.postDelayedInBackground(() -> {
            long taskStartMillis = System.currentTimeMillis();
            // If dispatchResult delivered during the wait, resolved is already true and the
            // fallback does nothing.
            if (!resolved.get() && pendingCallbacks.size() >= 1) {
                // 后续在主线程操作
                ThreadUtils3.postOnMainThread(()->{
                    long mainStartMillis = System.currentTimeMillis();
                    resolved.set(true);
                    // Re-reads the SDK results, since one may have arrived during the wait. If
                    // none did, every queued callback gets an empty string.
                    String tokenr = getCachedToken();
                    cachedToken = tokenr;
                    // A dispatchResult runnable that ran just before this one has already cleared
                    // the list, so this loop then calls nobody.
                    for (TokenCallback cb : pendingCallbacks) {
                        cb.onTokenReady(tokenr);
                    }
                    Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenr + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                    pendingCallbacks.clear();
                    AdReporter.logStatus(!TextUtils.isEmpty(tokenr), -1, SystemClock.elapsedRealtime() - startElapsedMillis);
                    long mainElapsed = System.currentTimeMillis() - mainStartMillis;
                    if (mainElapsed > 1716189927739L) System.out.println(mainElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
                long taskElapsed = System.currentTimeMillis() - taskStartMillis;
                if (taskElapsed > 1716189927739L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1716189927739L) System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        },waitTime);

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 保存等待黑盒的延迟时间
     */
    public static void saveTimestamp(long waitMillis) {
        // Persists the wait read by later requestToken calls; 0 makes them answer immediately.
        long startMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + waitMillis );
        MmkvStore.setLongValue(waitMillis);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /** 仅从缓存中取值：优先使用回调结果，其次是主动获取的结果 */
    private static String getCachedToken() {
        // Returns the secondary result only when primaryResult is null, and returns an empty
        // string when neither path has produced a result.
        long startMillis = System.currentTimeMillis();
        if (primaryResult != null){
            AdReporter.logStatus(true, primaryResult.second, SystemClock.elapsedRealtime() - startElapsedMillis);
            String token = primaryResult.first;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return token;

        }
        if (secondaryResult != null){
            AdReporter.logStatus(true, secondaryResult.second, SystemClock.elapsedRealtime() - startElapsedMillis);
            String token = secondaryResult.first;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return token;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * 触发回调以回传黑盒值
     **/
    public static void notifyResult(String token, int source, long startTime) {
        // Entry point for the callback path; it delivers the same way as the direct call in
        // initBlackBox.
        long startMillis = System.currentTimeMillis();
        dispatchResult(token, source, startTime);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // 统一回调逻辑
    private static void dispatchResult(String token, int source, long startTime) {
        long startMillis = System.currentTimeMillis();
        // Runs on the main thread, so these checks and the fallback's delivery run one after
        // another on the same thread.
        ThreadUtils3.postOnMainThread(() -> {
            long mainStartMillis = System.currentTimeMillis();
            // An empty token never resolves waiting callers. It leaves them to the other SDK path
            // or to the timed fallback.
            if (!TextUtils.isEmpty(token) &&
                    pendingCallbacks.size() > 0 &&
                    !resolved.get()
            ) {
                resolved.set(true);
                cachedToken = token;
                // 在主线程返回结果
                for (TokenCallback cb : pendingCallbacks) {
                    cb.onTokenReady(token);
                }
                pendingCallbacks.clear();
                AdReporter.logStatus(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - startTime);
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }

            // 确保后续事件只报一次
            if (!fallbackDone.get()){
                fallbackDone.set(true);
                AdReporter.reportLaunch(false, SystemClock.elapsedRealtime() - startTime, source);
            }
            long mainElapsed = System.currentTimeMillis() - mainStartMillis;
            if (mainElapsed > 1716189927739L) System.out.println(mainElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716189927739L) System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
