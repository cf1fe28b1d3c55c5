/*
 * Opens the debug tools from a real MainActivity and walks its dialog chain. The first alert must
 * list exactly two groups. Clicking the second group must leave a different dialog, which is
 * showing, as the latest alert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @Test
    public void theDebugToolsListTheirGroupsAndAGroupWithoutItemsOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        DebugToolsLauncher.showDebugTools(activity);
        // Lets any work posted while opening the panel finish before the latest alert is read.
        ShadowLooper.idleMainLooper();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(panel);
        assertTrue(panel.isShowing());
        ListView groups = panel.getListView();
        // Exactly two groups are expected in the panel's list.
        assertEquals(2, groups.getAdapter().getCount());

        // Position 1 with id 1 selects the second group, handled by the list's item click
        // listener.
        groups.performItemClick(groups, 1, 1);
        ShadowLooper.idleMainLooper();
        AlertDialog sdkInformation = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog shows the click opened a new screen rather than reusing the panel.
        assertNotSame(panel, sdkInformation);
        assertTrue(sdkInformation.isShowing());
    }
}
