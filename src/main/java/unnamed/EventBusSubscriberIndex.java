/*
 * Supplies EventBus with precomputed subscriber metadata for MainActivity and SplashScreen, so
 * their handler methods are described here instead of being found by scanning classes. The static
 * initializer builds one SubscriberInfo per subscriber class and stores it in a shared map keyed
 * by that class. getSubscriberInfo then answers lookups from that map, returning null for any
 * class that was not registered.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Filled only during class initialization and only read afterwards, so the unsynchronized
     * HashMap sees no concurrent writes.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {

        // The true flag asks EventBus to also check superclasses; each entry gives a handler
        // method name, its event type and main-thread delivery, and the entries ending in 0, true
        // add priority 0 and sticky delivery, so those handlers get the last posted event of their
        // type on registration.
        addSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FirstEventSubscriber.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), SecondEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), ThirdEventSubscriber.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FourthEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StateEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), SixthEventSubscriber.class, ThreadMode.MAIN, 0, true),
        }));

        // SplashScreen has a single sticky main-thread handler for FlagChangedEvent.
        addSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FlagChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void addSubscriberInfo(SubscriberInfo subscriberInfo) {
        // A second entry for the same class would replace the first.
        subscriberInfos.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
