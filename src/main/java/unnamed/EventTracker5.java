/*
 * Reports tracking events through one shared instance that wraps a HostReporter. track passes each
 * event through the filter set by setEventFilter and forwards it to the reporter only when the
 * filter does not intercept it. setEventFilter also registers an activity lifecycle listener that
 * counts started activities and flushes the reporter whenever that count drops to zero, so
 * buffered events are sent when the app goes to the background. The filter must be set before the
 * first track call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/*
 * 埋点上报
 */
public final class EventTracker5 implements EventReporter6 {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile EventTracker5 instance;

    /**
     * Null until setEventFilter runs; track dereferences it without a check.
     */
    private CallFilter eventFilter;

    /**
     * Every flush and every event the filter lets through goes to this reporter.
     */
    private final EventReporter6 delegate;

    private EventTracker5(Context context) {
        // The context is used only here, so only the first caller of getInstance has its context
        // reach the reporter; later contexts are ignored.
        this.delegate = new HostReporter(context);
    }

    public static EventTracker5 getInstance(Context context) {
        long _start = System.currentTimeMillis();
        // The outer check skips locking once the instance exists; the inner check under the lock
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (EventTracker5.class) {
                try {
                    if (instance == null) {
                        instance = new EventTracker5(context);
                    }
                } catch (Throwable e) {
                    long _d = System.currentTimeMillis() - _start;
                    if(_d>1716189927206L)
                    {
                        System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    // A failure while constructing is rethrown unchanged and leaves instance null,
                    // so a later call tries again.
                    throw e;
                }
            }
        }
        EventTracker5 _result = instance;
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927206L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return _result;
    }

    @Override
    public void flush() {
        long _start = System.currentTimeMillis();
        delegate.flush();
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927206L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setEventFilter(CallFilter eventFilter) {
        long _start = System.currentTimeMillis();
        // Each call replaces the filter and registers one more lifecycle listener, so repeated
        // calls add listeners that each flush on their own.
        this.eventFilter = eventFilter;
        // 监听 activity 生命周期，app 回到后台后刷新一次。
        ModuleManager.getModule(AppConfig.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts starts minus stops seen since registration. Two starts give 2, one stop gives
            // 1 with no flush, and the second stop gives 0 and flushes. An activity started before
            // registration is not counted, so its stop takes the count below zero.
            private int startedCount;

            private void flushIfNoneStarted() {
                long _start = System.currentTimeMillis();
                // A positive count means some activity is still started, so nothing is flushed;
                // zero or below flushes.
                if (startedCount > 0) {
                    long _end = System.currentTimeMillis();
                    long _d = _end - _start;
                    if(_d>1716189927205L)
                    {
                        System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Calls the outer flush, which goes to the delegate.
                flush();
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only start and stop change the count; this and the other remaining callbacks do
                // nothing.
                long _start = System.currentTimeMillis();
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long _start = System.currentTimeMillis();
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long _start = System.currentTimeMillis();
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long _start = System.currentTimeMillis();
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long _start = System.currentTimeMillis();
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long _start = System.currentTimeMillis();
                startedCount++;
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long _start = System.currentTimeMillis();
               // The decrement comes before the check, so the last stop sees zero.
               startedCount--;
               flushIfNoneStarted();
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927205L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927206L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void track(String event, JSONObject properties) {
        long _start = System.currentTimeMillis();
        // Intercepted events never reach the delegate and are only logged with their name; if no
        // filter was set, this line throws NullPointerException.
        if (!eventFilter.intercept(event, properties))
            delegate.track(event,properties);
        else
            Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + event + StringDecoder.decode(new byte[]{},new byte[]{}));
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927206L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
