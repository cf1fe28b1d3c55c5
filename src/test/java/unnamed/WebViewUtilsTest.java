package unnamed;

import static org.junit.Assert.assertEquals;

import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    // Both set-ups of the bridge web view keep plain-HTTP content out of a secure page.
    @Test
    public void bothWebViewSetUpsRefuseMixedContent() throws Exception {
        // the set-ups keep the first web view's user agent as the device id: later tests get the one they had
        Field overrideDeviceId = DeviceInfoUtils.class.getDeclaredField("overrideDeviceId");
        overrideDeviceId.setAccessible(true);
        Object deviceId = overrideDeviceId.get(null);
        try {
            DWebView setUp = new DWebView(RuntimeEnvironment.getApplication());
            WebViewUtils.setupWebView(setUp, false, null);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, setUp.getSettings().getMixedContentMode());

            DWebView initialized = new DWebView(RuntimeEnvironment.getApplication());
            WebViewUtils.initWebView(RuntimeEnvironment.getApplication(), initialized, false);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, initialized.getSettings().getMixedContentMode());
        } finally {
            overrideDeviceId.set(null, deviceId);
        }
    }
}
