/*
 * Preloads ads for the positions listed in a preload config requested through the position config
 * manager, and also loads ads on demand for callback chains. preLoadAll requests the config and
 * passes it to handlePreLoad, which starts up to queueSize positions. Each finished load, failed
 * or loaded, frees its key in the shared loading set, drops its config from the pending list and
 * starts the next head of the same list. When autoLoad is set and nothing is pending, a one-time
 * cache preload starts. The loading set holds both preload tags and on-demand source keys, so one
 * string in flight blocks both paths.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreLoader {
    /**
     * Tag passed to most Logger calls in this class; some calls build their own tag instead.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys of loads now in flight: a preload position tag or an on-demand chain's source key. It
     * is a plain HashSet, so every access goes through lock.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    // 正在加载的广告配置，加载回调后移除
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingKeys only: the read lock for lookups, the write lock for add and remove.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once by triggerPreload so the cache preload starts at most once per instance; nothing in
     * this class clears it.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * True while a preload config request is outstanding, so preLoadAll sends no second request.
     * Only the failure callback clears it here, so after a success, later preLoadAll calls only
     * log a warning.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Guard that lets the body of stop run once.
     */
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Size of the first batch of positions and the size passed to the cache preload. It stays 3
     * until handlePreLoad overwrites it from the config.
     */
    private int queueSize = 3;

    /**
     * Returns the process-wide instance held by InstanceHolder.
     */
    public static AdPreLoader getInstance() {
        long startTime = System.currentTimeMillis();

        AdPreLoader instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Same as preLoadAll(true), so the cache preload may start once the configured positions
     * finish.
     */
    public void preLoad() {
        long startTime = System.currentTimeMillis();

        preLoadAll(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the preload config and, on success, hands it to handlePreLoad with the given
     * autoLoad flag. The compareAndSet lets one caller through while requesting is false; any
     * other call logs a warning and returns without a request.
     */
    public void preLoadAll(boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        if (requesting.compareAndSet(false, true)) {
            // Only the caller that won the flag reports the start.
            AdReporter2.reportStart();
            AdPositionConfigManager.getInstance(AppSdk.getAppContext()).loadPreLoadBean(new BidCallback<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean response) {
                    long startTime = System.currentTimeMillis();

                    handlePreLoadFor(AdPreLoader.this, response, autoLoad);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927532L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long startTime = System.currentTimeMillis();

                    // Clearing the flag on failure lets a later preLoadAll call retry the request.
                    getRequestingFlag(AdPreLoader.this).set(false);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927532L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the first batch of position loads from the config. The SDK must be initialized; if it
     * is not, the method logs and returns, leaving queueSize and all lists untouched.
     */
    private void handlePreLoad(PreLoadBean preLoadBean, boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        if (!AppSdk.isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Overwrites queueSize with the config value. It bounds the batch below and is the size
        // triggerPreload later passes to the cache.
        queueSize = preLoadBean.adLoadQueueSize;
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);

        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());

        // With no positions there is nothing to wait for, so the cache preload may start at once
        // if autoLoad is set and nothing is pending.
        if (positionList.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            maybePreload(autoLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 每次取列表首项加载，loadConfigItem 会将其移出列表
        int loadCount = Math.min(positionList.size(), queueSize);
        // Example: 5 positions and queueSize 3 give three iterations, each taking the current
        // head. A skipped head makes loadConfigItem move on to the next head itself, so one
        // iteration can use up several entries. The list can therefore run dry before the loop
        // ends, which the emptiness check handles. A queueSize of zero or less starts nothing and
        // never reaches maybePreload.
        for (int i = 0; i < loadCount; i++) {
            if (positionList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927533L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            PreLoadBean.AdConfigBean config = positionList.get(0);
            loadConfigItem(positionList, config, autoLoad);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the current head of the list, if there is one. It pulls the next position after a
     * skip or after a load finishes; an empty list ends the chain with no further action.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> list, boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        if (!list.isEmpty()) {
            loadConfigItem(list, list.get(0), autoLoad);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one position load, or skips the position and moves on to the next head. The callbacks
     * capture the list passed in, so each finished load takes the next entry from that same list.
     * This keeps the number of loads in flight near the first batch size.
     */
    private void loadConfigItem(List<PreLoadBean.AdConfigBean> positionList, final PreLoadBean.AdConfigBean config, final boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        final String adPosId = config.adPosId;
        final String vAdPosId = config.vAdPosId;
        // The virtual id, when present, is the key for dedupe and loader lookups; otherwise the
        // plain id is. Example: adPosId a1 with an empty vAdPosId gives tag a1, and vAdPosId v1
        // gives v1.
        final String tag = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // Loaders already queued for this tag make a new load redundant. The entry is dropped and
        // the next head is tried, so the batch slot is not lost.
        if (AdLoaderPool.getQueue().hasLoaders(tag)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            positionList.remove(config);
            loadFirstConfig(positionList, autoLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A load already running under this tag is skipped the same way, whether it came from this
        // preloader or from loadAd with the same string.
        if (isLoading(tag)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            positionList.remove(config);
            loadFirstConfig(positionList, autoLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Marked before the controller is built, so a second request for the tag is rejected while
        // this one runs; each callback below removes the mark.
        addLoading(tag);

        // The controller is keyed by adPosId even when tag is the virtual id.
        final AdLoadController controller = new AdLoadController(
                AppSdk.getAppContext(),
                new CacheKey(adPosId),
                new AdSlotState(),
                new AdListenerAdapter() {
                    @Override
                    public void onAdFailed(String reason) {
                        long startTime = System.currentTimeMillis();

                        super.onAdFailed(reason);
                        // Order of steps: free the tag, drop the config from pending, start the
                        // next head, then check whether the cache preload can begin. maybePreload
                        // acts only once pending is empty, so the preload follows the last config
                        // in flight.
                        clearLoading(AdPreLoader.this, tag);
                        getPendingConfigs(AdPreLoader.this).remove(config);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreLoader.this).toString());
                        loadFromList(AdPreLoader.this, positionList, autoLoad);
                        triggerMaybePreload(AdPreLoader.this, autoLoad);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927532L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();

                        super.onAdLoaded();
                        // Same steps as onAdFailed, so a success and a failure both advance the
                        // list.
                        clearLoading(AdPreLoader.this, tag);
                        getPendingConfigs(AdPreLoader.this).remove(config);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(AdPreLoader.this).toString());
                        loadFromList(AdPreLoader.this, positionList, autoLoad);
                        triggerMaybePreload(AdPreLoader.this, autoLoad);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927532L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );

        // The config leaves the list and enters pending before the load starts. A callback that
        // runs before the start call returns still finds the config in pending and the list
        // already advanced.
        positionList.remove(config);
        pendingConfigs.add(config);

        // The start call depends only on whether vAdPosId is set: reloadAll for virtual positions,
        // applyStateBit256 for plain ones.
        if (!TextUtils.isEmpty(vAdPosId)) {
            controller.reloadAll();
        } else {
            controller.applyStateBit256();
        }

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the cache preload only when autoLoad is true and no config is still pending; the
     * other two cases only log. Example: when the last of three configs reports back, pending is
     * empty and triggerPreload runs.
     */
    private void maybePreload(boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        if (autoLoad && pendingConfigs.isEmpty()) {
            triggerPreload();
        } else if (!autoLoad) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The compareAndSet starts the cache preload once per instance, whether it is reached from
     * maybePreload or from startPreLoad; queueSize is read at that moment.
     */
    private void triggerPreload() {
        long startTime = System.currentTimeMillis();

        if (preloading.compareAndSet(false, true)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().startPreload(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs under the read lock, so it can run alongside other readers but waits for any add or
     * remove.
     */
    private boolean isLoading(String tag) {
        long startTime = System.currentTimeMillis();

        lock.readLock().lock();
        try {
            return loadingKeys.contains(tag);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adding a key that is already present has no effect, because the set keeps one copy.
     */
    private void addLoading(String tag) {
        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            loadingKeys.add(tag);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removing a key that is absent has no effect.
     */
    private void removeLoading(String tag) {
        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            loadingKeys.remove(tag);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs its body at most once; later calls do nothing. It calls AdCacheSwitch.loadPool and
     * leaves this class's flags and sets as they are.
     */
    public void stop() {
        long startTime = System.currentTimeMillis();

        if (stopped.compareAndSet(false, true)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdCacheSwitch.getInstance().loadPool();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the requesting flag, which stays set after a successful config request.
     */
    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();

        boolean result = requesting.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True once the cache preload has started; this class never clears it.
     */
    public boolean isPreloading() {
        long startTime = System.currentTimeMillis();

        boolean result = preloading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts the cache preload directly, without the autoLoad and pending checks in maybePreload,
     * but still only once.
     */
    public void startPreLoad() {
        long startTime = System.currentTimeMillis();

        triggerPreload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shorthand for loadAd with isAutoPush true, which adds the checks on the position config.
     */
    public void loadAdNow(AdCallback chain) {
        long startTime = System.currentTimeMillis();

        loadAd(chain, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds a cached loader for a position whose config allows auto bidding with a non-empty
     * cache, then attaches a description of it to a recreated controller. A null controller, an
     * unknown position or any other config mode leaves everything untouched.
     */
    public void loadFromCache(AdLoadController controller) {
        long startTime = System.currentTimeMillis();

        if (controller == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String key = controller.getPositionKey();
        PositionConfigBean config = PositionCache.getPositionConfig(key);

        if (config != null) {
            if (config.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;

                // The bidding store is searched first, by count, position key and request id. The
                // weighted queue, searched by position id, is the fallback.
                AdLoader bidLoader = AdLoaderPool.getStore().getLoader(
                        controller.getCount(),
                        controller.getPositionKey(),
                        controller.getRequestId(),
                        false
                );

                if (bidLoader != null) {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = bidLoader;
                } else {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader weightLoader = AdLoaderPool.getQueue().getLoader(controller.getPositionId());
                    if (weightLoader != null) {
                        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = weightLoader;
                    } else {
                        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // If neither kind of cached loader exists, the method returns without creating a
                // copy.
                if (loader == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927533L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdLoaderClass() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());

                // The item goes to a recreated controller, not the one passed in; this method
                // starts no load on either.
                AdLoadController copy = AdLoadController.recreate(controller);
                // The item records the loader's class, source name, weight, ad name and sequence.
                Item item = new Item();

                item.setCategory(loader.getAdLoaderClass());
                item.setName(loader.getSource().getName());
                item.setWeight(loader.getWeight());
                item.setLabel(loader.getConfigItem().getAdName());
                item.setSequence(loader.getSequence());

                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());

                copy.setCallback(item);
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads an ad for a callback chain on demand, using the chain's source key as the dedupe key
     * in the shared loading set. With isAutoPush set, the position config must allow auto push
     * onto an empty cache and the chain must be valid. A missing config only logs, and the load
     * goes ahead.
     */
    public void loadAd(AdCallback chain, boolean isAutoPush) {
        long startTime = System.currentTimeMillis();

        if (chain == null) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The unit id selects the position config; the source key, not the unit id, marks the load
        // as in flight.
        String tag = chain.getUnitId();
        String name = chain.sourceKey;

        if (isAutoPush) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            PositionConfigBean config = PositionCache.getPositionConfig(tag);

            // No config for the unit id does not stop the load; control falls through to the
            // dedupe check.
            if (config == null) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (config.isCacheEmptyAutoPush()) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Auto push onto an empty cache needs a valid chain; otherwise the method returns
                // before marking anything.
                if (!chain.isChainValid()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927533L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // Any other config mode rejects auto push.
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927533L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A load already in flight under the same source key stops this one, including a preload
        // whose tag is the same string.
        if (isLoading(name)) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        addLoading(name);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        final AdLoadController source = chain.getSource();
        // The load runs on a recreated controller; the source is still read below to choose how to
        // start.
        final AdLoadController controller = AdLoadController.recreate(source);

        // Both outcomes only free the key; unlike the preload callbacks, they start nothing more.
        controller.createLoadTask(new AdListenerAdapter() {
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();

                super.onAdFailed(reason);
                clearLoading(AdPreLoader.this, name);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                super.onAdLoaded();
                clearLoading(AdPreLoader.this, name);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927532L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The start call comes from two flags. Bit 8 set with auto push restarts loading, and bit
        // 8 set without it applies bit 32. Bit 8 clear with auto push applies bit 512, and bit 8
        // clear without it resets the load state.
        if (source.isBit8Set()) {
            if (isAutoPush) {
                controller.restartLoading();
            } else {
                controller.applyStateBit32();
            }
        } else {
            if (isAutoPush) {
                controller.applyStateBit512();
            } else {
                controller.resetLoadState();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridges let the anonymous callbacks reach private members. This one takes a raw List
     * and forwards it to loadFirstConfig.
     */
    public static void loadFromList(AdPreLoader param, List configs, boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        param.loadFirstConfig(configs, autoLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the requesting flag object itself, so a caller can change it; the failure callback
     * uses this to clear it.
     */
    public static AtomicBoolean getRequestingFlag(AdPreLoader param) {
        long startTime = System.currentTimeMillis();

        AtomicBoolean flag = param.requesting;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Lets the load callbacks run maybePreload with the autoLoad value they captured.
     */
    public static void triggerMaybePreload(AdPreLoader param, boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        param.maybePreload(autoLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live pending list, not a copy; callbacks remove entries from it directly.
     */
    public static List getPendingConfigs(AdPreLoader param) {
        long startTime = System.currentTimeMillis();

        List<PreLoadBean.AdConfigBean> configs = param.pendingConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Frees a loading key under the write lock.
     */
    public static void clearLoading(AdPreLoader param, String tag) {
        long startTime = System.currentTimeMillis();

        param.removeLoading(tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for the success callback of the config request.
     */
    public static void handlePreLoadFor(AdPreLoader param, PreLoadBean preLoadBean, boolean autoLoad) {
        long startTime = System.currentTimeMillis();

        param.handlePreLoad(preLoadBean, autoLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which
     * getInstance triggers through get. JVM class initialization makes that creation happen once
     * across threads.
     */
    public static class InstanceHolder {
        private static final AdPreLoader INSTANCE = new AdPreLoader();

        private InstanceHolder() {
        }

        public static AdPreLoader get() {
            long startTime = System.currentTimeMillis();

            AdPreLoader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
