/*
 * Manages one ad placement's request, which sits in a chain of callbacks of the same class. It
 * keeps its own doubly linked chain of ad loaders through head, lastLoader and each loader's owner
 * back-reference, and leaves the loading policy to subclasses through abstract hooks. Loaders join
 * the chain through addLoader, insertLoader or setHeadLoader, and leave it through detachLoader,
 * which defers to whichever callback owns the loader. startLoading and loadAsync post work to the
 * main thread, start each loader once, then call onLoad or onLoaderStarted, and finishIfReady
 * calls onAllLoadersFinished once the whole chain checks out. applyPrices turns bid prices into
 * priced config items and spreads them over the next-linked callbacks, while tryFill can replace
 * the head with a loader from a shared pool.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载回调
 */
public abstract class AdCallback {

    /**
     * The controller this callback loads for. The constructor dereferences it, so the settings
     * source must be non-null, and createLoader, recordLoader and getSourceLoader all delegate
     * through it.
     */
    public final AdLoadController source;
    /**
     * Placement key passed to the controller by createLoader, applyPrices, hasCachedValue and
     * removeResult. Unlike most identity fields it is not final.
     */
    public String placementId;
    /**
     * When zero, applyPrices also pushes a priced item onto every loader in this callback's own
     * chain.
     */
    public final int priority;
    public final String unitId;
    public final String requestId;
    public final AdSlotState tracker;
    public final Context context;
    @Nullable
    public final String groupId;
    /**
     * Slot type handed to AdConfigHelper.selectAdItem together with networkId and groupId when a
     * price is turned into an item.
     */
    private final int slotType;
    public final int networkId;
    /**
     * First node of the doubly linked loader chain. Nodes are walked with getNext and getPrev, and
     * each node records this callback as its owner.
     */
    public AdLoader head;
    /**
     * Tail of the chain, kept so addLoader can append without walking. insertLoader, setHeadLoader
     * and detachLoader update it.
     */
    public AdLoader lastLoader;
    public List<AdLoader> loaders;
    /**
     * Per-key priced items from the last applyPrices call, shared by reference with every callback
     * in the chain passed to it. It is null when that call received an empty price map.
     */
    public Map<String, AdConfigHelper.AdItem> resultMap;
    /**
     * Next callback in the chain; setNext only accepts one of exactly the same runtime class.
     * release and applyPrices walk this link.
     */
    public AdCallback next;
    public Settings2.Entry config;
    public final String sourceKey;
    public boolean released;
    public boolean paused;
    /**
     * Set by tryFill when it installs a pooled loader and the caller passed no loader of its own.
     */
    public boolean changed;
    /**
     * Gates the bid record that runLoad writes to BidRecordCache.
     */
    public boolean reportEnabled;
    public boolean sorted;
    public boolean preload;
    public int loadOrder;
    public boolean autoRefresh;
    public boolean autoLoad;
    public boolean useBidding;
    public long timestamp;
    public String logTag;
    public String logPrefix;
    /**
     * Accumulates a trace of chain edits such as inserts, detaches and head swaps. isChainValid
     * reports the whole buffer when it finds a loop; StringBuffer synchronizes the appends.
     */
    public StringBuffer log;
    public boolean bidDone;
    /**
     * Receives status messages through sendMessage. release sets it to null, after which messages
     * are dropped.
     */
    @Nullable
    public AdListener4 listener;

    /**
     * Copies identity, ordering and feature flags out of the settings object. paused and bidDone
     * start false, and the loader chain starts with no head.
     */
    public AdCallback(Settings2 settings) {
        source = settings.getSource();
        placementId = settings.getTitle();
        priority = settings.getOrder();
        unitId = settings.getLabel();
        requestId = settings.getName();
        sourceKey = source.getAdPosName();
        listener = settings.getBadge();
        tracker = settings.getSettings();
        context = settings.getContext();
        slotType = settings.getRank();
        config = settings.getEntry();

        loadOrder = settings.getPriority();
        paused = false;
        logTag = source.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        // Read from the AdConfigManager singleton once at construction, so later changes there do
        // not reach this instance.
        autoRefresh = AdConfigManager.getInstance().isRefreshForced();
        log = new StringBuffer();
        useBidding = settings.isVisible();
        autoLoad = settings.isActive();
        groupId = settings.getCode();
        networkId = settings.getLevel();
        bidDone = false;
    }

    public abstract void onStart();

    /**
     * Hook run by startLoading on the main thread, after the loader has been started and marked
     * handled.
     */
    public abstract void onLoad(AdLoader loader);

    public abstract void onStop();

    public abstract void showAd(Activity activity, int type);

    /**
     * Capability check supplied by the subclass.
     */
    public abstract boolean isSupported();

    /**
     * Hook invoked by finishIfReady, only on the last callback of a next-chain and only after
     * isChainValid passes.
     */
    public abstract void onAllLoadersFinished();

    /**
     * Subclass-defined selection. isFirstLoader calls it with false and getTopLoader calls it with
     * true.
     */
    public abstract AdLoader pollLoader(boolean clearResult);

    /**
     * Hook run by loadAsync on the main thread, after the loader has been started and marked
     * handled.
     */
    public abstract void onLoaderStarted(AdLoader loader);

    /**
     * Orders two loaders by priority, then weight, then sequence, returning 1 when loader ranks
     * higher and -1 otherwise, so a fully equal pair yields -1 rather than 0. Example: priorities
     * 3 and 3 with weights 5 and 2 gives 1. For nulls, only loader non-null gives 1, both null
     * gives 0 and only otherLoader non-null gives -1.
     */
    public int compareLoaders(AdLoader loader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        int result = -1;
        if (loader != null && otherLoader != null) {
            if (loader.getPriority() == otherLoader.getPriority()) {
                if (loader.getWeight() == otherLoader.getWeight()) {
                    result = loader.getSequence() > otherLoader.getSequence() ? 1 : -1;
                } else {
                    result = loader.getWeight() > otherLoader.getWeight() ? 1 : -1;
                }
            } else {
                result = loader.getPriority() > otherLoader.getPriority() ? 1 : -1;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (loader != null && otherLoader == null) {
            result = 1;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (loader != null || otherLoader == null) {
            result = 0;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = -1;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Forwards the message to the listener when one is set. Otherwise the message is dropped,
     * which is always the case after release.
     */
    public void sendMessage(StatusInfo message) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onMessage(message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader from head whose active flag is false. It returns null when the
     * chain is empty or every loader is active.
     */
    public AdLoader getFirstValidLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (!current.active) {
                break;
            }
            current = current.getNext();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * The listener is always notified with status code 515 first. The event report, which carries
     * the loader's document and the controller's config (null without a controller), happens only
     * for a non-null loader.
     */
    public void reportLoadResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        StatusInfo message = new StatusInfo();
        message.setCode(515);
        message.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendMessage(message);
        if (loader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Document doc = loader.getDocument();
        AdLoadController controller = source;
        EventReporter5.reportEvent(doc, controller != null ? controller.getConfig() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the controller, adding this callback's current placementId.
     */
    public AdLoader createLoader(String loaderName, int type) {
        long startTime = System.currentTimeMillis();
        AdLoader result = source.createLoader(loaderName, placementId, type);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns a map of key-to-price bids into priced config items. The maximum and the average are
     * taken over non-negative prices only, an average entry is added to the map, and each key gets
     * an item chosen by AdConfigHelper. The items become resultMap for every callback in
     * paramCallback's chain. A default item always reaches the controller's entry for placementId.
     */
    public void applyPrices(Map<String, Double> priceMap, AdCallback paramCallback) {
        long startTime = System.currentTimeMillis();
        String maxKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0.0;
        double avgPrice = 0.0;
        AdConfigHelper.AdItem defaultItem = null;
        Map<String, AdConfigHelper.AdItem> itemMap = null;
        AdLoadController.ControllerProxy proxy = new AdLoadController.ControllerProxy(source);
        // With an empty price map nothing is priced: itemMap stays null, both prices stay 0, and a
        // default item is still built and applied below.
        if (priceMap.size() > 0) {
            itemMap = new HashMap<>();
            double totalPrice = 0.0;
            int count = 0;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                // Negative prices are left out of the max and the average but still get an item in
                // the second loop, priced at the maximum.
                if (price < 0.0D)
                    continue;
                count++;
                if (maxPrice < price) {
                    maxPrice = price;
                    maxKey = key;
                }
                totalPrice += price;
            }
            // The guard keeps the division from running with count 0. Example: prices 2.0, 4.0 and
            // -1.0 give count 2, total 6.0, avgPrice 3.0, maxPrice 4.0 and maxKey set to the 4.0
            // key.
            if (totalPrice > 0.0D)
                avgPrice = totalPrice / count;
            // Writes into the caller's map, so the map passed in is modified, and the second loop
            // prices this average entry too.
            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String key = entry.getKey();
                String displayKey = key;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key))
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                AdConfigHelper.AdItem item = null;
                // Without a callback chain no item is selected, so every key maps to null in
                // itemMap.
                if (paramCallback != null) {
                    double price = entry.getValue().doubleValue();
                    boolean isDefault = false;
                    // Continuing the example, the -1.0 entry is priced at 4.0, and its item's
                    // label is set to maxKey.
                    if (price < 0.0D) {
                        price = maxPrice;
                        isDefault = true;
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item = AdConfigHelper.selectAdItem(networkId, groupId, slotType, price, key);
                    // The first item seen becomes the default until the max-price key's item
                    // arrives and replaces it, even when that item is null.
                    if (defaultItem == null || key.equals(maxKey)) {
                        defaultItem = item;
                    }
                    if (item == null) {
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A key with no matching item makes the config manager request the
                        // position for the chain's first unit id.
                        AdConfigManager.getInstance().requestPosition(paramCallback.getUnitId());
                    } else {
                        // Every selected item carries the batch's max price, average and max-price
                        // key alongside its own selection.
                        item.minValue = maxPrice;
                        item.maxValue = avgPrice;
                        item.description = maxKey;
                        if (isDefault) {
                            item.label = maxKey;
                        }
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.describe());
                        proxy.addCallback(item);
                    }
                }
                // Stored even when null, so the presence of a key in resultMap does not mean an
                // item exists for it.
                itemMap.put(key, item);
            }
            // Each loader looks up its item by its info code. A loader with no match gets a fresh
            // item built from the batch max, average and key, so every loader receives one.
            if (this.priority == 0) {
                AdLoader current = head;
                while (current != null) {
                    AdConfigHelper.AdItem item = itemMap.get(current.getInfo().getCode());
                    if (item == null) {
                        item = AdConfigHelper.AdItem.create(groupId, maxPrice, avgPrice, maxKey);
                    }
                    current.applyItem(item, null);
                    current = current.getNext();
                }
            }
        }
        resultMap = itemMap;
        // Guarantees the controller receives a non-null item, even for an empty map or when no
        // item was selected.
        if (defaultItem == null) {
            defaultItem = AdConfigHelper.AdItem.create(groupId, maxPrice, avgPrice, maxKey);
        }
        if (getSource() != null) {
            getSource().applyConfigToEntry(placementId, defaultItem);
        }
        // The shared map is set on every callback in the chain. loadedAd is set only on
        // AdPositionLoader callbacks after the first, because the type check runs after advancing.
        AdCallback current = paramCallback;
        while (current != null) {
            current.resultMap = itemMap;
            current = current.next;
            if (current instanceof AdPositionLoader) {
                ((AdPositionLoader) current).loadedAd = defaultItem;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates quick selection to AdLoaderSelector with this callback's unit id and controller.
     */
    public AdLoader wrapLoader(AdLoader loader, boolean reload) {
        long startTime = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.selectLoaderQuick(unitId, source, loader, reload);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getSlotType() {
        long startTime = System.currentTimeMillis();
        int result = slotType;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves a loader to the front of this chain. A loader that is already head is left alone.
     * Otherwise it is first detached from whichever callback owns it, without recycling, and then
     * relinked here; the index recomputed afterwards is 0.
     */
    public void insertLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == head) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLogged(loader, false);
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(head);
            // When the old head was the only node, it becomes the tail behind the new head.
            if (head.getNext() == null) {
                lastLoader = head;
            }
        } else {
            // Clears any links left on the loader so a lone head has no neighbours.
            loader.setPrev(null);
            loader.setNext(null);
            lastLoader = loader;
        }
        head = loader;
        loader.setOwner(this);
        loader.setIndex(indexOf(loader));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness is the loader's own availability; isChainValid applies this check to each node.
     */
    public boolean isReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isAvailable();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when a controller exists and its entry for placementId is enabled.
     */
    public boolean hasCachedValue() {
        long startTime = System.currentTimeMillis();
        boolean result = this.getSource() != null && getSource().isEntryEnabled(placementId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Completion fires only on the last callback of a next-chain, and only when isChainValid
     * passes, which also cuts any loop it meets.
     */
    public void finishIfReady() {
        long startTime = System.currentTimeMillis();
        if (next == null && isChainValid()) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAllLoadersFinished();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBidDone() {
        long startTime = System.currentTimeMillis();
        boolean result = bidDone;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identity comparison against what pollLoader(false) returns. A null result gives false.
     */
    public boolean isFirstLoader(AdLoader paramAdLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader firstLoader = pollLoader(false);
        if (firstLoader != null && firstLoader == paramAdLoader) {
            result = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when every loader is active and none is loaded; the first inactive or loaded
     * loader ends the walk with false. An empty chain counts as exhausted.
     */
    public boolean isExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        while (true) {
            if (current != null) {
                if (!current.active) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716189927510L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                if (current.loaded) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716189927510L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNext();
                continue;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Plain store; getTimestamp returns it unchanged.
     */
    public void setTimestamp(long paramLong) {
        long startTime = System.currentTimeMillis();
        timestamp = paramLong;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like wrapLoader, but asks AdLoaderSelector for a ranked array, with the final argument fixed
     * to false.
     */
    public AdLoader[] findLoaders(AdLoader loader, boolean reload) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.selectBestLoaders(unitId, source, loader, reload, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isChanged() {
        long startTime = System.currentTimeMillis();
        boolean result = changed;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Makes the loader both head and tail without unlinking the previous chain, so loaders still
     * reachable from the loader's own next link stay attached. A loader with no owner goes through
     * removeLoader, which for an ownerless loader only appends to the log, and is then claimed by
     * this callback; head and tail are assigned again after that call.
     */
    public void setHeadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        head = loader;
        lastLoader = loader;
        if (loader.getOwner() == null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader);
            head = loader;
            lastLoader = loader;
            loader.setOwner(this);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdCallback getNext() {
        long startTime = System.currentTimeMillis();
        AdCallback result = next;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks from head toward the given loader. It returns true when it reaches the loader, or when
     * the chain ends or the next node's sequence exceeds the loader's first. It returns false when
     * an earlier node is inactive, or loaded and not expired. Example: sequences 1, 2, 5 and a
     * loader of sequence 3 not in the chain: nodes 1 and 2 are checked, then node 5 stops the walk
     * with true.
     */
    public boolean isPrecedingValid(AdLoader paramAdLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        while (true) {
            if (current == paramAdLoader) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189927510L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!current.active) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189927510L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loaded && !current.expired) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189927510L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
            if (current != null && current.getSequence() <= paramAdLoader.getSequence()) {
                continue;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        String result = unitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts nodes by following next links from head; an empty chain gives 0.
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdLoader current = head;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Appends loader names from loader up to and including endLoader, or up to the chain end when
     * endLoader is never met; each name is followed by the same decoded suffix.
     */
    public void logLoaderRange(AdLoader loader, AdLoader endLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = loader;
        while (current != null) {
            log.append(current.getLoaderName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (current == endLoader) {
                current = null;
                continue;
            }
            current = current.getNext();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same source as isFirstLoader, but passes true to pollLoader and returns the loader itself.
     */
    public AdLoader getTopLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = pollLoader(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean result = paused;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Detaches the loader and recycles it when this callback owns it; detachLoader covers loaders
     * owned elsewhere.
     */
    public void removeLoader(AdLoader paramAdLoader) {
        long startTime = System.currentTimeMillis();
        detachLogged(paramAdLoader, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the loader argument and increments the controller's view count for this placement.
     */
    public void removeResult(AdLoader paramAdLoader) {
        long startTime = System.currentTimeMillis();
        getSource().incrementViewCount(placementId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the chain and returns false at the first loader that is not ready. It returns true
     * after a full walk, and an empty chain also gives true.
     */
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        Set<AdLoader> visited = new HashSet<>();
        while (current != null) {
            if (!isReady(current)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189927510L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Revisiting a node means the next links form a loop. The trace up to that node is
            // logged, the link into it from its recorded prev is cut, the log is reported, and the
            // walk ends with true.
            if (visited.contains(current)) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderRange(head, current);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                EventReporter5.reportIntString(1, log.toString());
                current = null;
                continue;
            }
            visited.add(current);
            current = current.getNext();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only the head node is destroyed; the rest of the chain and lastLoader are left as they are.
     * head becomes null, so isEmpty then reports true.
     */
    public void clearHead(boolean destroy) {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (destroy) {
            current.destroy();
        }
        head = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the start to the main thread through ThreadUtils3. The handled flag checked in
     * runLoadInternal keeps a loader from being started twice.
     */
    public void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> runLoadInternal(loader), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer paramObserver) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = placementId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the zero-based position counted from head. An empty chain gives -1, but a loader
     * missing from a non-empty chain gives the chain length; for example, three loaders and a
     * missing loader give 3.
     */
    public int indexOf(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (true) {
            if (current != null) {
                if (current == loader) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716189927510L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return index;
                }
                current = current.getNext();
                index++;
                continue;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return index;
        }
    }

    /**
     * Tries to swap in a loader from the shared pool. It returns true only when a pooled or
     * registry loader became head. It returns false with no controller, before the controller's
     * load completes, when the pooled loader already belongs to this controller, or when no
     * replacement was found.
     */
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (source != null) {
            if (!source.isLoadComplete()) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189927510L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Pool lookup is keyed by the controller's count, position key and request id.
            AdLoader currentLoader = AdLoaderPool.getStore().getLoader(source.getCount(), source.getPositionKey(), source.getRequestId(), false);
            if (currentLoader != null) {
                // Only a pooled loader held by a different controller triggers a swap.
                if (currentLoader.getController() != source) {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no loader of its own, the callback makes a freshly created pool loader
                    // head and sets changed.
                    if (loader == null) {
                        AdLoader fallback = AdLoaderPool.getStore().createLoader(source.getCount(), source.getPositionKey(), source.getRequestId());
                        if (fallback != null) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(fallback);
                            changed = true;
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1716189927510L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else {
                        // The caller's loader is replaced only when its priority is strictly below
                        // the pooled one; on equal priority nothing changes. The old loader is
                        // detached and recycled, cached under sourceKey, and has its stats copied
                        // before the new head is installed; changed is not set on this path.
                        if (loader.getPriority() < currentLoader.getPriority()) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdLoader fallback = AdLoaderPool.getStore().createLoader(source.getCount(), source.getPositionKey(), source.getRequestId());
                            if (fallback != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                removeLoader(loader);
                                recordLoader(sourceKey, loader);
                                if (loader.getController() != null) {
                                    loader.getController().copyLoaderStats(loader.getCacheKey(), loader);
                                }
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                setHeadLoader(fallback);
                                long duration = System.currentTimeMillis() - startTime;
                                if (duration > 1716189927510L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                } else {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With nothing pooled, the registry fallback is used only when no loader was
                // passed and the cache switch allows this position.
                boolean allowed = AdCacheSwitch.getInstance().isSourceAllowed(source.getPositionKey(), PositionCache.getPositionConfig(source.getPositionKey()));
                if (loader == null && allowed) {
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader poolLoader = AdLoaderPool.getRegistry().findLoader(source.getPriorityText());
                    if (poolLoader != null) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getLoaderName());
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(poolLoader);
                        changed = true;
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716189927510L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!allowed) {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the loaded loader with the highest priority, then weight, then sequence, and ties on
     * all three keep the earlier one. Example: loaded A (priority 2, weight 1, sequence 4) and B
     * (priority 2, weight 3, sequence 1) give B by weight. A null or empty list, or no loaded
     * loader, gives null.
     */
    public AdLoader pickBest(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null && loaders.size() != 0) {
            AdLoader best = null;
            for (AdLoader current : loaders) {
                if (current.loaded && (best == null || best.getPriority() < current.getPriority() || best.getPriority() == current.getPriority() && (best.getWeight() < current.getWeight() || best.getWeight() == current.getWeight() && best.getSequence() < current.getSequence()))) {
                    best = current;
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Caches the loader in the controller under the given key.
     */
    public void recordLoader(String paramString, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        source.cacheLoader(paramString, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the loader's name and sequence in the trace buffer before detaching, so every
     * removal shows up in the report isChainValid may send.
     */
    public void detachLogged(AdLoader loader, boolean paramBoolean) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, paramBoolean);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the loader at the tail and takes ownership of it. This requires lastLoader to be
     * non-null whenever head is non-null; the loader's own next link is not cleared, and its index
     * is computed after linking.
     */
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            head = loader;
        } else {
            lastLoader.setNext(loader);
            loader.setPrev(lastLoader);
        }
        lastLoader = loader;
        loader.setOwner(this);
        loader.setIndex(indexOf(loader));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to the controller's selectBestLoader with both flags unchanged.
     */
    public AdLoader getSourceLoader(boolean reload, boolean exhausted) {
        long startTime = System.currentTimeMillis();
        AdLoader result = source.selectBestLoader(reload, exhausted);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdResult getResult() {
        long startTime = System.currentTimeMillis();
        AdResult result = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = head == null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only a callback of exactly the same runtime class may follow; anything else throws
     * IllegalArgumentException, and a null argument throws NullPointerException from getClass.
     */
    public void setNext(AdCallback paramAdCallback) {
        long startTime = System.currentTimeMillis();
        if (paramAdCallback.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        next = paramAdCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the start to the main thread. runLoad then calls onLoaderStarted instead of onLoad.
     */
    public void loadAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> runLoad(loader), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = reportEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this callback released and drops its listener, then does the same recursively for
     * every following callback.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;
        listener = null;
        if (next != null) {
            next.release();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadController getSource() {
        long startTime = System.currentTimeMillis();
        AdLoadController result = source;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The argument is passed as the controller's reload flag, with the exhausted flag fixed to
     * false.
     */
    public AdLoader getLoader(boolean exhausted) {
        long startTime = System.currentTimeMillis();
        AdLoader result = getSourceLoader(exhausted, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlinks the loader from this chain when this callback owns it, and delegates to the owning
     * callback otherwise. An ownerless loader that still carries links is only logged.
     */
    private void detachLoader(AdLoader loader, boolean paramBoolean) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdCallback owner = loader.getOwner();
        if (owner == this) {
            AdLoader target = null;
            // Membership is confirmed by walking from head, so a loader whose owner points here
            // but that is not linked in is not spliced.
            if (loader == head) {
                target = loader;
            } else {
                AdLoader current = head;
                while (current != null) {
                    if (current == loader) {
                        target = loader;
                        break;
                    }
                    current = current.getNext();
                }
            }
            if (target != null) {
                // Removing the head advances head. Removing the tail steps lastLoader back and
                // cuts the predecessor's link. A middle node is spliced out by joining its
                // neighbours.
                if (target == head) {
                    head = target.getNext();
                } else if (target == lastLoader) {
                    lastLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                // Clearing the loader's own links lets it be linked into another chain.
                target.setPrev(null);
                target.setNext(null);
            }
            // Recycling follows the flag even when the loader was not found in the chain.
            if (paramBoolean) {
                loader.recycle();
            }
        } else {
            if (owner != null) {
                owner.detachLoader(loader, paramBoolean);
            } else if (loader.getPrev() != null || loader.getNext() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the loader handled only after start returns, then calls onLoad. A repeated post for
     * the same loader returns early.
     */
    private void runLoadInternal(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.handled) {
            long earlyDuration = System.currentTimeMillis() - startTime;
            if (earlyDuration > 1716189927510L) {
                System.out.println(earlyDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.start();
        loader.handled = true;
        onLoad(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same guard as runLoadInternal but ends in onLoaderStarted. When reportEnabled is
     * set, it also adds a bid record built from the loader's document, slot name, loader name and
     * ad type, stamped with the current time.
     */
    private void runLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.handled) {
            long earlyDuration = System.currentTimeMillis() - startTime;
            if (earlyDuration > 1716189927510L) {
                System.out.println(earlyDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.start();
        loader.handled = true;
        onLoaderStarted(loader);
        if (reportEnabled) {
            BidRecordCache.getInstance().putRecord(false, loader.getDocument().getSessionId(), loader.getSlotName(), loader.getDocument().getAdId(), loader.getLoaderName(), loader.getAdType(), loader.getDocument().getWeightOrDefault(), loader.getDocument().getDescription(), false, System.currentTimeMillis());
        }
        long earlyDuration = System.currentTimeMillis() - startTime;
        if (earlyDuration > 1716189927510L) {
            System.out.println(earlyDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
