package unnamed;

/**
 * 宿主提供的展示策略：拿到广告策略配置后决定是否展示，结果经回调返回（由 AdSdkHolder 以 SessionChecker 配入 SDK 配置）。
 */
public interface AdStyle {
    void apply(AdConfig adConfig, ResultCallback resultCallback);

    interface ResultCallback {
        void onResult(boolean show);
    }
}
