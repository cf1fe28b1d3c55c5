/*
 * Keeps at most one ad-cache monitor alive and switches it on or off as configuration events
 * arrive through the default EventBus. Callers pair registerEvents with unregisterEvents, and
 * between those calls each AdReadyChecker event, handled on the main thread, decides whether the
 * monitor is created and started or stopped and released.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorHolder {

    /**
     * 广告缓存池监听
     */
    private AdCacheMonitor cacheMonitor;

    public void unregisterEvents() {
        long items = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        items = System.currentTimeMillis() - items;
        if (items > 1716189927626L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerEvents() {
        long items = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        items = System.currentTimeMillis() - items;
        if (items > 1716189927626L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a cacheSwitch of 1 enables monitoring, and any other value such as 0 tears the monitor
     * down. A null state or a null switchConfig leaves the current monitor as it is, and repeated
     * enable events never create a second monitor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdReadyChecker state) {
        long items = System.currentTimeMillis();
        AdConfig7 result = state.getState();
        if (result != null && result.switchConfig != null) {
            int cacheSwitch = result.switchConfig.cacheSwitch;
            if (cacheSwitch == 1) {
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.startMonitoring();
                }
            } else {
                if (cacheMonitor != null) {
                    cacheMonitor.stopMonitoring();
                    cacheMonitor.release();
                }
                // Cleared even when it is already null, so the next cacheSwitch of 1 builds a
                // fresh monitor.
                cacheMonitor = null;
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        items = System.currentTimeMillis() - items;
        if (items > 1716189927626L) {
            System.out.println(items + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
