/*
 * ActivityAdLayoutManager is fed lifecycle callbacks by hand. The test checks that a resumed
 * activity matching a registered rule gets a ProxyAdFrameLayout as the last child of its decor
 * view, and is listed in wrappedActivities under its local class name.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdLayoutManagerTest {

    // An ad page whose name matches a registered rule gets its content moved into the proxy layout when it resumes
    @Test
    public void aMatchedAdPageIsWrappedWhenItResumes() {
        ActivityAdLayoutManager manager = ActivityAdLayoutManager.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String key = activity.getLocalClassName();
        // The rule's key is the activity's local class name, the same string later looked up in
        // wrappedActivities.
        manager.addRule("reward_pos", new ArrayList<>(Collections.singletonList(key)));
        try {
            manager.onActivityCreated(activity, null);
            manager.onActivityResumed(activity);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            assertTrue(decorView.getChildAt(decorView.getChildCount() - 1) instanceof ProxyAdFrameLayout);
            assertTrue(manager.wrappedActivities.contains(key));
        } finally {
            // Runs in finally so the singleton drops this activity and its reward_pos match even
            // when an assertion fails.
            manager.onActivityDestroyed(activity);
            manager.consumeMatch("reward_pos");
        }
    }
}
