/*
 * Static helper that returns the MMKV store for a name by delegating to MmkvStore2.getStore, with
 * no caching or checks of its own.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static MMKV openMmkv(String name) {
        long objid = System.currentTimeMillis();
        MMKV mmkv = MmkvStore2.getStore(name);
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189927637l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mmkv;
    }

}
