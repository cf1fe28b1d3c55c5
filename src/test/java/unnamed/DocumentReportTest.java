/*
 * Fills a PositionConfigBean, converts it with Document.fromPositionConfig and checks where each
 * value lands. Module id becomes author, module name summary, ecpm limit priority and show limit
 * limit. The cache flag reads back through isActive2, the local strategy reason as description and
 * the algorithm strategy through isEnabled2. A second test checks that a bare bean hashes
 * consistently and reports isEnabled as false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The report document the load controller sends for a position (Document.fromPositionConfig, as
 * AdLoadController fills it before EventReporter5.reportFull): each value it sets reads back under the same name.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentReportTest {

    @Test
    public void positionReportReadsBackWhatItWasFilledWith() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setModuleId("module-7");
        bean.setModuleName("feed");
        bean.setEcpmLimit(120);
        bean.setShowLimit(5);
        bean.setConfigFromCache(true);
        bean.setUseLocalStgReason("offline");
        bean.setAlgStrategy(true);
        // Both tests set a predict ecpm map before converting, including the otherwise bare bean
        // in the second test.
        bean.setPredictEcpmMap(new HashMap<>());

        // The bean's values are read once here; the document is checked only through its getters.
        Document document = Document.fromPositionConfig(bean);

        assertEquals("module-7", document.getAuthor());
        assertEquals("feed", document.getSummary());
        assertEquals(120, document.getPriority());
        assertEquals(5, document.getLimit());
        assertTrue(document.isActive2());
        assertEquals("offline", document.getDescription());
        assertTrue(document.isEnabled2());
    }

    @Test
    public void aPositionReportWhoseEnabledFlagWasNeverSetHashesAsOff() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPredictEcpmMap(new HashMap<>());

        Document document = Document.fromPositionConfig(bean);

        // hashCode must run on a bean with most fields unset and return the same value twice.
        assertEquals(document.hashCode(), document.hashCode());
        // isEnabled, unlike isEnabled2, is fed by nothing set here and reads false.
        assertFalse(document.isEnabled());
    }
}
