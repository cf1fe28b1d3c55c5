/*
 * Assembles, for a single ad position request, the objects that will load ads, using the
 * position's configuration to decide their kind and their order. buildAdChain reads two lists of
 * config items from the position. Items from the bid list become loaders inside one shared
 * container: a bidding handler when LoadParams.useBidding is set, otherwise a standard chain.
 * Items from the second list pass through tryLoadItem and are grouped into nodes by priority, the
 * nodes are linked one after another, and each node is observed by that container. For every item,
 * createAdLoader looks up the platform source and builds the loader through createLoader, and
 * tryLoadItem adds filtering, an eCPM floor and a show-count cap. The result is the container with
 * its owner set to the first node, or the first node when no container was created.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdLoaderManager {

    /**
     * Picks the strategy for a container. Smart mode is checked first, so it wins even when
     * isBidVisible is also true; with isSmartMode false and isBidVisible true the result is a
     * BidController, and with both false it is an AdStartController. The container itself is
     * passed in as the source, and buildAdChain calls this once, right after it creates that
     * container.
     */
    private static AdStrategy createStrategy(AdLoadController2 source,
                                             boolean isSmartMode,
                                             boolean isBidVisible) {
        long startTime = System.currentTimeMillis();
        AdStrategy result;
        if (isSmartMode) {

            result = new AdLoadController3(source);
        } else if (isBidVisible) {
            result = new BidController(source);
        } else {
            result =  new AdStartController(source);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927530L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Expects params.adContext and params.positionConfig to be non-null, and expects
     * AdConfigManager to hold a config for the position type, since all three are dereferenced
     * without a check. The primary list is processed first because the secondary nodes register
     * the container built there as an observer; if the order were swapped, the nodes would find no
     * container to attach.
     */
    public static AdCallback buildAdChain(LoadParams params) {
        final long startTime = System.currentTimeMillis();
        final String slotName = params.adSlotName;
        final boolean useBidding = params.useBidding;
        final Context rawContext = params.context;
        final PositionConfigBean config = params.positionConfig;
        // The session controller supplies the position key, the listener and the slot callback;
        // every loader and every Settings2 built below receives these same three.
        final AdLoadController sessionContext = params.adContext;
        final String positionName = sessionContext.getPositionKey();
        final String requestId = params.requestId;
        final AdListener4 adListener = sessionContext.getAdListener();
        final AdSlotState adCallback = sessionContext.getCallback();
        // The CacheKey is read from the field LoadParams.adListener. It becomes each loader's
        // request key and the payload of the shared entry.
        final CacheKey cacheKey = params.adListener;
        final long requestStartTime = params.requestTime;

        final int strategyType = config.getAutoStrategyType();
        final boolean isSmartGroup = config.isAutoStrategy();
        final boolean isBidGroup = config.isBidStrategy();
        // A full bid group needs the bid strategy, a non-null and non-empty list of bid configs,
        // and a config that was not loaded from cache. For example, a bid strategy with two bid
        // configs that came from cache gives false, which triggers the warning just below.
        final boolean bidFullGroup = isBidGroup
                && config.getBidConfigs() != null
                && config.getBidConfigs().size() > 0
                && !config.isConfigFromCache();

        // Warns only when a bid strategy was configured but could not be used as a full bid group;
        // which warning is logged depends on whether the config came from cache.
        if(Logger.isEnabled() && isBidGroup && !bidFullGroup){
            if(config.isConfigFromCache()){
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String strategyKey =  config.getAutoStrategyId();
        // Collects the loaders built for the secondary list through bindLoader and later passes
        // them to the container through propagateLoader. This propagation is skipped for smart
        // groups, and in full bid groups no loader is bound at all.
        final LoaderTracker loaderHolder = new LoaderTracker(positionName);

        final int slotId = config.getAdPositionType();
        final AdConfig7.AdPositionConfig slotConfig = AdConfigManager.getInstance().getAdConfig(slotId);
        // The position's level is used as the load level of every loader, and its overTime, cast
        // to int, is the timeout given to the container and to every node.
        final int orderSeed = slotConfig.level;
        final int timeout = (int) slotConfig.overTime;

        // A null list is replaced with an empty one, so the matching loop simply runs zero times
        // instead of throwing.
        ArrayList<PositionConfigBean.PositionConfigItem> primaryPlans = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> secondaryPlans = config.getAdConfig() != null ? config.getAdConfig() : new ArrayList<>();
        // In a full bid group the secondary list is replaced by one empty item. This builds
        // exactly one node, with priority forced to 1, and that node gets no loader because the
        // item is never loaded.
        if (bidFullGroup) {
            secondaryPlans = new ArrayList<>();
            secondaryPlans.add(new PositionConfigBean.PositionConfigItem());
        }

        // The platform filter exists only in debug mode. When it is null, the debug-filter checks
        // in both loops and in tryLoadItem are skipped.
        final LoadListener loadListener = AppSdk.isDebugMode() ? new AdPlatformFilter() : null;

        // One entry carrying the cache key and the request start time is shared by every Settings2
        // built in this call, for the container and for the nodes alike.
        final Settings2.Entry sharedEntry = new Settings2.Entry();
        sharedEntry.setPayload(cacheKey);
        sharedEntry.setTimestamp(requestStartTime);

        AdHandler enhancedHandler = null;
        AdShowChain standardChain = null;

        // anyAdFiltered collects debug-filter hits from both lists, and one toast is shown at the
        // end if any hit occurred. lastPriority starts at -1, so the first secondary item whose
        // priority differs from -1 opens a node.
        boolean anyAdFiltered = false;
        int lastPriority = -1;

        // Each primary item goes through these steps in order: the debug filter, loader creation,
        // the three ItemFilter checks, the readiness check, and then placement into the single
        // container for this call.
        for (PositionConfigBean.PositionConfigItem item : primaryPlans) {
            if (loadListener != null && loadListener.filter(item)) {
                anyAdFiltered = true;
                continue;
            }

            AdLoader loaderInstance = createAdLoader(
                    slotName, rawContext, item,
                    adListener, adCallback, cacheKey,
                    requestStartTime, positionName,
                    sessionContext, orderSeed
            );
            // A null loader means either no source is registered for the platform or the factory
            // fell back to a report-only loader. createAdLoader has already reported code 501 or
            // 502 in that case, so only logging happens here.
            if (loaderInstance == null) {
                String updateTxt = item.getAdPlatform();
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateTxt);
                Logger.error(null, updateTxt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            loaderInstance.setPositionConfig(config);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
            // The filters are checked in the order excluded, rejected, skipped. Each hit reports
            // its own code (1, 2 or 3) against the loader's statistics and drops the item.
            ItemFilter loaderFilter = new ItemFilter();
            if (loaderFilter.isExcluded(item)) {
                EventReporter5.reportWithCode(loaderInstance.getStatistics(), 1);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (loaderFilter.isRejected(item)) {
                EventReporter5.reportWithCode(loaderInstance.getStatistics(), 2);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (loaderFilter.isSkipped(item)) {
                EventReporter5.reportWithCode(loaderInstance.getStatistics(), 3);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A loader that is not ready is dropped without any report or log.
            boolean validated = loaderInstance.isReady();
            if (!validated) continue;
            // A fresh Settings2 with order 0 is built for every item that gets this far, but only
            // the one built when the container is first created is handed to a constructor.
            // Settings built for later items are discarded, so they must not carry per-item data
            // that is expected to reach the container.
            Settings2 settings = new Settings2();
            settings.setSource(sessionContext);
            settings.setOrder(0);
            settings.setLabel(positionName);
            settings.setName(requestId);
            settings.setBadge(adListener);
            settings.setContext(rawContext);
            settings.setSettings(adCallback);
            settings.setSummary(config.getStgId());
            settings.setRank(slotId);
            settings.setTitle(slotName);
            settings.setPriority(config.getFillAdTargetNum());
            settings.setEntry(sharedEntry);
            settings.setVisible(isSmartGroup);
            settings.setLevel(strategyType);
            settings.setCode(strategyKey);
            settings.setActive(isBidGroup);
            // 竞价与普通加载器各共用一个处理器，首次使用时创建
            if (useBidding) {
                // Under bidding, an unavailable loader is disabled and reported with code 508
                // instead of being added to the handler.
                if (!loaderInstance.isAvailable()) {
                    loaderInstance.setEnabled(false);
                    EventReporter5.reportFailure(loaderInstance.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                } else {
                    // Created lazily on the first loader that qualifies. Its timeout is set before
                    // the strategy is built, and the strategy is given the handler itself as its
                    // source.
                    if (enhancedHandler == null) {
                        enhancedHandler = new AdHandler(settings);
                        enhancedHandler.setTimestamp(timeout);
                        enhancedHandler.setStrategy(createStrategy(enhancedHandler, isSmartGroup, bidFullGroup));
                    }
                    enhancedHandler.addLoader(loaderInstance);
                    // Copies the container's timeout, read back through getTimestamp, into the
                    // loader's statistics.
                    loaderInstance.getStatistics().setChain(enhancedHandler.getTimestamp());
                }
                // Bidding items never fall through to the standard chain. Because useBidding is
                // fixed for the whole call, at most one of enhancedHandler and standardChain is
                // ever created.
                continue;
            }
            // Same lazy creation as the bidding handler. This branch is taken only when bidding is
            // off.
            if (standardChain == null) {
                standardChain = new AdShowChain(settings);
                standardChain.setTimestamp(timeout);
                standardChain.setStrategy(createStrategy(standardChain, isSmartGroup, bidFullGroup));
            }
            standardChain.addLoader(loaderInstance);
            loaderInstance.getStatistics().setChain(standardChain.getTimestamp());
        }
        AdCallback currentChain2 = null;
        AdCallback bannerChain = null;
        // Items with the same priority in consecutive positions share one node. Only a change of
        // priority between neighbouring items opens a new node and links it after the previous
        // one.
        for (PositionConfigBean.PositionConfigItem listItem : secondaryPlans) {
            // In smart or full bid groups no loader is built for an item; only the node structure
            // is created, and a single node results because the priority is forced to 1.
            boolean cpuType = isSmartGroup || bidFullGroup;
            AdLoader bannerAd = null;
            if (!cpuType) {
                LoadResult resultStage2;
                // skipped is true only when the debug filter hit. Any other failure returns a null
                // loader with a reason, and the item is dropped without raising the toast.
                resultStage2 = AdLoaderManager.tryLoadItem(params, listItem, slotConfig, loadListener);
                anyAdFiltered |= resultStage2.skipped;
                bannerAd = resultStage2.loader;
                // Continuing here means a priority whose items all fail gets no node, and
                // lastPriority keeps its earlier value.
                if (bannerAd == null) continue;
                loaderHolder.bindLoader(bannerAd);
            }
            // Node boundaries follow the configured priority. For example, priorities 1,1,2 give
            // two nodes, while 1,2,1 gives three, because only neighbouring items are compared.
            int cpuPriorityType = listItem.getPriorityS();
            if (cpuType) {
                cpuPriorityType = 1;
            }
            // Defaults to the current tail node, so an item with the same priority as the previous
            // one is added to the existing node.
            AdCallback loaderNode = bannerChain;
            if (lastPriority != cpuPriorityType) {
                // The node's Settings2 mirrors the container's, except that its order is the
                // group's priority instead of 0.
                Settings2 chainConfig = new Settings2();
                chainConfig.setSource(sessionContext);
                chainConfig.setOrder(cpuPriorityType);
                chainConfig.setLabel(positionName);
                chainConfig.setName(requestId);
                chainConfig.setBadge(adListener);
                chainConfig.setContext(rawContext);
                chainConfig.setSettings(adCallback);
                chainConfig.setSummary(config.getStgId());
                chainConfig.setTitle(slotName);
                chainConfig.setEntry(sharedEntry);
                chainConfig.setRank(slotId);
                chainConfig.setPriority(config.getFillAdTargetNum());
                chainConfig.setEntry(sharedEntry);
                chainConfig.setVisible(isSmartGroup);
                chainConfig.setLevel(strategyType);
                chainConfig.setCode(strategyKey);
                chainConfig.setActive(isBidGroup);
                AdCallback currentChain3 = null;
                // The node type is chosen from the group and the bidding flag, and smart is
                // checked before full bid. Smart gives AdLoadTask2 with bidding or ChainAdLoader
                // without; full bid gives FullScreenAdSource or SplashAdLoader; any other group
                // gives AdLoadListener with bidding or WaterfallAdController without.
                if (isSmartGroup) {
                    if (useBidding) {
                        AdLoadTask2 advAdLoader = new AdLoadTask2(chainConfig, config);
                        currentChain3 = advAdLoader;
                    } else {
                        ChainAdLoader expressChainLoader = new ChainAdLoader(chainConfig, config);
                        currentChain3 = expressChainLoader;
                    }
                } else if (bidFullGroup) {
                    if (useBidding) {
                        FullScreenAdSource msgAdLoader = new FullScreenAdSource(chainConfig, config);
                        currentChain3 = msgAdLoader;
                    } else {
                        SplashAdLoader streamAdLoader = new SplashAdLoader(chainConfig, config);
                        currentChain3 = streamAdLoader;
                    }
                } else if (useBidding) {
                    AdLoadListener loadProcessor = new AdLoadListener(chainConfig);
                    currentChain3 = loadProcessor;
                } else {
                    currentChain3 = new WaterfallAdController(chainConfig);
                }
                loaderNode = currentChain3;
                // Every new node is observed by this call's container, if one was created while
                // processing the primary list.
                AdLoadController2  tracker = useBidding ? enhancedHandler : standardChain;
                if (tracker != null) {
                    loaderNode.addObserver(tracker);
                }
                loaderNode.setTimestamp(timeout);
                // The first node created becomes the head. It is either the return value or the
                // owner given to the container.
                if (currentChain2 == null) {
                    currentChain2 = loaderNode;
                }
                // Links the previous tail to the new node, so the nodes form a singly linked list
                // in the order their priority groups first appear.
                if (bannerChain != null) {
                    bannerChain.setNext(loaderNode);
                }
                bannerChain = loaderNode;
                lastPriority = cpuPriorityType;
            }
            // Nodes in smart or full bid groups stay without loaders; only loaders that
            // tryLoadItem built are added.
            if (cpuType || bannerAd == null) continue;
            loaderNode.addLoader(bannerAd);
        }
        // Shown at most once per call, however many items the debug filter removed from either
        // list.
        if (anyAdFiltered) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Chosen with the same bidding flag used in the primary loop, so this is whichever
        // container was actually created, or null if none was.
        AdLoadController2  observerTarget = useBidding ? enhancedHandler : standardChain;
        // Hands the secondary loaders gathered in the holder to the container; smart groups skip
        // this step.
        if (!isSmartGroup) {
            loaderHolder.propagateLoader(observerTarget, positionName);
        }
        // With a container, the container is returned and the head node becomes its owner. Without
        // one, the head node is returned instead, which is null when no primary loader qualified
        // and no secondary node was built.
        if (observerTarget != null) {
            if (currentChain2 != null) {
                observerTarget.setOwner(currentChain2);
            }
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return observerTarget;
        }

        long endTime3 = System.currentTimeMillis();
        long duration3 = endTime3 - startTime;
        if (duration3 > 1716189927530L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentChain2;
    }



    /**
     * Returns null when the platform has no registered source or when createLoader falls back to
     * its report-only loader, and reports code 501 or 502 respectively. Otherwise it returns the
     * loader already configured with the request key, the request time, the controller, the slot
     * name and the load level.
     */
    private static AdLoader createAdLoader(
            String adSlotName, Context context, PositionConfigBean.PositionConfigItem configItem,
            AdListener4 adListener, AdSlotState adCallback, CacheKey adCacheKey,
            long adRequestStartTime, String positionName, AdLoadController adContext, int adOrder
    ) {
        long startTime = System.currentTimeMillis();
        String platformName = configItem.getAdPlatform();
        AdSourceManager adSourceManager = AdSourceManager.requireInstance();
        AdBaseController adSource = adSourceManager.getSource(platformName);

        // A missing source is still reported through the statistics of a report-only loader built
        // around a PoolIdLoader for the platform name. That loader is never returned.
        if (adSource == null) {
            // 如果源不存在，记录日志
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);

            PoolIdLoader poolIdAdLoader = new PoolIdLoader(platformName);

            AdReportHelper failAdLoader = new AdReportHelper(
                    context, poolIdAdLoader, configItem,
                    adListener, adCallback, positionName
            );
            EventReporter5.reportFailure(failAdLoader.getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The loader is configured before the fallback type is checked, so even a loader that will
        // be discarded gets its request data and slot name.
        AdLoader adLoader = AdLoaderManager.createLoader(
                context, adSource, configItem,
                adListener, adCallback, positionName
        );

        adLoader.setRequestKey(adCacheKey);
        adLoader.setRequestTime(adRequestStartTime);
        adLoader.bindController(adContext, adSlotName);
        adLoader.setPositionName(adSlotName);
        adLoader.setLoadLevel(adOrder);
        adLoader.getStatistics().setSlotName(adSlotName);

        // 检查是否成功创建加载器
        if (adLoader instanceof AdReportHelper) {
            // The report-only fallback from createLoader means no factory could build a real
            // loader. It is reported with code 502, and null is returned in place of it.
            EventReporter5.reportFailure(adLoader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long endTime3 = System.currentTimeMillis();
        long duration3 = endTime3 - startTime;
        if (duration3 > 1716189927530L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }



    /**
     * Runs the checks for one secondary item in order: the debug filter, the eCPM floor against
     * the session, loader creation, bidding availability, the three ItemFilter checks, and the
     * show-count cap. Only when every check passes is out.loader set; each failure returns early
     * with failReason set and loader left null.
     */
    public static LoadResult tryLoadItem(
            LoadParams p,
            PositionConfigBean.PositionConfigItem configItem,
            AdConfig7.AdPositionConfig slotConfig,
            @Nullable LoadListener loadListener
    ) {
        long startTime = System.currentTimeMillis();
        LoadResult out = new LoadResult();
        String adSlotName = p.adSlotName;
        boolean isBid = p.useBidding;
        Context ctx = p.context;
        PositionConfigBean pos = p.positionConfig;
        AdLoadController sessionCtx = p.adContext;
        String posName = sessionCtx.getPositionKey();
        AdListener4 listener = sessionCtx.getAdListener();
        AdSlotState slotCb = sessionCtx.getCallback();
        CacheKey cacheKey = p.adListener;
        long reqStart = p.requestTime;
        // orderBase becomes the loader's load level, and delay, the position's overTime cast to
        // int, is written into the loader's statistics on success.
        int orderBase = slotConfig.level;
        int delay = (int) slotConfig.overTime;

        // ==============================
        // 1. 调试过滤
        // ==============================
        if (loadListener != null && loadListener.filter(configItem)) {
            out.skipped = true;
            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }

        // ==============================
        // 2. ECPM 筛选
        // ==============================
        Double myEcpm = configItem.getThirdEcpm();
        // The session floor applies only when hasFlag4 is set and both eCPMs are present. For
        // example, a session eCPM of 12.0 drops an item priced at 10.0 or 12.0 but keeps one at
        // 15.0. This drop sets failReason but not skipped.
        if (sessionCtx.hasFlag4()
                && sessionCtx.getEcpm() != null
                && myEcpm != null
                && sessionCtx.getEcpm() >= myEcpm) {

            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + configItem.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + myEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + sessionCtx.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }

        // ==============================
        // 3. 构造广告加载器
        // ==============================
        AdLoader adLoader = createAdLoader(
                adSlotName,
                ctx,
                configItem,
                listener,
                slotCb,
                cacheKey,
                reqStart,
                posName,
                sessionCtx,
                orderBase
        );

        if (adLoader == null) {
            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform();
            Logger.error(null, out.failReason);
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }

        // Set only after a loader exists; the earlier checks need nothing but the config item.
        adLoader.setPositionConfig(pos);

        // ==============================
        // 4. 竞价广告有效性检查
        // ==============================
        if (isBid && !adLoader.isAvailable()) {
            // Mirrors the bidding availability check in buildAdChain: the loader is disabled, code
            // 508 is reported, and nothing is returned in out.loader.
            adLoader.setEnabled(false);

            EventReporter5.reportFailure(
                    adLoader.getStatistics(),
                    508,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform();
            Logger.error(null, out.failReason);
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configItem.getAdId());
        // Same three filters and the same report codes 1, 2 and 3 as the primary loop, but here
        // each hit also fills failReason.
        ItemFilter loaderFilter = new ItemFilter();
        if (loaderFilter.isExcluded(configItem)) {
            EventReporter5.reportWithCode(adLoader.getStatistics(), 1);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }
        // 检查是否被拒绝
        if (loaderFilter.isRejected(configItem)) {
            EventReporter5.reportWithCode(adLoader.getStatistics(), 2);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }
        // 检查是否被跳过
        if (loaderFilter.isSkipped(configItem)) {
            EventReporter5.reportWithCode(adLoader.getStatistics(), 3);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeStr2 = System.currentTimeMillis();
            long durationStr2 = endTimeStr2 - startTime;
            if (durationStr2 > 1716189927530L) {
                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }
        // Starts as not counted. It becomes true only when the show cap is actually checked, which
        // requires a count key, a finite limit and an eCPM at or above that limit.
        adLoader.setCounted(false);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取广告位展示次数记录key
        String countKey = configItem.getRecordShowCountKey();
        // Without a count key the item has no show cap, and it goes straight on to success.
        if (countKey == null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + countKey);

            // 获取广告位ECPM阈值
            int positionEcpmLimit = pos.getEcpmLimit();
            // Integer.MAX_VALUE marks an unlimited eCPM limit, and in that case the show-count
            // check is skipped.
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionEcpmLimit);
            // 检查是否为无限ECPM
            if (positionEcpmLimit == Integer.MAX_VALUE) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 获取当前广告的ECPM值
                Double currentEcpm = myEcpm;
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm);
                // 检查ECPM是否达到阈值
                if (currentEcpm != null) {
                    // The Double eCPM is compared against the int limit after unboxing, so an item
                    // with no eCPM skips the cap entirely.
                    if (currentEcpm >= positionEcpmLimit) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 获取广告最大展示次数
                        int maxShowCount = configItem.getMaxShowCount();
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // 获取当前展示次数
                        int currentShowCount = EventCounter.getInstance().getStringCount(countKey);
                        // For example, with a limit of 20, an item at 25.0, a maximum of 3 shows
                        // and a recorded count of 3, the item is dropped with code 4. With a
                        // recorded count of 2 it passes and stays marked as counted.
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentShowCount);
                        // 检查是否超过最大展示次数
                        adLoader.setCounted(true);
                        // setCounted(true) is applied before the comparison, so a loader dropped
                        // by the cap is also marked; that loader is then discarded.
                        if (currentShowCount >= maxShowCount) {
                            EventReporter5.reportWithCode(adLoader.getStatistics(), 4);
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            out.failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long endTimeStr2 = System.currentTimeMillis();
                            long durationStr2 = endTimeStr2 - startTime;
                            if (durationStr2 > 1716189927530L) {
                                System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return out;
                        }
                    } else {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Records the position timeout in the statistics of the loader that passed, matching what
        // buildAdChain records for primary loaders.
        adLoader.getStatistics().setChain(delay);
        out.loader = adLoader;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927530L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * 创建适当的广告加载器实例
     *
     * 该方法作为广告加载器创建的统一入口，依次尝试两个工厂创建广告加载器。
     * 如果都无法创建加载器，则返回一个 AdReportHelper。
     *
     * @param context 上下文
     * @param adSource 广告源
     * @param configItem 广告配置项
     * @param adListener 广告监听器
     * @param adCallback 广告回调
     * @param positionName 广告位名称
     * @return 创建的广告加载器
     */
    public static AdLoader createLoader(
            Context context,
            AdBaseController adSource,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener5 adListener,
            AdSlotState adCallback,
            String positionName
    ) {
        long startTime = System.currentTimeMillis();
        // A non-null result from the factory is returned at once.
        AdLoader adLoader = AdLoaderFactory.createAdLoader(context, adSource,configItem,adListener,adCallback,positionName);
        if(adLoader != null){
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927530L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        adLoader = AdLoaderFactory.createAdLoader(context, adSource,configItem,adListener,adCallback,positionName);
        if(adLoader != null){
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927530L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // The report-only loader is returned rather than null. createAdLoader tells this case
        // apart with instanceof and reports it as code 502.
        AdReportHelper reportAdLoader = new AdReportHelper(context, adSource, configItem, adListener, adCallback, positionName);

        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1716189927530L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportAdLoader;
    }

    /**
     * Plain holder for the per-request inputs shared by buildAdChain and tryLoadItem. The fields
     * are public and unchecked, so callers must fill adContext and positionConfig before use.
     */
    public static final class LoadParams {
        public String adSlotName;
        public boolean useBidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadController adContext;
        /**
         * Holds the CacheKey, despite the field's name; it becomes each loader's request key and
         * the payload of the shared entry.
         */
        public CacheKey adListener;
        /**
         * Request start time passed to every loader and to the shared entry.
         */
        public long requestTime;
        /**
         * Used only by buildAdChain, as the name on every Settings2 it builds; tryLoadItem does
         * not read it.
         */
        public String requestId;
    }

    /**
     * Outcome of tryLoadItem: on success, loader is set and failReason stays null; on failure,
     * loader stays null and failReason holds the cause.
     */
    public static final class LoadResult {
        public AdLoader loader;
        /**
         * True only when the debug filter removed the item; buildAdChain uses it to decide whether
         * to show the toast.
         */
        public boolean skipped;
        public String failReason;
    }





    /**
     * Holds the three item checks used by buildAdChain and tryLoadItem. The private constructor
     * limits creation to the enclosing class, which builds a new instance for every item.
     */
    public static final class ItemFilter {
        private ItemFilter() {}

        /**
         * Returns false whether or not the platform matches, so the callers' branch that reports
         * code 2 is not reached.
         */
        public boolean isRejected(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            int positionType = item.getAdPositionType();

            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeStr2 = System.currentTimeMillis();
                long durationStr2 = endTimeStr2 - startTime;
                if (durationStr2 > 1716189927529L) {
                    System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long endTime3 = System.currentTimeMillis();
            long duration3 = endTime3 - startTime;
            if (duration3 > 1716189927529L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Returns false for every item, so the callers' branch that reports code 3 is not reached.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 目前默认为不跳过
            long endTime3 = System.currentTimeMillis();
            long duration3 = endTime3 - startTime;
            if (duration3 > 1716189927529L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Like isRejected, returns false on both branches, so no item is dropped with code 1.
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                   ) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeStr2 = System.currentTimeMillis();
                long durationStr2 = endTimeStr2 - startTime;
                if (durationStr2 > 1716189927529L) {
                    System.out.println(durationStr2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long endTime3 = System.currentTimeMillis();
            long duration3 = endTime3 - startTime;
            if (duration3 > 1716189927529L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
