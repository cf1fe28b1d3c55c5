/*
 * Caches one bid record per ad position id, stores the records as a JSON map in an MMKV store and
 * reloads them once when the singleton is built. putRecord inserts or replaces the record for a
 * position, markShowed sets its shown flag, and buildReportParams turns a live record into string
 * parameters. Records older than 24 hours count as expired and are dropped when read. Every change
 * rewrites the whole map to storage through scheduleSave on a worker thread, while callers always
 * read the in-memory map.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {

    public static final class InstanceHolder {
        /**
         * Built the first time InstanceHolder is touched, lazily and only once by the JVM, so the
         * constructor's storage read happens on whichever thread first calls getInstance.
         */
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        public static BidRecordCache getInstance() {
            long startTime = System.currentTimeMillis();
            BidRecordCache bidRecordCache = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927625L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return bidRecordCache;
        }

        private InstanceHolder() {
        }
    }

    private static final String logTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String debugTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    private static final String storageKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Keyed by position id, so each position holds at most one record; the concurrent map lets a
     * worker-thread save serialize it while other threads update it.
     */
    private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();

    private final MMKV storage = MmkvStore2.getStore(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

    private void scheduleSave() {
        long startTime = System.currentTimeMillis();
        // Serializing and writing both run on the worker, so callers never wait on storage; the
        // map is read when the task runs, not when it is queued.
        ThreadUtils3.executeOnWorker(() -> {
            saveRecords();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private BidRecordCache() {
        loadRecords();
    }

    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        // Writes the whole map each time, replacing the previous value under storageKey.
        String jSONString = JSON.toJSONString(this.records);
        Logger.verboseChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + jSONString);
        this.storage.encode(storageKey, jSONString);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static BidRecordCache getInstance() {
        long startTime = System.currentTimeMillis();
        BidRecordCache bidRecordCache = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bidRecordCache;
    }

    private boolean isExpired(BidRecordBean bidRecordBean) {
        long startTime = System.currentTimeMillis();
        // 86400000 ms is 24 hours: a record requested 25 hours ago is expired, one from 23 hours
        // ago is not, and a requestTime of 0 always reads as expired.
        boolean expired = System.currentTimeMillis() - bidRecordBean.requestTime > 86400000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void loadRecords() {
        long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, which leaves the map empty.
        String decodeString = this.storage.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(decodeString)) {
            Logger.verboseChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + decodeString);
            // The TypeReference makes the JSON object keys come back as Integer position ids; a
            // parse exception is not caught here, so it escapes from the constructor.
            Map map = (Map) JSON.parseObject(decodeString, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (map != null && !map.isEmpty()) {
                // Merges rather than replaces, but on first construction the map is empty, so this
                // acts as a plain load.
                this.records.putAll(map);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isConfigured() {
        long startTime = System.currentTimeMillis();
        boolean configured = AdLoaderFactory.findConfig(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return configured;
    }

    public void markShowed(String sessionId, String sourceSessionId, int positionId) {
        long startTime = System.currentTimeMillis();
        Logger.verboseChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceSessionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sessionId);
        BidRecordBean bidRecordBean = this.records.get(Integer.valueOf(positionId));
        // Only a record whose sourceSessionId matches is marked, so a show event for an older bid
        // at the same position changes nothing; sessionId is used only in the log. The bean is
        // changed in place, and the scheduled save picks the change up.
        if (bidRecordBean != null && sourceSessionId != null && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
            bidRecordBean.isShowed = true;
            scheduleSave();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public ArrayMap<String, String> buildReportParams(int positionId, boolean flag) {
        long startTime = System.currentTimeMillis();
        BidRecordBean bidRecordBean = this.records.get(Integer.valueOf(positionId));
        ArrayMap<String, String> arrayMap = null;
        if (bidRecordBean != null) {
            // An expired record yields null, like a missing one, and is removed from the map and,
            // through scheduleSave, from storage as a side effect of this read.
            if (!isExpired(bidRecordBean)) {
                arrayMap = new ArrayMap<>();

                // The source type picks one of four labels, with a final label when none of them
                // matches.
                if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                // Price is ecpm plus the configured scale factor, times 100, truncated toward
                // zero: ecpm 2.259 with factor 0.5 gives about 275.9, sent as "275".
                arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "" + (int) ((bidRecordBean.ecpm + AdConfigManager.getInstance().getScaleFactor().doubleValue()) * 100.0d));
                // Each flag selects one of two fixed strings; flag comes from the caller, isShowed
                // from the stored record.
                arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), flag ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                arrayMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                this.records.remove(Integer.valueOf(positionId));
                scheduleSave();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927626L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return arrayMap;
    }

    public void putRecord(boolean flag, String sessionId, String sourceSessionId, String adType, String sourceId, int positionId, double ecpm, String sourceName, boolean isShowed, long requestTime) {
        long startTime = System.currentTimeMillis();
        String tag = logTag;
        Logger.verboseChunked(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceSessionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adType + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + flag + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sessionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + isShowed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + requestTime);
        // Without a sourceSessionId or sourceId nothing is stored and the call only logs.
        if (sourceSessionId != null && sourceId != null) {
            BidRecordBean bidRecordBean = this.records.get(Integer.valueOf(positionId));
            if (bidRecordBean != null && Logger.isEnabled()) {
                Logger.verboseChunked(tag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
            }
            // The new bid replaces the stored one when there is none, it is expired, it came from
            // another session, or it pays strictly more; within one live session a lower or equal
            // ecpm keeps the first record. sessionId must be non-null whenever a live record
            // exists, since equals is called on it. The flag argument appears only in the log
            // line.
            if (bidRecordBean == null || isExpired(bidRecordBean) || !sessionId.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < ecpm) {
                this.records.put(Integer.valueOf(positionId), new BidRecordBean(sessionId, sourceSessionId, adType, sourceId, positionId, ecpm, sourceName, isShowed, requestTime));
                scheduleSave();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927626L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long elapsedSkipped = System.currentTimeMillis() - startTime;
        if (elapsedSkipped > 1716189927626L) {
            System.out.println(elapsedSkipped + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
