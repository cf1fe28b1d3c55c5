package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告价值统计项：启动时、每个广告加载后算出一个值，交给回调存下
 */
public interface AdPriceFetcher {

    int getKey();

    void start(CounterCallback callback);

    void load(AdLoader adLoader, CounterCallback callback);

    interface CounterCallback {
        void onResult(String value);
    }
}
