/*
 * Keeps ad configuration and show-count statistics in MMKV stores as fastjson text, plus two
 * in-memory collections that last only for the process. Reads parse the stored JSON, and most of
 * them send an ErrorRecord through EventReporter5 when parsing throws. The three stats getters
 * always return an object whose maps are non-null, so callers can update counts directly.
 * Per-position configs sit in their own MMKV instance keyed by position, and getPositionConfig
 * prefers that persisted copy over the map filled by cachePositionConfig. The stats savers
 * serialize on TaskExecutor2, so a read soon after a save can still see the older value.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PositionCache {
    /**
     * positionStoreKey and stringMapStoreKey are used as MMKV instance names, mmkvName names the
     * instance that holds most of the other keys, and stringMapStoreKey is also used as the key
     * inside its own instance.
     */
    private static final String positionStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceConfigsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSaveTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringMapStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceIdConfigsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adPositionStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stgIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Positions recorded by addShownPosition; nothing persists this set, so it starts empty in
     * every process.
     */
    private static final Set<String> shownPositions = new HashSet<>();
    /**
     * In-memory fallback filled only by cachePositionConfig and read only by getPositionConfig,
     * after the persisted store has been checked.
     */
    private static final Map<String,PositionConfigBean> positionConfigCache = new HashMap<String,PositionConfigBean>();

    /**
     * Never returns null: a missing or blank stored value skips parsing, a parse failure is
     * reported and dropped, and either way a new object is built with creationTime set to now and
     * an empty map.
     */
    @NonNull
    public static AdPositionStats getAdPositionStats() {
        long startTime = System.currentTimeMillis();
        String jsonString = null;
        AdPositionStats stats = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            jsonString = mmkv.decodeString(adPositionStatsKey);
            // A blank value skips parsing here, while the other stats getters pass the stored text
            // straight to the parser.
            if (!TextUtils.isEmpty(jsonString)){
                stats = JSON.parseObject(jsonString, AdPositionStats.class);
            }
        } catch (Exception e) {
            // On a parse failure the raw stored text is attached to the report, which gives the
            // broken JSON for diagnosis.
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = jsonString;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorRecord);
        }
        if (stats == null){
            stats = new AdPositionStats();
            stats.creationTime = System.currentTimeMillis();
            stats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks the map field still parses, so the map is replaced separately to
        // keep callers from hitting a null map.
        if (stats.adPositionCurrentShowCounts == null){
            stats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // Elapsed time is printed only when it goes over this fixed threshold, and the same timing
        // pattern closes every method below.
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Passes the report to AdCacheStore.updateItem on the calling thread; this method adds nothing
     * but the timing.
     */
    public static void saveUserStatsCount(Catalog.Report report) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.updateItem(report);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as saveUserStatsCount, but it goes through AdCacheStore.persistItem instead of
     * updateItem.
     */
    public static void addUserStatsCount(Catalog.Report report) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.persistItem(report);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Looks only at the persisted config, not at the in-memory fallback, and gives back the stgId
     * only when limitStg is empty. A bean with limitStg "" returns its stgId, and a bean with any
     * non-empty limitStg, or no bean at all, returns null.
     */
    public static String getStgId(String position) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean bean = getCachedPositionConfig(position);
        if (bean != null && TextUtils.isEmpty(bean.getLimitStg())) {
            String stgId = bean.getStgId();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716189927564L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns as soon as the task is queued, so the outer timing covers only the hand-off. The
     * object is captured by reference and turned into JSON only when the task runs, which means
     * changes the caller makes before then are written too. Write failures are dropped without a
     * report.
     */
    public static void saveAdPositionStats(AdPositionStats adPositionStats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.executeOnShared(() -> {
            long subStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
                String json = JSON.toJSONString(adPositionStats);
                mmkv.encode(adPositionStatsKey, json);
            } catch (Exception e) {
            }
            long subEndTime = System.currentTimeMillis();
            long subCostTime = subEndTime - subStartTime;
            if (subCostTime > 1716189927565L){
                System.out.println(subCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike getAdPositionStats, there is no blank check before parsing. Whatever the parser
     * returns or throws, the result still ends up non-null with a non-null todaySourceShowCounts
     * map.
     */
    public static SourceShowStats getSourceShowStats() {
        long startTime = System.currentTimeMillis();
        String jsonString = null;
        SourceShowStats stats = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            jsonString = mmkv.decodeString(sourceShowStatsKey);
            stats = JSON.parseObject(jsonString, SourceShowStats.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = jsonString;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorRecord);
        }
        if (stats == null) {
            stats = new SourceShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        // Fills the map when an older stored record had only creationTime.
        if (stats.todaySourceShowCounts == null) {
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }


    /**
     * Asynchronous like saveAdPositionStats, so the JSON shows the object's state when the shared
     * executor runs the task, and errors are swallowed.
     */
    public static void saveSourceShowStats(SourceShowStats sourceShowStats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.executeOnShared(() -> {
            long subStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
                String json = JSON.toJSONString(sourceShowStats);
                mmkv.encode(sourceShowStatsKey, json);
            } catch (Exception e) {
            }
            long subEndTime = System.currentTimeMillis();
            long subCostTime = subEndTime - subStartTime;
            if (subCostTime > 1716189927565L){
                System.out.println(subCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores only in memory, replacing any earlier entry for the same position. Nothing is written
     * to MMKV, so a later savePositionConfig or saveConfigAsync for that position takes priority
     * in getPositionConfig.
     */
    public static void cachePositionConfig(String position, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        positionConfigCache.put(position,positionConfigBean);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the position-keyed store. A missing key returns null right away with no report, a
     * parse failure is reported with both the key and the raw text and also returns null, and a
     * successful parse is flagged with setConfigFromCache(true) so callers can tell persisted
     * configs apart.
     */
    public static PositionConfigBean getCachedPositionConfig(String position) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean result = null;
        String jsonString = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(positionStoreKey);
            jsonString = mmkv.decodeString(position, null);
            // Returning early here keeps a key that was simply never saved from being reported as
            // an error.
            if (jsonString == null) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1716189927564L){
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            result = JSON.parseObject(jsonString, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.key = position;
            errorRecord.value = jsonString;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorRecord);
        }
        // The flag is set only on the persisted path, so beans returned from the in-memory map
        // keep whatever flag they already had.
        if (result != null) {
            result.setConfigFromCache(true);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolution order is the persisted store first and then the in-memory map. If neither has the
     * position the result is null, because positionConfigBean is null when the last return is
     * reached.
     */
    public static PositionConfigBean getPositionConfig(String position) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean cachedPositionConfig = getCachedPositionConfig(position);
        if (cachedPositionConfig != null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716189927564L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedPositionConfig;
        }
        // Falls back to the in-memory config when nothing is persisted
        PositionConfigBean positionConfigBean = positionConfigCache.get(position);
        if (positionConfigBean != null){
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716189927564L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Writes on the calling thread and logs the full JSON through Logger.debugChunked before
     * storing it. Exceptions are swallowed, so the caller can't tell whether the write happened.
     * saveConfigAsync writes to the same store off the main thread.
     */
    public static void savePositionConfig(String position, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvHelper.openMmkv(positionStoreKey);
            String json = JSON.toJSONString(positionConfigBean);
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            mmkv.encode(position, json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config, or one with no positions, is ignored, so the previously stored config and its
     * save time stay as they were.
     */
    public static void saveSourceConfigs(AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        if (config == null || config.positions ==null || config.positions.isEmpty()){
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716189927564L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            String json = JSON.toJSONString(config);
            // The config is written before the timestamp. If the first encode throws,
            // lastSaveTimeKey is not updated, so getLastSaveTime keeps pointing at the last
            // successful save.
            mmkv.encode(sourceConfigsKey, json);
            mmkv.encode(lastSaveTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null when nothing is stored or the text fails to parse; a failure is reported
     * with the raw text.
     */
    public static AdConfig7 getSourceConfigs() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = null;
        String jsonString = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            jsonString = mmkv.decodeString(sourceConfigsKey, null);
            config = JSON.parseObject(jsonString, AdConfig7.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = jsonString;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorRecord);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Readiness is decided entirely by AdCacheStore.hasStoredData.
     */
    public static boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = AdCacheStore.hasStoredData();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the whole Catalog to AdCacheStore.cacheAndPersist; getUserStats reads back through
     * AdCacheStore.getCachedData.
     */
    public static void saveRecord(Catalog pvData) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.cacheAndPersist(pvData);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queued on the shared executor like the other stats savers, so getTypeShowStats called
     * straight afterwards may still return the earlier counts.
     */
    public static void saveTypeShowStats(TypeShowStats typeShowStats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.executeOnShared(() -> {
            long subStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
                mmkv.encode(typeShowStatsKey, JSON.toJSONString(typeShowStats));
            } catch (Exception e) {
            }
            long subEndTime = System.currentTimeMillis();
            long subCostTime = subEndTime - subStartTime;
            if (subCostTime > 1716189927565L){
                System.out.println(subCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole map is stored as one JSON string, so each call replaces the previous map entirely
     * instead of merging keys.
     */
    public static void saveStringMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvHelper.openMmkv(stringMapStoreKey);
            mmkv.encode(stringMapStoreKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads back what saveStringMap wrote. The anonymous TypeReference keeps the generic types so
     * entries come back as String to String, and the result is null when nothing parses.
     */
    public static Map<String, String> getSourceIdMap() {
        long startTime = System.currentTimeMillis();
        HashMap<String, String> result = null;
        String jsonString = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(stringMapStoreKey);
            jsonString = mmkv.decodeString(stringMapStoreKey, null);
            result = JSON.parseObject(jsonString, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = jsonString;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorRecord);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Blank input is ignored. Otherwise the text is decrypted through
     * EncryptedJsonParser.decryptByPrivateKey and the decrypted text is what gets stored. If
     * decryption throws, nothing is written and the previous value stays.
     */
    public static void saveAdSourceIdConfigJson(String jsonData) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
                String decryptData = EncryptedJsonParser.decryptByPrivateKey(jsonData);
                mmkv.encode(adSourceIdConfigsKey, decryptData);
            } catch (Exception e) {
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. The stored JSON array is indexed by upper-cased platform, entries with a
     * null platform are dropped, and platforms that differ only in case collapse into one key
     * where the later entry wins. A list holding "abc" and then "ABC" gives one key "ABC" mapped
     * to the second entry. An exception partway through leaves whatever entries were already
     * added.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            String jsonString = mmkv.decodeString(adSourceIdConfigsKey);
            List<AdSourceIDConfig> idConfigList = JSON.parseArray(jsonString, AdSourceIDConfig.class);
            if (idConfigList != null) {
                for (AdSourceIDConfig config : idConfigList) {
                    if (config.platform!=null){
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Synchronous write that replaces any previous high-eCPM config; errors are swallowed.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            String json = JSON.toJSONString(positionConfigBean);
            mmkv.encode(highEcpmConfigKey, json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nullable result: it is null when nothing has been saved or the stored text fails to parse,
     * and the failure case is reported.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean result = null;
        String jsonString = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            jsonString = mmkv.decodeString(highEcpmConfigKey, null);
            result = JSON.parseObject(jsonString, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = jsonString;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorRecord);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever AdCacheStore.getCachedData holds; this method does no parsing of its own.
     */
    public static Catalog getUserStats() {
        long startTime = System.currentTimeMillis();
        Catalog result = AdCacheStore.getCachedData();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks only the in-memory set, so a position shown in an earlier process reads as not shown.
     */
    public static boolean containsShownPosition(String targetId) {
        long startTime = System.currentTimeMillis();
        boolean contains = shownPositions.contains(targetId);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Adding a position that is already present leaves the set unchanged.
     */
    public static void addShownPosition(String position) {
        long startTime = System.currentTimeMillis();
        shownPositions.add(position);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the timestamp written by saveSourceConfigs; MMKV gives 0 for a missing key. This is
     * the only reader here without a try block, so an exception from opening the store reaches the
     * caller.
     */
    public static long getLastSaveTime() {
        long startTime = System.currentTimeMillis();
        long lastSaveTime = MmkvHelper.openMmkv(mmkvName).decodeLong(lastSaveTimeKey);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastSaveTime;
    }

    /**
     * Writes the config to the position-keyed store on a worker thread, the same place
     * savePositionConfig writes. The callback is posted to the main thread in finally, so it runs
     * even when serialization or the write fails and should not take its running as proof of
     * success. A getCachedPositionConfig call made before the callback runs may miss the new
     * value.
     */
    public static void saveConfigAsync(String str, PositionConfigBean positionConfigBean, final Runnable run) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.executeOnWorker(() -> {
            long subStartTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvHelper.openMmkv(positionStoreKey);
                mmkv.encode(str, JSON.toJSONString(positionConfigBean));
            } catch (Exception e) {
            }finally {
                ThreadUtils3.postOnMainThread(run);
                long subEndTime = System.currentTimeMillis();
                long subCostTime = subEndTime - subStartTime;
                if (subCostTime > 1716189927565L){
                    System.out.println(subCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927564L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show counts per position plus the time the record was created. The JSONField names fix the
     * stored JSON keys, so the Java fields can be renamed freely, but changing a name attribute
     * would leave existing stored data unread.
     */
    public static class AdPositionStats {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Per-source counts with a creation time; the stored key for the map is fixed by JSONField and
     * differs from the field name.
     */
    public static class SourceShowStats {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String,Integer> todaySourceShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Three count maps keyed by Integer type, plus a creation time. The stored key names are fixed
     * by JSONField, so changing them orphans saved records.
     */
    public static class TypeShowStats {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer,Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer,Integer> todayTypeShowCountsExcludeBingomobi;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer,Integer> totalTypeShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Every one of the three maps is checked on its own, so a stored record written before a map
     * existed still comes back with all three maps non-null. A missing or unparsable record yields
     * a new object whose creationTime is set to now.
     */
    public static TypeShowStats getTypeShowStats() {
        long startTime = System.currentTimeMillis();
        String jsonString = null;
        TypeShowStats stats = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
            jsonString = mmkv.decodeString(typeShowStatsKey);
            stats = JSON.parseObject(jsonString, TypeShowStats.class);
        } catch (Exception e) {
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.value = jsonString;
            errorRecord.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorRecord);
        }
        if (stats == null) {
            stats = new TypeShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCounts == null) {
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalTypeShowCounts == null) {
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCountsExcludeBingomobi == null) {
            stats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716189927565L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }
}
