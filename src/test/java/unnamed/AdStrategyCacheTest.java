/*
 * Gives the strategy cache one report, titled strategy-1, that is not stored locally and already
 * carries a group. The test expects one callback result listing that single report for download.
 * Because the report came with its groups, none needs to be fetched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyCacheTest {

    @Test
    public void aStrategyMissingLocallyIsListedOnce() {
        RuntimeEnvironment.getApplication();
        AdStrategyManager.getInstance();
        Catalog.Report report = new Catalog.Report();
        report.setTitle("strategy-1");
        report.setAuthor("module-1");
        ArrayList<Catalog.Group2> groups = new ArrayList<>();
        // One empty group is enough for the report to count as having its groups.
        groups.add(new Catalog.Group2());
        report.setGroups(groups);
        ArrayList<Catalog.Report> modules = new ArrayList<>();
        modules.add(report);
        List<List<Catalog.Report>> results = new ArrayList<>();
        // not stored locally, so it is listed for download; it came with its groups, so none is fetched
        AdStrategyCache.getInstance().resolveStrategyList(modules, results::add);
        // The first answer holds the single missing report.
        assertEquals(1, results.get(0).size());
    }
}
