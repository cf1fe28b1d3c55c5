/*
 * Loads ads for one position. Preloading is switched on, support is reported as off, and showing
 * and filling do nothing, so loaders enter only through addLoader, which accepts just those that
 * report isReady4. The constructor builds a log prefix once from the unit id, the settings summary
 * and the priority, and both addLoader and notifyLoaderSelected reuse it. When a loader is chosen,
 * notifyLoaderSelected records it under sourceKey. If observers exist, it first detaches the
 * loader, records it and reinserts it, and only then hands it to the superclass.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 extends AdPositionLoader {

    public AdLoadTask2(Settings2 settings, PositionConfigBean configBean) {
        super(settings, configBean);
        // The prefix is built after super(...) has run, so unitId and priority hold whatever the
        // superclass assigned. It is computed only once, so later changes to those fields do not
        // appear in log lines.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927526L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927526L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false whatever the state, so any caller asking whether this position is
        // supported gets a negative answer.
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927526L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927526L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not ready is logged with the prefix and dropped, so only ready loaders
        // reach super.addLoader.
        if (!loader.isReady4()) {
            Logger.info(logTag, this.logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            // 性能追踪: 检测耗时超过阈值的方法
            if (endTime - startTime > 1716189927526L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927526L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The sorted collection is logged before anything changes, so the log shows the order as
        // it stood when selection began.
        Logger.infoWithFile(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sorted);
        // With no observers the loader is only recorded. With observers the order is a log entry,
        // then detachLogged with false, then a record under sourceKey, then reinsertion, so the
        // loader leaves its old place before it is added back.
        if (this.observers == null) {
            this.recordLoader(this.sourceKey, loader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detachLogged(loader, false);
            this.recordLoader(this.sourceKey, loader);
            this.insertLoader(loader);
        }

        // The superclass is notified last, after the loader has been recorded and, where observers
        // exist, reinserted.
        super.notifyLoaderSelected(loader);
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927526L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
