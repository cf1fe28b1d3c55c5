/*
 * Provides a base ad-source controller whose subclasses supply an identifier through getAdKey and
 * the real loading work through doLoad. load calls doLoad and then, if a callback is given,
 * reports success once doLoad returns normally. start and stop toggle a volatile running flag that
 * isRunning reads. The name getters all return getAdKey, while the other query methods return
 * fixed defaults that subclasses may override. Each method is wrapped in a millisecond timer that
 * prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告基础控制器
 */
public abstract class AdBaseController {

    /**
     * Written by start and stop and read by isRunning; volatile so a change made on one thread is
     * seen by readers on other threads.
     */
    private volatile boolean running;

    public boolean enabled = true;

    /**
     * 记录状态变化日志,参数未使用
     */
    public void reportState(boolean state) {
        long startTime = System.currentTimeMillis();
        // The log text is getAdKey followed by a decoded suffix, so the message varies only with
        // the subclass key; a null key is concatenated as "null".
        LogUtils.log(null, getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds plus a decoded suffix only when they exceed this fixed
        // constant; every method in this class repeats this start, measure and compare pattern
        // around its body.
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        boolean ret = running;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Supplies the identifier reused by getSourceName, getName, getSourceType and the reportState
     * log, so overriding it changes all of them at once.
     */
    public abstract String getAdKey();

    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No placement by default; callers get null unless a subclass overrides this.
        return null;
    }

    /**
     * @param sourceId 广告源id
     */
    public void notifySource(String sourceId) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告源名称
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String ret = getAdKey();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getName() {
        return getAdKey();
    }

    /** 广告源类型（平台名） */
    public String getSourceType() {
        return getAdKey();
    }

    /**
     * 是否支持该广告类型
     *
     * @param type 广告类型
     */
    @Deprecated
    public boolean isSupported(int type) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 是否可能展示广告
     *
     * @param type 广告类型
     */
    @Deprecated
    public boolean canShow(int type) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Defaults to true while isSupported and isAvailable default to false, so a subclass that
        // overrides only some of them can give callers mixed answers.
        return true;

    }

    /**
     * 加载广告
     *
     * @param context 上下文
     * @param cfg     配置
     */
    public void load(Context context, AdSourceConfig cfg, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // doLoad runs synchronously on the calling thread; if it throws, the exception leaves load
        // and the callback is never invoked.
        doLoad(context, cfg);
        // A null callback is allowed; otherwise the result is reported as success with a null
        // message, because load does not inspect what doLoad did.
        if (callback != null)
            callback.onResult(true, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void start() {
        long startTime = System.currentTimeMillis();
        // Only sets the flag; it triggers no loading, so start and load are independent of each
        // other.
        running = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stop() {
        long startTime = System.currentTimeMillis();
        running = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 由子类自行实现
     */
    public abstract void doLoad(Context context, AdSourceConfig config);

    /**
     * 加载结果回调
     */
    public interface ResultCallback {

        /**
         * 加载结果
         *
         * @param isSuccess 加载状态
         * @param message   消息
         */
        void onResult(boolean isSuccess, String message);
    }
}
