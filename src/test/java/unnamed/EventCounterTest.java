/*
 * Checks that EventCounter.recordAdLoad raises the session count for the loader's ad type by one.
 * The loader has a null ad source and a null listener. The count is compared against the value
 * read before the call, since the singleton's counts persist between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The show counts EventCounter keeps per ad type (recordAdLoad) for a loader that has no ad source.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCounterTest {

    @Test
    public void aLoadWithoutAnAdSourceIsCounted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(9);
        // An empty anonymous subclass builds an AdLoader whose item has only ad type 9 set.
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdSlotState(), "feed") {
        };
        EventCounter counter = EventCounter.getInstance();
        // Read first because the counter is a shared singleton that may already hold counts for
        // type 9.
        int before = counter.getSessionIntCount(9);

        counter.recordAdLoad(loader);

        assertEquals(before + 1, counter.getSessionIntCount(9));
    }
}
