package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// --------------------------------------------------------------------------------
// 广告加载调度，管理加载器链与加载回调
// --------------------------------------------------------------------------------
public abstract  class AdLoadController2 extends AdLoaderChain implements Observer {

    public AdChainNode adResponse;

    // 加载流程状态标志
    public boolean enabled;
    public boolean hasShown;
    public boolean canFallback;
    public boolean preloadEnabled;

    public static final int MSG_AD_LOADED = 1;
    public static final int STATUS_NONE = -1;
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long t = System.currentTimeMillis();
            if (message.what == MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) message.obj;
                loadedStates.put(loader, Boolean.TRUE);
                Logger.infoWithFile(AdLoadController2.this.logTag, AdLoadController2.this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoadController2.this.sorted);
            }
            long cost = System.currentTimeMillis() - t;
            if (cost > 1716189927504L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    private AdStrategy strategy;
    private double bidPrice = -1.0;
    private AdLoader cachedLoader;
    private AdLoader previousLoader;
    private boolean isLoading;
    private boolean hasStarted;
    public AdLoader currentLoader;
    public AdLoaderChain nextNode;
    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();

    public boolean isBlocked = false;
    private static final int DEFAULT_RETRY_LIMIT = 25;
    public boolean isCaching;
    private boolean isCompleted = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdLoadController2(Settings2 settings) {
        super(settings);
    }

    private void onResponseReceived(AdChainNode node) {
        long t = System.currentTimeMillis();
        this.adResponse = node;
        this.enabled = true;

        if (node == null) {
            this.canFallback = true;
        } else {
            this.currentLoader = node.getFirstLoader();
            this.canFallback = currentLoader == null;
        }

        // 链路无效且未开启预加载时仅记录日志
        if (!isChainValid() && !preloadEnabled) {
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        } else {
            if (autoRefresh) {
                scheduleLoad();
            } else {
                runInBackground();
            }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927506L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 链上（最多 DEFAULT_RETRY_LIMIT 个）加载器均已结束且无一成功时返回 true
    private boolean isChainReady() {
        long t = System.currentTimeMillis();
        AdLoader node = this.head;
        int retry = DEFAULT_RETRY_LIMIT;
        while (node != null && retry > 0) {
            if (node.loadFinished) {
                if (node.loadSucceeded) {
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                retry--;
                node = node.getNextLoader();
            } else {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        if (retry == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    private void finishLoading() {
        long t = System.currentTimeMillis();
        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            if (topLoader.isBiddingAd() || topLoader.isCacheAd()) {
                linkLoaders(topLoader, currentLoader);
            }
            topLoader.markUsed();
        }

        String topInfo = topLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topInfo, sorted);

        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        onAllLoadersFinished();

        tryFill(topLoader);

        AdLoader postFill = getTopLoader();
        topInfo = postFill != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + postFill.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + postFill.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + postFill.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topInfo, sorted);

        ThreadUtils3.postOnMainThread(this::onLoadSuccess);

        hasShown = true;
        if (source != null) {
            source.onSourceLoaded(sourceKey);
        }

        AdLoader logLoader = getTopLoader();
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (logLoader != null ? logLoader.getPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdLoaded(AdLoader node) {
        long t = System.currentTimeMillis();
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927506L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
