/*
 * Implements AdPriceFetcher by handing the price info of ad type 6 or 4 loaders to the
 * RevenueTracker singleton, then logging the value it passes back and forwarding its text to the
 * caller's CounterCallback. A null loader or any other ad type returns without calling the
 * callback. start ignores its callback, and getKey returns the fixed key 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceReporter implements AdPriceFetcher {
    /**
     * Log tag for both debug lines written when a price value arrives in load.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(CounterCallback ignore) {
        long time = System.currentTimeMillis();

        long usedTime = System.currentTimeMillis() - time;
        if (usedTime > 1716189927620L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, CounterCallback callback) {
        long time = System.currentTimeMillis();
        // A null loader returns early and onResult is never called, so a caller waiting on the
        // callback gets nothing.
        if (adLoader == null) {
            
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927620L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Only ad types 6 and 4 are priced. For every other type load returns without calling the
        // callback.
        if (adType == 6 || adType == 4) {
             // This callback runs whenever RevenueTracker delivers the value, which may be after
             // load has returned. It keeps adLoader and callback referenced until then.
             RevenueTracker.getInstance().dispatchValue(adLoader.getPriceInfo(), decimal -> {
                 long subTime = System.currentTimeMillis();
                 String parent = adLoader.getParentName();
                 Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + parent);
                 Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                 
                 // onResult receives the same toString text that was just logged.
                 callback.onResult(decimal.toString());

                 long subUsedTime = System.currentTimeMillis() - subTime;
                 if (subUsedTime > 1716189927620L) {
                     System.out.println(subUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             });
        }
        
        long usedTime = System.currentTimeMillis() - time;
        if (usedTime > 1716189927620L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getKey() {
        long time = System.currentTimeMillis();
        
        long usedTime = System.currentTimeMillis() - time;
        if (usedTime > 1716189927620L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant key, independent of any state.
        return 7;
    }
}
