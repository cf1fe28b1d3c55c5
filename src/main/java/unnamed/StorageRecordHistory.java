/*
 * Keeps a newest-first history of AdInfo2 records as a single fastjson array string under one key
 * in an MMKV store obtained from MmkvManager. add sends each insert to TaskExecutor, and the
 * insert reads the whole list, puts the new record at the front and writes the whole list back.
 * The single instance is created through a holder class on first use.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class StorageRecordHistory {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void saveList(List<AdInfo2> list) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if (mmkv == null) {
            return;
        }
        mmkv.encode(listKey, JSON.toJSONString(list));
    }

    public static StorageRecordHistory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns null when the store is missing, the stored string is empty, or parsing fails, so
     * addToList then starts an empty list and the old stored value is overwritten.
     */
    private static List<AdInfo2> loadList() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if (mmkv == null) {
            return null;
        }
        try {
            String historyJson = mmkv.decodeString(listKey, "");
            if (!TextUtils.isEmpty(historyJson)) {
                return JSON.parseArray(historyJson, AdInfo2.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    private static void addToList(AdInfo2 adInfo) {
        List<AdInfo2> list = loadList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Index 0 keeps the newest record first.
        list.add(0, adInfo);
        saveList(list);
    }

    public void add(AdInfo2 adInfo) {
        // The read-modify-write is handed to TaskExecutor.execute instead of running on the
        // caller's thread.
        TaskExecutor.getInstance().execute(() -> {
            addToList(adInfo);
        });
    }

    /**
     * Asks MmkvManager for a store when the single instance is created.
     */
    private StorageRecordHistory() {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * JVM class initialization creates the instance the first time getInstance is called, with no
     * explicit locking.
     */
    public static class InstanceHolder {
        private static final StorageRecordHistory instance = new StorageRecordHistory();

        private InstanceHolder() {
        }

        public static StorageRecordHistory getInstance() {
            return instance;
        }
    }
}
