/*
 * Static facade: getStore opens a named MMKV through MmkvManager, and the string getter and setter
 * delegate to MmkvStore unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 按名称打开 MMKV 存储；缓存串的读写同 MmkvStore
 */
public class MmkvStore2 {

    public static MMKV getStore(String name) {
        return MmkvManager.getInstance().getMmkv(name);
    }

    public static void setStringValue(String value) {
        MmkvStore.setStringValue(value);
    }

    public static String getStringValue() {
        return MmkvStore.getStringValue();
    }
}
