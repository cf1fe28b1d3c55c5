/*
 * Tests that a callback registered with the MessageQueue singleton gets one item for each
 * AdPositionCache.dispatchEvent call, but only while it is registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageQueueTest {

    // an added callback gets the loader updates; once removed it gets none
    @Test
    public void anAddedCallbackGetsLoaderUpdatesUntilItIsRemoved() {
        List<AdLoaderInfo> received = new ArrayList<>();
        Callback2<AdLoaderInfo> callback = received::add;
        // The queue and the cache are both singletons, so callbacks left by other tests may also
        // receive these events; the assertions count only this test's list.
        MessageQueue queue = MessageQueue.getInstance();
        queue.addItem(callback);
        AdPositionCache.dispatchEvent(AdPositionCache.getInstance(), new AdInfo3(), 1);
        assertEquals(1, received.size());
        queue.removeItem(callback);
        AdPositionCache.dispatchEvent(AdPositionCache.getInstance(), new AdInfo3(), 1);
        // The count stays at one because the second dispatch no longer reaches this callback after
        // removeItem.
        assertEquals(1, received.size());
    }
}
