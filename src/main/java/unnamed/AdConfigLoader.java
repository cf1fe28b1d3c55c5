package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置回调类。
 * This class handles the result of ad configuration loading and resolves ad IDs.
 */
public final class AdConfigLoader implements ConfigCallback4 {
    // Prefix for log messages related to the ad loading process.
    private final String logPrefix;
    // Listener to handle the result of the ad ID resolution.
    private final AdListenerAdapter listener;
    // Fallback ad ID used when configuration loading fails.
    private String adId;
    // Tag used for logging purposes.
    private String tag;

    /**
     * 构造函数，初始化 AdConfigLoader 实例。
     *
     * @param logPrefix 用于日志记录的前缀字符串
     * @param listener  广告监听器实例，用于处理广告 ID 解析结果回调
     */
    public AdConfigLoader(String logPrefix, AdListenerAdapter listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    /**
     * 设置广告 ID。
     *
     * @param adId 广告 ID
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * 当配置加载完成时的回调方法。
     *
     * @param bean 包含广告配置信息的实体对象
     */
    @Override
    public void onConfigLoaded(PositionConfigBean bean) {
        // 检查配置是否有效
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().isEmpty()) {
            // 记录错误日志并调用错误处理方法
            Logger.error(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchLoadResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 记录调试日志
        Logger.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取目标广告 ID
        String resolvedAdId = bean.getAdConfig().get(0).getAdId();
        // 如果监听器不为空，则在主线程上回调广告 ID 解析结果
        if (listener != null) {
            ThreadUtils.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdIdResolved(resolvedAdId);
                }
            });
        }
    }

    /**
     * 加载错误时的回调方法。
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    @Override
    public void onLoadError(int errCode, String errMsg) {
        Logger.error(tag, logPrefix + errMsg);
        StatsTracker.getInstance(AppSdk.getAppContext()).reportAdStat(3, logPrefix, "", "", errMsg);
        // 调用错误处理方法
        dispatchLoadResult(errCode, errMsg);
    }

    /**
     * 调度加载结果。
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    private void dispatchLoadResult(int errCode, String errMsg) {
        // 如果监听器为空，则直接返回
        if (listener == null) {
            return;
        }
        // 在主线程上回调结果
        ThreadUtils.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 如果广告 ID 为空，则调用错误处理方法
                if (TextUtils.isEmpty(adId)) {
                    listener.onLoadError(errCode, errMsg);
                } else {
                    // 否则，调用广告 ID 解析结果回调方法
                    listener.onAdIdResolved(adId);
                }
            }
        });
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 广告监听器适配类，默认实现ConfigCallback4接口的方法。
     */
    public static abstract class AdListenerAdapter implements ConfigCallback4 {

        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean bean) {
        }

        @Override
        public void onLoadError(int errCode, String errMsg) {

        }

        /**
         * 广告ID解析成功的回调方法。
         *
         * @param adId 解析得到的广告ID
         */
        public abstract void onAdIdResolved(String adId);
    }
}
