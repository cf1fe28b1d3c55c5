package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class KeyValueStore {
    // 按当前进程名得出的 MMKV ID 前缀，首次使用时计算
    private static String processPrefix;

    public static MMKV getMmkv(String name) {
        long st = System.currentTimeMillis();
        initProcessPrefix();
        MMKV result = MMKV.mmkvWithID(processPrefix + name);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1716189928206L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static void initProcessPrefix() {
        long st = System.currentTimeMillis();
        if (processPrefix != null) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1716189928206L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            String processName = ProcessUtils.getCurrentProcessName();
            if (processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String normalizedName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                processPrefix = normalizedName + StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - st;
                if (duration > 1716189928206L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                processPrefix = "";
                long duration = System.currentTimeMillis() - st;
                if (duration > 1716189928206L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }
}
