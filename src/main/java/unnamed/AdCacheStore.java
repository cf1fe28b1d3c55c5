/*
 * Holds the catalog in a static field, loading it lazily from MMKV as JSON on the first read and
 * writing it back through persist. Every public method is synchronized on the class, which keeps
 * the field and MMKV in step. updateItem changes only memory, while persistItem and
 * cacheAndPersist also write; caching null deletes the stored key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * 自动策略目录的存放：内存里一份，MMKV 里以 JSON 存一份
 */
public class AdCacheStore {

    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String catalogKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static Catalog cached;

    public static synchronized boolean hasStoredData() {
        return getCachedData() != null;
    }

    public static synchronized Catalog getCachedData() {
        // An empty or failed read leaves cached null, so the next call tries MMKV again; a parse
        // error is logged, not thrown.
        if (cached == null) {
            try {
                String json = MmkvHelper.openMmkv(mmkvName).decodeString(catalogKey);
                if (!TextUtils.isEmpty(json)) {
                    cached = JSON.parseObject(json, Catalog.class);
                }
            } catch (Exception e) {
                Logger.error(null, e.toString());
            }
        }
        return cached;
    }

    public static synchronized void cacheAndPersist(Catalog catalog) {
        cached = catalog;
        persist();
    }

    /** 以同名的下载结果替换目录里的那一项 */
    public static synchronized void updateItem(Catalog.Report report) {
        Catalog catalog = getCachedData();
        if (catalog == null || report == null) {
            return;
        }
        ArrayList<Catalog.Report> reports = catalog.getReports();
        if (reports == null) {
            reports = new ArrayList<>();
            catalog.setReports(reports);
        }
        // Matches by title, and TextUtils.equals treats two null titles as equal. The first match
        // is replaced; otherwise the report is appended. The cached object changes in place
        // without being persisted.
        for (int i = 0; i < reports.size(); i++) {
            if (TextUtils.equals(reports.get(i).getTitle(), report.getTitle())) {
                reports.set(i, report);
                return;
            }
        }
        reports.add(report);
    }

    /** 替换后存下 */
    public static synchronized void persistItem(Catalog.Report report) {
        updateItem(report);
        persist();
    }

    private static void persist() {
        MMKV mmkv = MmkvHelper.openMmkv(mmkvName);
        if (cached == null) {
            mmkv.removeValueForKey(catalogKey);
        } else {
            mmkv.encode(catalogKey, JSON.toJSONString(cached));
        }
    }
}
