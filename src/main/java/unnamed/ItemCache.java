/*
 * Keeps one shared, process-wide map from string keys to Document values, reached through a lazily
 * created singleton. Callers store entries with put and read them back with get. The map is shared
 * by every caller of getSlotCode, and get and put take no lock of their own.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 部位码 缓存
 *
 */
public class ItemCache {

    /**
     * This field is volatile so that the double-checked lock in getSlotCode hands other threads a
     * fully constructed instance.
     */
    private static volatile ItemCache instance;

    public static ItemCache getSlotCode() {
    	long beginTime = System.currentTimeMillis();
    	try {
			// The outer check skips the lock once the instance exists. The inner check stops two
			// threads that both saw null from each creating an instance.
			if (instance == null) {
			    synchronized (ItemCache.class) {
			        if (instance == null) {
			            instance = new ItemCache();
			        }
			    }
			}
			return instance;
    	} finally {
    		long finishTime = System.currentTimeMillis();
    		if (finishTime - beginTime > 1716189927566L) {
    			System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
    	}
    }

    /**
     * Gson's LinkedTreeMap orders keys by their natural order and iterates in insertion order.
     */
    private LinkedTreeMap<String, Document> slotCodeMap = new LinkedTreeMap<>();

    public Document get(String slotType) {
    	long beginTime = System.currentTimeMillis();
    	try {
			// A null or empty key returns null without touching the map, the same result as a key
			// that was never stored.
			if (TextUtils.isEmpty(slotType)) {
			    return null;
			}
			return slotCodeMap.get(slotType);
    	} finally {
    		long finishTime = System.currentTimeMillis();
    		if (finishTime - beginTime > 1716189927566L) {
    			System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
    	}
    }


    public void put(String key, Document document) {
    	long beginTime = System.currentTimeMillis();
    	try {
    		// A repeated key replaces the earlier document. This method has no empty-key check, so
    		// an entry stored under "" can be put but never returned by get.
    		slotCodeMap.put(key, document);
    	} finally {
    		long finishTime = System.currentTimeMillis();
    		if (finishTime - beginTime > 1716189927566L) {
    			System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
    	}
    }
}
