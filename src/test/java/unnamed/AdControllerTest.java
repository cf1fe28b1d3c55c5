package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's way into the ad chain: AdController → ComponentManager's ad provider → AdSlotController → AdManager3 →
 * AdLoadController, and the chain's answer back to the page's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Test
    public void theChainsAnswerReachesThePageBeforeTheTimeoutAndCancelsIt() throws InterruptedException {
        // a stored mode with premium on: the app is out of review mode and may show ads
        UserPrefs.getInstance().updateBooleanSetting(false);
        List<String> events = new ArrayList<>();
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), "ad-controller-test", new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        });

        controller.loadWithTimeout(5000L);
        // the ad SDK is not started here, so the chain answers with its failure at once (the preloader hands the
        // load on from its worker thread): wait for it, at most 4 s of the 5 s timeout
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
        assertEquals(Collections.singletonList("failed"), events);

        // the answer cancelled the 5 s timeout: the page hears it once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Collections.singletonList("failed"), events);
    }

    @Test
    public void aFailedPositionConfigRequestReachesThePageAtOnce() throws Exception {
        UserPrefs.getInstance().updateBooleanSetting(false);
        // AppBootstrap.start, whose after-consent step runs AppSdk.initializeFull, is not reached here (README): the
        // test marks the ad SDK started, and unmarks it after
        Field initialized = AppSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, true);
        List<String> events = new ArrayList<>();
        try {
            AdController controller = new AdController(RuntimeEnvironment.getApplication(), "ad-controller-config-test", new AdListener3() {
                @Override
                public void onAdError(String msg) {
                    events.add("error");
                }
            });

            // started, the load asks the server for the position's config; its URL is hidden, so the request fails,
            // and its failure reaches the page without waiting for the 5 s timeout
            controller.loadWithTimeout(5000L);
            for (int i = 0; i < 50 && events.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            }
        } finally {
            initialized.setBoolean(null, false);
        }
        assertEquals(Collections.singletonList("error"), events);
    }
}
