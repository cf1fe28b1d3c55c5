/*
 * Keeps a token with the time it was saved, plus one long value and one string value, all in a
 * single MMKV store opened by name through MmkvHelper. Each accessor fetches the store through
 * getStore and reads with a default of "" or 0L when a key is unset. saveToken writes the token
 * and then the current time, and getSaveTime reads that time back. Each method times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    /**
     * Name passed to MmkvHelper.openMmkv; every key below lives in this one store.
     */
    private static final String storeName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String tokenKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Written only by saveToken, so its value tracks the most recent saveToken call.
     */
    private static final String saveTimeKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String longValueKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String stringValueKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * Every getter and setter in this class reaches the store through here.
     */
    public static MMKV getStore() {
        long start = System.currentTimeMillis();
        MMKV store = MmkvHelper.openMmkv(storeName);
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed time followed by a decoded suffix only above this fixed constant; the
        // other methods here repeat the same check.
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static String getToken() {
        long start = System.currentTimeMillis();

        MMKV store = getStore();
        // An unset token comes back as "" rather than null.
        String token = store.getString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Paired with getStringValue, which reads the same key.
     */
    public static void setStringValue(String value) {
        long start = System.currentTimeMillis();
        getStore().encode(stringValueKey, value);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLongValue() {
        long start = System.currentTimeMillis();
        MMKV store = getStore();
        // Returns 0L when unset, so a stored 0 looks the same as no value.
        long longValue = store.getLong(longValueKey, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return longValue;
    }

    /**
     * 获取令牌的保存时间
     */
    public static long getSaveTime() {
        long start = System.currentTimeMillis();
        // Epoch milliseconds from the last saveToken, or 0L if no token was ever saved.
        long longValue = getStore().getLong(saveTimeKey, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return longValue;
    }

    public static void setLongValue(long value) {
        long start = System.currentTimeMillis();
        getStore().encode(longValueKey, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStringValue() {
        long start = System.currentTimeMillis();
        String string = getStore().getString(stringValueKey, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void saveToken(String token) {
        long start = System.currentTimeMillis();
        // Token is written before its time, so a failure between the two writes leaves the new
        // token paired with the old save time.
        getStore().encode(tokenKey, token);
        // Timestamp is taken after the token write, for example 1000 ms if the clock reads 1000 at
        // that moment.
        getStore().encode(saveTimeKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927663L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
