package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RequestManager2Test {
    private final List<Integer> states = new ArrayList<>();

    @Subscribe
    public void onMessage(EventMessage message) {
        states.add(message.what);
    }

    @Test
    public void sentDataAnnouncesItsStartAndItsFailure() throws Exception {
        EventBus.getDefault().register(this);
        try {
            // the address is hidden (empty): the request ends in its error listener
            RequestManager2.getInstance(RuntimeEnvironment.getApplication()).sendData("data");
            for (int i = 0; i < 100 && states.size() < 2; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of(1, 3), states);
    }
}
