/*
 * Start and load both report a result string through CounterCallback; getKey gives each counter an
 * int key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告收益统计项：启动时与每次展示后计算一个值，回调给调用方
 */
public interface AdPriceFetcher {

    void start(CounterCallback callback);

    void load(AdLoader adLoader, CounterCallback callback);

    int getKey();

    interface CounterCallback {
        void onResult(String value);
    }
}
