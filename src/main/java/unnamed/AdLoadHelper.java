/*
 * Binds a fallback ad loader to a primary loader before loading or showing. Both methods note the
 * start time, log entry and return early when the primary loader is null. Otherwise they bind the
 * chosen fallback only if the primary reports itself available, and log either outcome. They print
 * the elapsed milliseconds only when it exceeds a fixed threshold, and they share nothing but the
 * log tag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * With showAdBackRes null and backResender B, B is bound. When both are non-null,
     * showAdBackRes is bound. When both are null, bindLoader receives null.
     */
    public static void loadWithFallback(AdLoader adLoader, AdLoader backResender, AdLoader showAdBackRes) {
        final long startTime = System.currentTimeMillis();
        LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long consumedTime = endTime - startTime;
            // Elapsed time below this fixed threshold produces no output, so the print fires only
            // for calls that take longer than it.
            if (consumedTime > 1716189927540L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 第三个参数不为空时优先使用
        AdLoader resender = backResender;
        if (showAdBackRes != null) {
            resender = showAdBackRes;
        }

        // An unavailable loader gets no binding at all, so the resender chosen above is dropped
        // and only the log line tells the two cases apart.
        if (adLoader.isAvailable()) {
            adLoader.bindLoader(resender);
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        final long consumedTime = endTime - startTime;
        if (consumedTime > 1716189927540L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null backResender makes the primary loader its own resender, so bindShowLoader never
     * receives null.
     */
    public static void showAd(AdLoader adLoader, AdLoader backResender) {
        final long startTime = System.currentTimeMillis();
        LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            final long endTime = System.currentTimeMillis();
            final long consumedTime = endTime - startTime;
            if (consumedTime > 1716189927540L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader resender = backResender;
        if (backResender == null) {
            resender = adLoader;
        }

        // Showing is gated the same way as loading: nothing is bound unless the primary loader
        // reports itself available.
        if (adLoader.isAvailable()) {
            adLoader.bindShowLoader(resender);
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        final long consumedTime = endTime - startTime;
        if (consumedTime > 1716189927540L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
