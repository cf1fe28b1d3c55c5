package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitCheckerTest {

    @Before
    public void initStores() {
        MmkvManager.getInstance().initialize();
    }

    // a recent ecpm that is not a number is no price to average: the check answers no rather than throwing
    @Test
    public void aRecentEcpmThatIsNotANumberFailsTheCheckWithoutThrowing() {
        ConfigStore.saveConfig("{\"rewardVideoFinishCount\":7,\"lastRewardVideoEcpms\":\"x\"}");
        PercentStats percent = new PercentStats();
        percent.recentTimes = 1;
        percent.beyondPercent = "50";
        assertFalse(LimitChecker.isWithinLimit(null, percent, "100"));
    }
}
