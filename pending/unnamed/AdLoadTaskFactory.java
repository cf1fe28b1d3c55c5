/*
 * Picks and runs a load step that registers an ad loader for one slot in one of four shared stores
 * held by AdLoaderPool. createLoadTask tests the loader's type and returns a WaterfallLoadTask,
 * NetworkLoadTask, BiddingLoadTask or CacheLoadTask, each built from the same controller and slot
 * id. Every task's load follows the same sequence. It reads a key string from the controller, tags
 * the event with the store's identifier for that key and reports the event. It then stores the
 * loader under the key and tags the event again with the identifier read afterwards. The four
 * tasks differ only in which controller getter supplies the key and which pool store they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTaskFactory {

    /**
     * Waterfall variant: the key comes from getRequestCount and the store from
     * AdLoaderPool.getPoolFactory.
     */
    public static final class WaterfallLoadTask implements AdLoadTask {
        private final AdLoadController config;
        private final String slotId;

        public WaterfallLoadTask(AdLoadController config, String slotId) {
            this.slotId = slotId;
            this.config = config;
        }

        /**
         * 加载事件
         */
        @Override
        public void load(Document event, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            // This one string is used for the identifier lookups, the report and setLoader, so all
            // of them address the same entry in the store.
            String currentModuleCount = this.config.getRequestCount();
            Logger.info(slotId,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentModuleCount);
            LoaderCache loaderCache = AdLoaderPool.getPoolFactory();
            // The identifier is read before the loader is stored, so the event first carries the
            // value the store held for this key beforehand.
            String identifier = loaderCache.getIdentifier(currentModuleCount);
            event.setIdentifier(identifier);
            // Reporting happens between the two identifier reads, so the report sees the pre-store
            // identifier; the constant 3 and the loader's ad id are passed through unchanged.
            EventReporter5.sendErrorEvent(event, currentModuleCount, 3, adLoader.getAdId());
            // Storing the loader and then re-reading the identifier leaves the event tagged with
            // whatever the store reports once this loader is in place, which may differ from the
            // value used in the report.
            loaderCache.setLoader(currentModuleCount, adLoader);
            identifier = loaderCache.getIdentifier(currentModuleCount);
            event.setIdentifier(identifier);
            long j = System.currentTimeMillis();
            long i = j - currentTimeMillis;
            if (i > 1716189927577L) {
                System.out.println(i+StringCipher.decrypt(new byte[]{}
                        ,new byte[]{}));
            }
        }
    }

    /**
     * Bidding variant: the key comes from getPriorityText and the store from
     * AdLoaderPool.getRegistry; the steps match the waterfall task.
     */
    public static final class BiddingLoadTask implements AdLoadTask {
        private final String slotId;
        private final AdLoadController config;

        public BiddingLoadTask(AdLoadController config, String slotId) {
            this.slotId = slotId;
            this.config = config;
        }

        /**
         * 加载事件
         */
        @Override
        public void load(Document event, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String currentPriorityTxt = this.config.getPriorityText();
            Logger.info(slotId,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentPriorityTxt);

            AdLoaderStore2 loaderStore2 = AdLoaderPool.getRegistry();
            String identifier = loaderStore2.getIdentifier(currentPriorityTxt);
            event.setIdentifier(identifier);
            EventReporter5.sendErrorEvent(event, currentPriorityTxt, 3, adLoader.getAdId());
            loaderStore2.setLoader(currentPriorityTxt, adLoader);
            identifier = loaderStore2.getIdentifier(currentPriorityTxt);
            event.setIdentifier(identifier);
            long j = System.currentTimeMillis();
            long i = j - currentTimeMillis;
            if (i > 1716189927577L) {
                System.out.println(i+StringCipher.decrypt(new byte[]{}
                        ,new byte[]{}));
            }
        }
    }

    /**
     * Network variant: the key comes from getCount and the store from AdLoaderPool.getStore.
     */
    public static final class NetworkLoadTask implements AdLoadTask {
        private final AdLoadController config;
        private final String slotId;

        public NetworkLoadTask(AdLoadController config, String slotId) {
            this.config = config;
            this.slotId = slotId;
        }

        /**
         * 加载事件
         */
        @Override
        public void load(Document event, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String currentModuleCount = this.config.getCount();
            Logger.info(slotId,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentModuleCount);

            AdLoaderStore loaderStore = AdLoaderPool.getStore();
            String identifier = loaderStore.getIdentifier(currentModuleCount);
            event.setIdentifier(identifier);
            EventReporter5.sendErrorEvent(event, currentModuleCount, 3, adLoader.getAdId());
            loaderStore.setLoader(currentModuleCount, adLoader);
            identifier = loaderStore.getIdentifier(currentModuleCount);
            event.setIdentifier(identifier);
            long j = System.currentTimeMillis();
            long i = j - currentTimeMillis;
            if (i > 1716189927577L) {
                System.out.println(i+StringCipher.decrypt(new byte[]{}
                        ,new byte[]{}));
            }
        }
    }

    /**
     * Fallback variant for loaders that match no other type: the key comes from getAdPosName and
     * the store from AdLoaderPool.getQueue.
     */
    public static final class CacheLoadTask implements AdLoadTask {
        private final AdLoadController config;
        private final String slotId;

        public CacheLoadTask(AdLoadController config, String slotId) {
            this.config = config;
            this.slotId = slotId;
        }

        /**
         * 加载事件
         */
        @Override
        public void load(Document event, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();

            String currentCacheName = this.config.getAdPosName();
            Logger.info(slotId,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentCacheName);

            AdQueueFactory adQueueFactory = AdLoaderPool.getQueue();
            String identifier = adQueueFactory.getIdentifier(currentCacheName);
            event.setIdentifier(identifier);

            EventReporter5.sendErrorEvent(event, currentCacheName, 3, adLoader.getAdId());

            adQueueFactory.setLoader(currentCacheName, adLoader);
            identifier = adQueueFactory.getIdentifier(currentCacheName);
            event.setIdentifier(identifier);

            long j = System.currentTimeMillis();
            long i = j - currentTimeMillis;
            if (i > 1716189927577L) {
                System.out.println(i+StringCipher.decrypt(new byte[]{}
                        ,new byte[]{}));
            }
        }
    }

    /**
     * The checks run in a fixed order, so a loader for which several predicates are true gets the
     * first match: one that is both network type and bidding becomes a NetworkLoadTask, never a
     * BiddingLoadTask. A loader matching none becomes a CacheLoadTask. The config and slotId are
     * not checked here and are only dereferenced when load runs.
     */
    public static AdLoadTask createLoadTask(@NonNull AdLoader adLoader, AdLoadController config, String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadTask task;
        if (adLoader.isWaterfallType()) {
            task = new WaterfallLoadTask(config, slotId);
        } else if (adLoader.isNetworkType()) {
            task = new NetworkLoadTask(config, slotId);
        } else if (adLoader.isBidding()) {
            task = new BiddingLoadTask(config, slotId);
        } else {
            task = new CacheLoadTask(config, slotId);
        }

        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927578L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return task;
    }
}
