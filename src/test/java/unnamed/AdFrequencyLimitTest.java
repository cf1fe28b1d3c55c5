package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * The request frequency limit (HandlerDispatcher → FrequencyCapper, AdFrequencyFilter) through its entry EventTracker4,
 * set up as AdConfigManager hands it the server's settings (no first-commit class asks it before a load yet).
 * Hidden strings decode to "", so the keys the limiters match are "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyLimitTest {

    private static final String POS = "pos";

    @Before
    public void freshDispatcher() throws Exception {
        Field instance = HandlerDispatcher.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void requestAndFinish() {
        EventTracker4.recordEvent(POS, "", "");
        EventTracker4.recordTimed(POS, "", "", 0, null);
    }

    @Test
    public void theFrequencyLimitStopsAShow() {
        // at most 2 requests in 60 s
        EventTracker4.submitBatch(60, 2, 0, null);

        requestAndFinish();
        assertEquals(0, EventTracker4.queryMatch(POS, "", "", false, false));
        requestAndFinish();
        assertEquals(6, EventTracker4.queryMatch(POS, "", "", false, false));

        // a cached ad at hand is still shown
        assertEquals(0, EventTracker4.queryMatch(POS, "", "", true, false));
    }

    @Test
    public void theLimitCountsOnlyWithinItsWindowAndPendingRequests() {
        EventTracker4.submitBatch(60, 2, 0, null);
        requestAndFinish();
        requestAndFinish();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, EventTracker4.queryMatch(POS, "", "", false, false));

        // a request still in flight counts
        requestAndFinish();
        EventTracker4.recordEvent(POS, "", "");
        assertEquals(6, EventTracker4.queryMatch(POS, "", "", false, false));
    }

    @Test
    public void aPositionShownTodayIsFilteredForTheConfiguredShare() {
        // every (100 %) repeat on a listed position is filtered once that key was shown (result 20001)
        EventTracker4.submitBatch(0, 0, 100, Collections.singletonList(POS));
        assertEquals(0, EventTracker4.queryMatch("key", "", POS, false, false));
        EventTracker4.recordTimed("label", "key", "", 20001, "");
        assertEquals(5, EventTracker4.queryMatch("key", "", POS, false, false));
        assertEquals(0, EventTracker4.queryMatch("key", "", "other", false, false));

        // another result for the key lifts it
        EventTracker4.recordTimed("label", "key", "", 1, "");
        assertEquals(0, EventTracker4.queryMatch("key", "", POS, false, false));
    }
}
