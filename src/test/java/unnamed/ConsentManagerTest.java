/*
 * Checks that when AppSdk holds no config, ConsentManager shows a dialog and reports step 0
 * through the DialogSpec callback. The global config is cleared only around the call and restored
 * afterwards, so other tests see it unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    @Test
    public void withoutTheSdkConfigThePrivacyDialogIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceConfig config = AppSdk.getConfig();
        // A one-element array lets the anonymous DialogSpec write back the step it receives; -1
        // marks that setStep was never called.
        int[] step = {-1};
        try {
            AppSdk.setConfig(null);
            ConsentManager.getInstance().checkAndStart(activity, new DialogSpec() {
                @Override
                public void setStep(int s) {
                    step[0] = s;
                }

                @Override
                public void finish() {
                }
            });
        } finally {
            // Restores the shared AppSdk config even if checkAndStart throws.
            AppSdk.setConfig(config);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(0, step[0]);
    }
}
