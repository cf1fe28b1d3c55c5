/*
 * Produces identifiers: an MD5 hash over the device's Android ID, a random UUID and two clock
 * readings, and a random nine-digit number.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

// 标识生成器，用于生成各种标识
public final class IdGenerator {

    /**
     * 生成唯一的标识
     *
     * @return 唯一标识
     */
    public static String generateUniqueId() {
        long start = System.currentTimeMillis();
        String androidId;
        try {
            // Any exception while reading the Android ID leaves it empty. The UUID and the clock
            // values still make each hash input differ.
            androidId = DeviceInfo.getAndroidId(ModuleManager.getModule(AppConfig.class).getApplication());
        } catch (Exception ignored) {
            androidId = "";
        }
        String info = androidId
                + UUID.randomUUID().toString()
                + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos();
        String md5 = HashUtils.md5(info);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return md5;
    }

    /**
     * 生成 100000000（含）到 999999999（不含）范围内的随机数
     */
    public static int generateRandomCode() {
        long start = System.currentTimeMillis();
        int min = 100000000;
        int maxNum = 999999999;
        // A new Random is seeded from nanoTime on each call. nextInt(899999999) yields 0 to
        // 899999998, and adding 100000000 gives 100000000 to 999999998.
        int random = new Random(System.nanoTime()).nextInt(maxNum - min) + min;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return random;
    }
}
