package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载控制器。
 */
public abstract class AdLoadController2 extends AdLoaderChain implements Observer {

    public boolean enabled;
    public AdLoaderChain nextNode;
    public boolean preloadEnabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loadersReady = new HashMap<>();

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long startAt = System.currentTimeMillis();
        Logger.infoWithFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                logPrefix,
                loader.getPriority(),
                loader.positionType,
                loader.getPositionId(),
                loader.getSource().getSourceType()
        ), sorted);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoadState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (autoRefresh) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }
        if (!preloadEnabled || enabled) {
            onAllLoadersFinished();
        }
        activateLoader(loader);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runInBackground() {
        long startAt = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(this::selectAdLoader, false);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startAt = System.currentTimeMillis();
        super.release();
        if (nextNode != null) {
            nextNode.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady2() {
        long startAt = System.currentTimeMillis();

        AdLoader current = adLoaderHead;
        // Walk at most 25 loaders down the chain
        int traversedCount = 25;
        while (current != null && traversedCount > 0) {
            boolean ready = current.isLoaded() && Boolean.TRUE.equals(loadersReady.get(current));
            if (!current.finished && !ready) {
                long elapsed = System.currentTimeMillis() - startAt;
                if (elapsed > 1716189927505L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            traversedCount--;
            current = current.getNextLoader();
        }
        if (traversedCount == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 订阅广告获取事件
     *
     * @param o   主题
     * @param arg 订阅的数据
     */
    @Override
    public void update(Observable o, Object arg) {
        long startAt = System.currentTimeMillis();
        if (!(arg instanceof AdSlotConfig)) {
            long elapsed = System.currentTimeMillis() - startAt;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdSlotConfig data = (AdSlotConfig) arg;
        String type = data.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (autoRefresh) {
                scheduleLoad();
            } else {
                runInBackground();
            }
            onAllLoadersFinished();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            appendLog(data.adInfo);
            onResponseReceived(data.adInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.price);
            ThreadUtils3.postOnMainThread(() -> processUpdate(data));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (autoRefresh) {
                scheduleLoad();
            } else {
                runInBackground();
            }
        }
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void linkLoaders(AdLoader upstream, AdLoader downstream);
}
