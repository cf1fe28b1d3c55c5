/*
 * A price fetcher registered under key 6 that reports per-impression revenue only for loaders
 * whose ad style is 5. load hands the loader's price info to the RevenueTracker singleton and
 * passes the resulting value, as a string, to the caller's CounterCallback. start does nothing,
 * and a null loader or a loader of any other style never gets a callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PreloadAdLoader implements AdPriceFetcher {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(CounterCallback callback) {
        long items = System.currentTimeMillis();
        items = System.currentTimeMillis() - items;
        if (items > 1716189927620L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void load(AdLoader adLoader, CounterCallback callback) {
        long items = System.currentTimeMillis();
        if (adLoader == null) {
            items = System.currentTimeMillis() - items;
            if (items > 1716189927620L) {
                System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Style 5 is the only case handled. For any other style the method returns without calling
        // the callback, so callers must not rely on a result arriving.
        if (adLoader.getAdStyle() == 5) {
            // Copied into a final local so the anonymous callback can still log the name when the
            // value arrives later.
            final String adName = adLoader.getAdName();
            // 获取单次收益后通过回调返回
            RevenueTracker.getInstance().dispatchValue(adLoader.getPriceInfo(), new RevenueTracker.ValueCallback2() {
                @Override
                public void onValue(BigDecimal price) {
                    long items = System.currentTimeMillis();
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName);
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                    // The price is passed in its BigDecimal toString form, so a value of 0.0125
                    // reaches the callback as "0.0125".
                    callback.onResult(price.toString());
                    items = System.currentTimeMillis() - items;
                    if (items > 1716189927620L) {
                        System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        items = System.currentTimeMillis() - items;
        if (items > 1716189927620L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getKey() {
        long items = System.currentTimeMillis();
        items = System.currentTimeMillis() - items;
        if (items > 1716189927620L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same fixed identifier is returned on every call and is what distinguishes this
        // fetcher from others.
        return 6;
    }
}
