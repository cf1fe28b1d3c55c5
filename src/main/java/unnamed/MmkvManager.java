/*
 * Eagerly created singleton. initialize must run before any store is opened, since MMKV.mmkvWithID
 * requires MMKV to be set up first. getStore and get are aliases of getMmkv.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * MMKV 的初始化与按 ID 取存储实例
 */
public class MmkvManager {
    private static final MmkvManager instance = new MmkvManager();

    public static MmkvManager getInstance() {
        return instance;
    }

    public void initialize() {
        MMKV.initialize(Utils.getApp());
    }

    public MMKV getMmkv(String mmapId) {
        return MMKV.mmkvWithID(mmapId);
    }

    public MMKV getStore(String mmapId) {
        return getMmkv(mmapId);
    }

    public MMKV get(String mmapId) {
        return getMmkv(mmapId);
    }
}
