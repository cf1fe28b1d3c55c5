/*
 * Adapts AdPriceFetcher onto its own names: start calls prepare, load calls recordShown with the
 * same loader, and getKey returns getPriority. Each CounterCallback is wrapped as an
 * AdSourceCallback by a method reference.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 另一套名称的收益统计项
 */
public interface AdSource extends AdPriceFetcher {

    void prepare(AdSourceCallback callback);

    void recordShown(AdLoader result, AdSourceCallback callback);

    int getPriority();

    @Override
    default void start(CounterCallback callback) {
        prepare(callback::onResult);
    }

    @Override
    default void load(AdLoader adLoader, CounterCallback callback) {
        recordShown(adLoader, callback::onResult);
    }

    @Override
    default int getKey() {
        return getPriority();
    }

    interface AdSourceCallback {
        void onResult(String value);
    }
}
