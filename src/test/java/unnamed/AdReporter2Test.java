/*
 * With the debug flag and logging on, reporting the start flag must not write the stored password
 * into any captured log message. The test saves the SDK config and password first and restores
 * both in finally, so later tests see the earlier state.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdReporter2Test {

    // In debug mode the user id check's result is logged; the stored password is not written with it.
    @Test
    public void theDebugStartFlagReportLeavesThePasswordOutOfTheLog() {
        AdSourceConfig config = AppSdk.getConfig();
        String password = AppSdk.getDeviceStore().getPassword();
        try {
            AppSdk.setConfig(AdSourceConfig.newBuilder().withDebugFlag(true).build());
            Logger.setEnabled(true);
            // This value is stored as the password; the finally block restores the old one the
            // same way.
            AppSdk.putDeviceValue("pw-5521");
            AdReporter2.reportFlag(true);
            // Every captured log line is scanned, and any failing message is shown in the
            // assertion.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                assertFalse(item.msg, item.msg.contains("pw-5521"));
            }
        } finally {
            AppSdk.setConfig(config);
            Logger.setEnabled(config != null && config.isDebugMode());
            AppSdk.putDeviceValue(password);
        }
    }
}
