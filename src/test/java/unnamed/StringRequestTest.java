/*
 * Tests that a StringRequest added to the limited request queue reports failure through its error
 * listener and never through its response listener. The URL comes from StringDecoder. The loop
 * waits up to 100 rounds of 50 ms and idles the main looper each round, so a result posted there
 * can be delivered.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class StringRequestTest {

    @Test
    public void aRequestToAnEmptyUrlEndsInItsErrorListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        StringRequest request = new StringRequest(StringDecoder.decode(new byte[]{}, new byte[]{}),
                body::set, error::set);
        RequestQueues.getLimitedQueue(context).add(request);
        for (int i = 0; i < 100 && error.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(error.get());
        assertNull(body.get());
    }
}
