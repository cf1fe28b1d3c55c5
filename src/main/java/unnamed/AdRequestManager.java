/*
 * Builds one ad-request session record per position and reports it in three stages through
 * EventReporter5. finishWithId sends the start record, processResponse sends the response record,
 * and commitResult sends the detailed result record. The shared AdSession is filled from position
 * config, strategy mode, timing, bid settings and result codes. The atomic flags loaded and
 * resultReady record which stages have been sent for the current generated id; recordRequest uses
 * them to send any missing stage first. Result codes come from walking an AdCallback chain. Each
 * method wraps its body in a try/finally that prints elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Apart from the two atomic flags, state lives in plain fields: firstUptime and the shared session
 * have no locking of their own.
 */
public class AdRequestManager {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = DebugPkg11.str(
            new byte[]{},
            new byte[]{}
    );
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_RETRY = 1;

    /**
     * Position this manager reports for; the constructor and bindConfig both write it into the
     * session locale.
     */
    private final String positionId;

    /**
     * One mutable session reused for every request at this position. reset() restores per-request
     * defaults, and getAdRequest hands out this same instance.
     */
    private final AdSession adRequest;
    /**
     * Set once markLoaded has stored a fresh generated id in the session user-agent field.
     * reportResult clears it after a reported result, so the next request gets a new id.
     */
    private final AtomicBoolean loaded;
    /**
     * Set when processResponse gets past its early returns. While it is false, ensureLoaded
     * re-runs processResponse.
     */
    private final AtomicBoolean resultReady;

    /**
     * Uptime of the first recordRequest since the last reset. Null means none yet, and
     * recordTimestamp then falls back to the current uptime.
     */
    private Long firstUptime;

    /**
     * Both flags start false, so the first ensureLoaded call generates an id and sends the
     * response record.
     */
    public AdRequestManager(String positionId) {
        this.positionId = positionId;
        adRequest = new AdSession();
        adRequest.setLocale(positionId);
        loaded = new AtomicBoolean(false);
        resultReady = new AtomicBoolean(false);
    }

    /**
     * Reads the callback's session id and tolerates a null callback. processResponse passes the
     * result to onStateChanged, which may use it as the host id.
     */
    private String readToken(AdSlotState state) {
        final long __eng_start = System.currentTimeMillis();
        try {
            return state != null ? state.getSessionId() : null;
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            // Elapsed time is printed only above this fixed threshold; every method here ends with
            // the same check.
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Replaces any previous id with a newly generated one. A non-null user agent is what
     * onLoaderResult, applyLoaderOk and processResponse check to decide that a request has
     * started.
     */
    private void markLoaded() {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setUserAgent(IdGenerator.generateUniqueId());
            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ) + adRequest.getUserAgent());
            loaded.set(true);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Decides whether a loader result is committed now or held back once for a retry. In both
     * cases it recomputes the limit code.
     */
    private void reportResult(AdLoadController controller) {
        final long __eng_start = System.currentTimeMillis();
        try {
            // commitResult is the only writer of this status in this class, so the value checked
            // here was stored by the previous commit.
            int statusCode = adRequest.getHttpStatus();
            boolean shouldReport = true;
            // On a 500 status the source gets one retry instead of a report
            if (statusCode == 500) {
                // The retried flag lives in the controller's per-source RequestRecord. The first
                // 500 for a request id sets the flag and skips the report; a second 500 finds the
                // flag set and is reported.
                String sourceId = adRequest.getRequestId();
                // With an empty request id there is no record to mark, so a 500 is reported
                // immediately.
                if (!TextUtils.isEmpty(sourceId)) {
                    RequestRecord entry = controller.getOrCreateEntry(sourceId);
                    if (!entry.isRetried()) {
                        entry.setRetried(true);
                        shouldReport = false;
                    }
                }
            }
            // The limit is set on both branches, so a held-back result still carries the current
            // fallback code.
            adRequest.setLimit(findFallbackCode(controller.getConfig2()));
            if (shouldReport) {
                // Clearing both flags before committing means the next recordRequest generates a
                // new id and resends the start and response records.
                resultReady.set(false);
                loaded.set(false);
                commitResult(controller.getConfig2());
            } else {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Stores the deadline in the session; reset() puts it back to 0.
     */
    public void setExpireTime(long expireTime) {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setDeadline(expireTime);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Failure path for a loader. It fills failure details into the session and passes control to
     * reportResult, which may commit it or hold it for a retry.
     */
    public void onLoaderResult(AdLoadController controller, AdLoader loader, StatusInfo statusInfo) {
        final long __eng_start = System.currentTimeMillis();
        try {
            // Status 701 is dropped outright: nothing is recorded, logged or reported.
            if (statusInfo != null && statusInfo.getCode() == 701) {
                return;
            }

            // Runs only once an id exists and the SDK config requires network; otherwise it just
            // logs. This branch reads statusInfo's code and message without a null check, so it
            // expects a non-null statusInfo.
            if (adRequest.getUserAgent() != null && AppSdk.getConfig().isNetworkRequired()) {
                if (loader != null) {
                    adRequest.setRatio(loader.getInfo().getEcpm());
                    // Delay is load duration: a loader started at 1200 and loaded at 1500 gives
                    // 300.
                    adRequest.setDelay(loader.getLoadedTime() - loader.getStartTime());
                }
                adRequest.setSuccess(false);
                adRequest.recordStatus(statusInfo.getCode());
                adRequest.setQuery(statusInfo.getMessage());
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                reportResult(controller);
            } else {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Returns the generated id held in the user-agent field, not the session request id, which
     * bindConfig fills with the position name.
     */
    public String getRequestId() {
        final long __eng_start = System.currentTimeMillis();
        try {
            return adRequest.getUserAgent();
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Success counterpart of onLoaderResult, with the same guard and the same ecpm and delay
     * capture. It records success, severity 0, error code 200 and an empty query before handing
     * off to reportResult.
     */
    public void applyLoaderOk(
            AdLoadController controller,
            AdLoader loader
    ) {
        final long __eng_start = System.currentTimeMillis();
        try {
            if (adRequest.getUserAgent() != null && AppSdk.getConfig().isNetworkRequired()) {
                if (loader != null) {
                    adRequest.setRatio(loader.getInfo().getEcpm());
                    adRequest.setDelay(loader.getLoadedTime() - loader.getStartTime());
                }
                adRequest.setSuccess(true);
                adRequest.setSeverity(0);
                adRequest.setErrorCode(200);
                adRequest.setQuery("");
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                reportResult(controller);
            } else {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Restores per-request defaults. It keeps the fields set by bindConfig and the strategy
     * methods, the generated id and both flags.
     */
    public void reset() {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setDeadline(0);
            // Clearing this makes the next recordRequest capture a new first uptime.
            this.firstUptime = null;
            // Port 2 is the reset value; applyAutoStrategy sets 0 and applyPreloadStrategy sets 1.
            adRequest.setPort(2);
            // A null success lets processResponse fill it from the retryable flag, unless a loader
            // result sets it first.
            adRequest.setSuccess(null);
            // A null last time makes processResponse record the next end time as the first one.
            adRequest.setLastTime(null);
            adRequest.setLimit(-1);
            adRequest.setRatio(0);
            adRequest.setDelay(0);
            adRequest.setScale(-1);
            adRequest.setMessage("");
            adRequest.setReasonPhrase("");
            adRequest.setMaxRetries(0);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Copies position config fields into the session. The locale comes from the constructor's
     * position id, not from the config.
     */
    public void bindConfig(PositionConfigBean config, String json) {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setLocale(positionId);
            adRequest.setRequestId(config.getAdPosName());
            adRequest.setVersion(config.getAdPositionType());
            adRequest.setProtocol(config.getAdPositionTypeName());
            adRequest.setPath(config.getVAdPosId());
            adRequest.setEncoding(config.getVadPosName());
            adRequest.setMethod(config.getStgId());
            adRequest.setStatusText(config.getStgName());
            adRequest.setToken(config.getCrowdId());
            adRequest.setBody(json);

            PositionConfigBean.PositionConfigItem configItem = null;
            // Only the last entry of the ad config list supplies the retry count; with three
            // items, index 2's priority is used. A null or empty list gives 0.
            if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
                configItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
            }
            int priority = 0;
            if (configItem != null) {
                priority = configItem.getPriorityS();
            }
            adRequest.setRetryCount(priority);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Returns -1 for a null chain, a ChainedAdLoader head, a paused last node or the end of the
     * chain. Returns -2 when unwrapping yields null. Otherwise it returns the priority of the
     * first node that is preloaded or changed.
     */
    public int resolveResultCode(AdCallback chain) {
        final long __eng_start = System.currentTimeMillis();
        try {
            Logger.verboseChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ));
            if (chain == null) {
                Logger.verboseChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return -1;
            }
            // A priority-0 AdLoadController2 is replaced by its owner before the walk.
            AdCallback current = unwrapNode(chain);
            if (current == null) {
                Logger.verboseChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return -2;
            }
            // A ChainedAdLoader head ends with -1 without the chain being walked.
            if (current instanceof ChainedAdLoader) {
                Logger.verboseChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return -1;
            }
            while (current != null) {
                Logger.verboseChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + current.getPriority());
                // Preload is tested before the pause check, so a preloaded last node still returns
                // its priority.
                if (current.isPreload()) {
                    int code = current.getPriority();
                    Logger.verboseChunked(TAG, DebugPkg11.str(
                            new byte[]{},
                            new byte[]{}
                    ) + code);
                    return code;
                }
                final boolean isFinalNode = current.getNext() == null;
                final boolean hasEarlyStop = current.isPaused();
                // A paused node stops the walk only when it is the last node. A paused node with a
                // successor is still tested for a change and then skipped.
                if (isFinalNode && hasEarlyStop) {
                    Logger.verboseChunked(TAG, DebugPkg11.str(
                            new byte[]{},
                            new byte[]{}
                    ));
                    return -1;
                }
                // Example: A (priority 3, neither preloaded nor changed) followed by B (priority
                // 5, changed) walks past A and returns 5.
                if (current.isChanged()) {
                    int code = current.getPriority();
                    Logger.verboseChunked(TAG, DebugPkg11.str(
                            new byte[]{},
                            new byte[]{}
                    ) + code);
                    return code;
                }
                current = current.getNext();
            }
            return -1;
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * A null item or empty slot id leaves the content type alone. Otherwise the content type ends
     * up equal to the slot id, overriding the strategy id set by applyAutoStrategy or
     * applyPreloadStrategy.
     */
    public void applyAdItem(AdConfigHelper.AdItem item) {
        final long __eng_start = System.currentTimeMillis();
        try {
            String adId = item != null ? item.slotId : null;
            if (TextUtils.isEmpty(adId)) {
                return;
            }
            String curAdId = adRequest.getContentType();
            if (TextUtils.isEmpty(curAdId) || !adId.equals(curAdId)) {
                adRequest.setContentType(adId);
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Walks the chain for the limit and max-size codes. It returns -1 for a null config and -2 for
     * a null unwrap or a changed node. It returns 0 for an empty node that qualifies, and a
     * priority for an invalid node. Otherwise it returns -2 at the end of the chain.
     */
    private int findFallbackCode(AdCallback config) {
        final long __eng_start = System.currentTimeMillis();
        try {
            Logger.verboseChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ));
            if (config == null) {
                Logger.verboseChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return -1;
            }
            AdCallback node = unwrapNode(config);
            if (node == null) {
                Logger.verboseChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return -2;
            }
            // resultCode keeps -2 unless a branch overwrites it. fallbackCode is read only when
            // node becomes null, which happens only after a report-enabled last node has set it to
            // -2.
            int fallbackCode = -1;
            int resultCode = -2;
            while (true) {
                Logger.verboseChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + node.getPriority());
                // A changed node ends the walk before any other test, leaving -2.
                boolean shouldStop = node.isChanged();
                boolean forceNext = node.isReportEnabled();

                if (shouldStop) {
                    Logger.verboseChunked(TAG, DebugPkg11.str(
                            new byte[]{},
                            new byte[]{}
                    ) + node.getPriority());
                    break;
                }

                // Report-enabled nodes are skipped without the empty or validity tests.
                if (forceNext) {
                    if (node.getNext() == null) {
                        fallbackCode = -2;
                        Logger.debugChunked(TAG, DebugPkg11.str(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    node = node.getNext();
                } else {
                    boolean filtered = !node.isChainValid();
                    // The bid-done test reads the outer config passed in, not the current node. A
                    // BaseAdSlot qualifies without it.
                    if (node.isEmpty() && (config.isBidDone() || node instanceof BaseAdSlot)) {
                        resultCode = 0;
                        Logger.verboseChunked(TAG, DebugPkg11.str(
                                new byte[]{},
                                new byte[]{}
                        ) + resultCode);
                        break;
                    }
                    // An invalid node ends the walk. If the node is not bid-done it yields the
                    // node's own priority. Otherwise it yields the first valid loader's priority,
                    // or -2 when there is no such loader.
                    if (filtered) {
                        if (!node.isBidDone()) {
                            resultCode = node.getPriority();
                            Logger.verboseChunked(TAG, DebugPkg11.str(
                                    new byte[]{},
                                    new byte[]{}
                            ) + resultCode);
                            break;
                        }
                        AdLoader loader = node.getFirstValidLoader();
                        if (loader != null) {
                            resultCode = loader.getPriority();
                        }
                        Logger.verboseChunked(TAG, DebugPkg11.str(
                                new byte[]{},
                                new byte[]{}
                        ) + resultCode);
                        break;
                    }
                    // A last node that passed no test ends the walk with -2.
                    if (node.getNext() == null) {
                        Logger.debugChunked(TAG, DebugPkg11.str(
                                new byte[]{},
                                new byte[]{}
                        ));
                        break;
                    }
                    // Example: head valid and not empty, next node invalid, not bid-done and
                    // priority 4, so the result is 4.
                    node = node.getNext();
                }
                if (node == null) {
                    resultCode = fallbackCode;
                    break;
                }
            }
            return resultCode;
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Substitutes the owner of a priority-0 AdLoadController2. The owner may be null, which both
     * callers turn into -2; callers check for a null node before calling.
     */
    private AdCallback unwrapNode(AdCallback node) {
        final long __eng_start = System.currentTimeMillis();
        try {
            if (node.getPriority() == 0 && node instanceof AdLoadController2) {
                node = ((AdLoadController2) node).getOwner();
            }
            return node;
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Sets port 0 and the auto strategy id and type. A non-empty ad config list picks the direct
     * max-retry value 1; otherwise the fallback value 2 is used.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setPort(0);
            adRequest.setContentType(config.getAutoStrategyId());
            adRequest.setStrategyType(config.getAutoStrategyType());
            boolean mode = config.getAdConfig() != null && config.getAdConfig().size() > 0;
            if (mode) {
                markDirectMode();
            } else {
                markFallbackMode();
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Returns the live session rather than a copy, so changes made by a caller show up in later
     * reports.
     */
    public AdSession getAdRequest() {
        final long __eng_start = System.currentTimeMillis();
        try {
            return adRequest;
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Completes the response stage: it times the request, fills bid settings and retry fields from
     * the controller, computes max size, ensures an id exists and sends reportRequest.
     */
    public void processResponse(AdLoadController controller) {
        final long __eng_start = System.currentTimeMillis();
        try {
            AdLoader loader = controller.getCurrentLoader();
            AdSlotState callback = controller.getCallback();
            // Without a config2 the source key is empty, which makes the method return early
            // below.
            String adRespId = controller.getConfig2() != null ? controller.getConfig2().sourceKey : "";
            String adLoaderId = readToken(callback);
            // May call finishWithId, which creates an id when none exists, before the user-agent
            // check that follows.
            onStateChanged(1, adLoaderId);

            if (adRequest.getUserAgent() == null) {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return;
            } else if (TextUtils.isEmpty(adRespId)) {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return;
            }

            // Set before reporting, so ensureLoaded does not run this method again until
            // reportResult clears the flag.
            resultReady.set(true);
            long uptime = SystemClock.uptimeMillis();
            adRequest.setEndTime(uptime);
            // Last time keeps the first end time since reset; end time is overwritten on every
            // pass.
            if (adRequest.getLastTime() == null) {
                adRequest.setLastTime(uptime);
            }

            // Real cost runs from the start time stored in finishWithId: start 1000 and end 1350
            // give 350.
            long realCost = adRequest.getEndTime() - adRequest.getStartTime();
            long logicCost = adRequest.computeElapsed();
            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ) + realCost + DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ) + logicCost);

            RequestRecord localRespLoader = controller.getOrCreateEntry(adRespId);
            Document settings = localRespLoader.getSettings();
            // With no settings or summary, strategy type 1 sets scale to -1 and clears both texts,
            // while other types only set scale to 0. With settings, the bid price, delay, rating
            // and texts are copied.
            if (settings == null || TextUtils.isEmpty(settings.getSummary())) {
                if (adRequest.getStrategyType() == 1) {
                    adRequest.setScale(-1);
                    adRequest.setReasonPhrase("");
                    adRequest.setMessage("");
                } else {
                    adRequest.setScale(0);
                }
            } else {
                adRequest.setRatio(settings.getBidPrice());
                adRequest.setDelay(settings.getDelay());
                adRequest.setScale(settings.getRating2());
                adRequest.setReasonPhrase(settings.getSummary());
                adRequest.setMessage(settings.getBounds());
            }

            // Retryable is reset to false first, so only a ready controller with a current loader
            // leaves it true.
            adRequest.setRetryable(false);
            AdLoadController.ControllerProxy adSlot = new AdLoadController.ControllerProxy(controller);
            // A ready controller gets max size -2 and max retries 4 with a loader, or 3 without
            // one. Otherwise max size comes from the chain walk, and its duration is logged.
            if (adSlot.isReady()) {
                if (loader != null) {
                    adRequest.setRetryable(true);
                    adRequest.setMaxRetries(4);
                } else {
                    adRequest.setMaxRetries(3);
                }
                adRequest.setMaxSize(-2);
            } else {
                long costTime = System.currentTimeMillis();
                int code = findFallbackCode(controller.getConfig2());
                adRequest.setMaxSize(code);
                costTime = System.currentTimeMillis() - costTime;
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + adRequest.getMaxSize()
                        + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + costTime + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                )
                );
            }

            // Success stays unset only after reset, so it is filled from the retryable flag.
            if (adRequest.getSuccess() == null) {
                adRequest.setSuccess(adRequest.isRetryable());
            }

            // markLoaded runs only when no id was made since the flag was last cleared.
            // compareAndSet flips the flag so a concurrent call cannot also generate an id.
            if (loaded.compareAndSet(false, true)) {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                markLoaded();
            }

            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ));
            EventReporter5.reportRequest(adRequest);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Same as applyAutoStrategy except that port is 1.
     */
    public void applyPreloadStrategy(PositionConfigBean config) {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setPort(1);
            adRequest.setContentType(config.getAutoStrategyId());
            adRequest.setStrategyType(config.getAutoStrategyType());
            boolean mode = config.getAdConfig() != null && config.getAdConfig().size() > 0;
            if (mode) {
                markDirectMode();
            } else {
                markFallbackMode();
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Returns at once when the SDK config does not require network. Otherwise it sends any missing
     * stage through ensureLoaded before noting the first uptime.
     */
    public void recordRequest(AdLoadController controller, String positionId, String adId) {
        final long __eng_start = System.currentTimeMillis();
        try {
            if (!AppSdk.getConfig().isNetworkRequired()) {
                return;
            }
            ensureLoaded(controller);
            // Only the first call since reset stores the uptime; later calls log the current
            // uptime beside the stored one.
            if (this.firstUptime == null) {
                long curTime = SystemClock.uptimeMillis();
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + positionId + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + adId + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                )
                        + curTime);
                this.firstUptime = curTime;
            } else {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + positionId + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + adId + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                )
                        + SystemClock.uptimeMillis() + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ) + this.firstUptime);
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Does nothing when both flags are set. Without an id it generates one; in either missing case
     * it then runs processResponse.
     */
    private void ensureLoaded(AdLoadController controller) {
        final long __eng_start = System.currentTimeMillis();
        try {
            boolean isLoaded = loaded.get();
            boolean hasResult = resultReady.get();
            if (!isLoaded || !hasResult) {
                if (!isLoaded) {
                    Logger.debugChunked(TAG, DebugPkg11.str(
                            new byte[]{},
                            new byte[]{}
                    ));
                    markLoaded();
                } else {
                    Logger.debugChunked(TAG, DebugPkg11.str(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                startFetch(controller);
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Logs, then runs processResponse for the controller.
     */
    private void startFetch(AdLoadController controller) {
        final long __eng_start = System.currentTimeMillis();
        try {
            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ));
            processResponse(controller);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Returns the stored first uptime, or the current uptime without storing it when none is
     * stored.
     */
    public long recordTimestamp(String positionId) {
        final long __eng_start = System.currentTimeMillis();
        try {
            long curTime;
            if (firstUptime != null) {
                curTime = firstUptime;
            } else {
                curTime = SystemClock.uptimeMillis();
            }
            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ) + this.positionId + DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ) + positionId + DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ) + curTime);
            return curTime;
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Max retries 1 marks a non-empty ad config list; processResponse may later overwrite it with
     * 3 or 4, and reset with 0.
     */
    public void markDirectMode() {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setMaxRetries(1);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Commits the chain's result code and sends the detailed report directly, without the 500
     * retry logic or the flag clearing that reportResult does.
     */
    public void fetchNode(AdCallback chain) {
        final long __eng_start = System.currentTimeMillis();
        try {
            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ));
            commitResult(chain);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Max retries 2 marks a missing or empty ad config list.
     */
    public void markFallbackMode() {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setMaxRetries(2);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Starts the request. The host is set only for a non-empty id, even when the network check
     * then returns early.
     */
    public void finishWithId(String id) {
        final long __eng_start = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(id)) {
                adRequest.setHost(id);
            }
            if (!AppSdk.getConfig().isNetworkRequired()) {
                Logger.debugChunked(TAG, DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
                return;
            }
            // The start time is set before the id and the report, so processResponse's real cost
            // measures from this point.
            adRequest.setStartTime(SystemClock.uptimeMillis());
            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ));
            markLoaded();
            EventReporter5.reportRecord(adRequest);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Stores the chain's result code as the HTTP status, then sends the detailed report.
     */
    private void commitResult(AdCallback config) {
        final long __eng_start = System.currentTimeMillis();
        try {
            adRequest.setHttpStatus(resolveResultCode(config));
            Logger.debugChunked(TAG, DebugPkg11.str(
                    new byte[]{},
                    new byte[]{}
            ));
            EventReporter5.reportDetailed(adRequest);
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Acts only when the config exists and the SDK is initialized. It forces the require-network
     * setting and, for type 1 with no id yet, starts the request with the given id.
     */
    private void onStateChanged(int type, String adLoaderId) {
        final long __eng_start = System.currentTimeMillis();
        try {
            AdSourceConfig config = AppSdk.getConfig();
            if (config != null && AppSdk.isInitialized()) {
                config.setAdRequireNetwork(true);
                if (type == 1 && TextUtils.isEmpty(adRequest.getUserAgent())) {
                    finishWithId(adLoaderId);
                }
            }
        } finally {
            final long __eng_elapsed = System.currentTimeMillis() - __eng_start;
            if (__eng_elapsed > 1716189927595L) {
                System.out.println(__eng_elapsed + DebugPkg11.str(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }
}
