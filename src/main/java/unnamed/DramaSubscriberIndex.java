/*
 * Supplies EventBus with a prebuilt index of subscriber classes and their event-handling methods,
 * so registration can look up handlers in a map. The static block fills one map from subscriber
 * class to SubscriberInfo before any lookup can run. getSubscriberInfo answers EventBus queries
 * from that map. Handler method names are decoded at class load, and each entry names the event
 * type the method accepts and the thread it runs on.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class DramaSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class and written only during static initialisation, then only read.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap;

    static {
        subscriberInfoMap = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to also check the superclass of each subscriber for
        // handlers. ThreadMode.MAIN delivers every indexed event on the main thread.
        putIndex(new SimpleSubscriberInfo(DramaBalanceView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), BalanceRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DramaMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaMainEventSubscriber.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaHolderEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TabMaskEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DramaHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), BalanceRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaPlayEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaPlayEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaPlayEvent.class, ThreadMode.MAIN),
        }));

        // This subscriber has three handlers, one per event type, all on the main thread.
        putIndex(new SimpleSubscriberInfo(DramaPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaPlayStateSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaPlayActivityEventHandler.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaPlayActivitySubscriber.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A later entry for the same subscriber class replaces the earlier one, since the map holds
     * one SubscriberInfo per class.
     */
    private static void putIndex(SubscriberInfo info) {
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class not in the index yields null, and EventBus then finds that class's handlers by
        // reflection.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
