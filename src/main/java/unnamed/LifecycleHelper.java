/*
 * Attaches LifecycleObservers to an Activity's lifecycle and detaches them again. bind picks a
 * binder by activity type. A FragmentActivity exposes its own Lifecycle, while any other Activity
 * gets a tagged LifecycleFragment added through the framework FragmentManager, and that fragment's
 * lifecycle is used instead. The binder returned by bind is the handle the caller keeps and later
 * passes to unbind with the same observer, so removal goes to the lifecycle the observer was added
 * to.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/** @noinspection unused*/
public class LifecycleHelper {
    /**
     * The observer is added before the binder is returned, so by the time the caller holds the
     * binder the observer is already registered.
     */
    public static ObserverBinder bind(Activity activity, LifecycleObserver lifecycleObserver) {
        long currentTimeMillis = System.currentTimeMillis();
        ObserverBinder activityObserverBinder;
        if (activity instanceof FragmentActivity) {
            activityObserverBinder = new FragmentActivityObserverBinder((FragmentActivity) activity);
        } else {
            activityObserverBinder = new ActivityObserverBinder(activity);
        }
        activityObserverBinder.bind(lifecycleObserver);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927500L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityObserverBinder;
    }

    /**
     * A null binder is ignored instead of causing an exception.
     */
    public static void unbind(ObserverBinder observerBinder, LifecycleObserver lifecycleObserver) {
        long currentTimeMillis = System.currentTimeMillis();
        if (observerBinder != null) {
            observerBinder.unbind(lifecycleObserver);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927500L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds and removes an observer on one activity's lifecycle; the implementations hold the
     * activity and look the lifecycle up again on each call.
     */
    public interface ObserverBinder {
        void bind(LifecycleObserver lifecycleObserver);

        void unbind(LifecycleObserver lifecycleObserver);
    }

    public static final class ActivityObserverBinder implements ObserverBinder {

        /**
         * Tag under which the helper fragment is stored, so later binds and unbinds on the same
         * activity find one shared fragment.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityObserverBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void bind(LifecycleObserver lifecycleObserver) {
            long currentTimeMillis = System.currentTimeMillis();
            FragmentTransaction initTransaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fm = activity.getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
            // A new LifecycleFragment is committed only when no tagged fragment exists;
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, and executePendingTransactions runs it now, so the fragment is attached
            // at once and a second bind finds it by tag instead of adding another.
            if (fragment == null) {
                fragment = new LifecycleFragment();
                initTransaction.add(fragment, FRAGMENT_TAG);
                initTransaction.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            // The cast assumes that whatever holds the tag is a LifecycleOwner, which holds for
            // the LifecycleFragment added above.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment;
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // The lifecycle is handed to an AutoUnregisterLifeObserver before addObserver, because
            // addObserver can deliver the events the observer has missed right away, and those
            // callbacks may already need it.
            if (lifecycleObserver instanceof AutoUnregisterLifeObserver) {
                AutoUnregisterLifeObserver autoUnregisterLifeObserver = (AutoUnregisterLifeObserver) lifecycleObserver;
                autoUnregisterLifeObserver.setLifecycle(lifecycle);
            }
            lifecycle.addObserver(lifecycleObserver);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189927499L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unbind(LifecycleObserver lifecycleObserver) {
            long currentTimeMillis = System.currentTimeMillis();
            Fragment fragment = this.activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // With no tagged fragment present, nothing is removed and the call only returns.
            if (fragment != null) {
                //  remove observer
                LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment;
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.removeObserver(lifecycleObserver);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189927499L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class FragmentActivityObserverBinder implements ObserverBinder {

        private final FragmentActivity activity;

        public FragmentActivityObserverBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void bind(LifecycleObserver lifecycleObserver) {
            long currentTimeMillis = System.currentTimeMillis();
            // The activity's own Lifecycle is used directly, so no helper fragment is created on
            // this path.
            this.activity.getLifecycle().addObserver(lifecycleObserver);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189927499L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unbind(LifecycleObserver lifecycleObserver) {
            long currentTimeMillis = System.currentTimeMillis();
            // Removing an observer that was never added leaves the lifecycle unchanged.
            this.activity.getLifecycle().removeObserver(lifecycleObserver);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189927499L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
