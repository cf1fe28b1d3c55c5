/*
 * Answers a boolean status query by fetching a response through ConfigRequest, caching the result
 * and reusing it until the calendar day changes. reset clears the cache, so the next query fetches
 * again, and it triggers a device report.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 每日状态检查
 */
public class DailyStatusChecker implements BridgeHandler {

    private boolean loaded = false;

    private long lastLoadTime = 0;

    /**
     * The result is true only when the decoded key is present and holds boolean true; a missing
     * key or any other value gives false. The cache is refilled even when the callback is null.
     */
    private void handleResponse(Callback3 callback, JSONObject response) {
        boolean bv = false;
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            bv = true;
        }

        loaded = true;
        lastLoadTime = System.currentTimeMillis();
        cachedResult = bv;
        if (callback != null) {
            callback.onSuccess(bv);
        }

    }

    private Boolean cachedResult;

    @Override
    public void queryStatus(Callback3<Boolean> callback) {
        // 当天已加载过且有回调时直接返回缓存结果
        if (loaded && cachedResult != null && lastLoadTime > 0 && isSameDay(lastLoadTime) && callback != null) {
            callback.onSuccess(cachedResult);
            return;
        }
        new ConfigRequest(AppSdk.getAppContext()).request(response -> {
            handleResponse(callback, response);
        }, error -> {
            if (callback != null) {
                callback.onSuccess(false);
            }
        });

    }

    private boolean isSameDay(long timestamp) {
        long now = System.currentTimeMillis();
        // Rounds down to a multiple of 86,400,000 ms, which is UTC midnight; for example,
        // 90,000,000 becomes 86,400,000. The cache therefore expires at UTC midnight.
        long currentDay = now - now % (1000 * 60 * 60 * 24);
        long timeDay = timestamp - timestamp % (1000 * 60 * 60 * 24);
        return currentDay == timeDay;
    }

    @Override
    public void reset(Context context) {
        loaded = false;
        lastLoadTime = 0;
        cachedResult = null;
        DeviceReport.reportDeviceInfo();
    }

}
