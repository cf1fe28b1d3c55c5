/*
 * Serves as a thin entry point for ad loading. addItem and removeItem pass listener callbacks to
 * the single AdPositionCache instance, and queryItems returns the list that AdLoaderSelector
 * builds for a position and type. The instance comes from the holder idiom: InstanceHolder's
 * static field is created when that class is first initialized, which happens on the first
 * getInstance call, and JVM class initialization ensures only one is made.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息队列
 *
 */
public class MessageQueue {

    private final List<Callback2<AdLoaderInfo>> mQueuedDataList = new ArrayList<>();

    public static final class InstanceHolder {

        /**
         * Class initialization runs once per class loader, so every caller receives this same
         * object without any explicit locking.
         */
        private static final MessageQueue sInstance = new MessageQueue();

        private InstanceHolder() {
        }

        public static MessageQueue getInstance() {
        	long beginTime = System.currentTimeMillis();
        	try {
        		return sInstance;
        	} finally {
        		long finishTime = System.currentTimeMillis();
        		if (finishTime - beginTime > 1716189927621L) {
        			System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        		}
        	}
        }
    }

    public static MessageQueue getInstance() {
    	long beginTime = System.currentTimeMillis();
    	try {
    		// This only delegates, so MessageQueue.getInstance and InstanceHolder.getInstance
    		// return the same object.
    		return InstanceHolder.getInstance();
    	} finally {
    		long finishTime = System.currentTimeMillis();
        	if (finishTime - beginTime > 1716189927621L) {
        		System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        }
    }

    public boolean addItem(Callback2<AdLoaderInfo> item) {
    	long beginTime = System.currentTimeMillis();
    	try {
			// The callback is registered with AdPositionCache. It is not stored in this class, and
			// true is returned whenever addListener returns without throwing.
			AdPositionCache.getInstance().addListener(item);
			return true;
    	} finally {
    		long finishTime = System.currentTimeMillis();
    		if (finishTime - beginTime > 1716189927621L) {
    			System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
    	}
    }

    public List<AdLoaderInfo> queryItems(@NonNull String adPosition, int adType) {
    	long beginTime = System.currentTimeMillis();
    	try {
			// The list comes straight from AdLoaderSelector.buildSortedLoaderList and is neither
			// copied nor filtered here.
			return AdLoaderSelector.buildSortedLoaderList(adPosition, adType);
    	} finally {
    		long finishTime = System.currentTimeMillis();
    		if (finishTime - beginTime > 1716189927621L) {
    			System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
    	}
    }

    public void removeItem(Callback2<AdLoaderInfo> item) {
    	long beginTime = System.currentTimeMillis();
    	try {
    		// This is the counterpart of addItem. Pass the same callback object that was
    		// registered.
    		AdPositionCache.getInstance().removeListener(item);
    	} finally {
    		long finishTime = System.currentTimeMillis();
    		if (finishTime - beginTime > 1716189927621L) {
    			System.out.println((finishTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
    	}
    }

}
