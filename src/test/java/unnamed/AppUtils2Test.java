/*
 * Sets up a real activity and intercepts permission requests through a compat delegate. It then
 * checks that ensurePermission asks for exactly the permission it checked, as the first and only
 * array recorded.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtils2Test {

    @Test
    public void aMissingPermissionIsAskedForFromAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String[]> requested = new ArrayList<>();
        // The delegate records each requested array and returns true, which tells the compat layer
        // the request was handled, so no system request is made.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity a, String[] permissions, int requestCode) {
                requested.add(permissions);
                return true;
            }

            @Override
            public boolean onActivityResult(Activity a, int requestCode, int resultCode, android.content.Intent data) {
                return false;
            }
        });
        try {
            AppUtils2.ensurePermission(activity);
        } finally {
            // The delegate is static, so it is cleared in finally to keep other tests from hearing
            // its requests.
            ActivityCompat.setPermissionCompatDelegate(null);
        }
        // the permission checked (its name is hidden) is the one asked for
        assertArrayEquals(new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})}, requested.get(0));
    }
}
