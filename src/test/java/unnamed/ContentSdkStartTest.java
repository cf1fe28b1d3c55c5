package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ContentSdkStartTest {

    // The start's content SDK component starts the content SDK (ThirdGGSdkService.initSdk) once the feature is on:
    // the content module's entry becomes the live one. Its first request (the platform keys, on a worker) has the
    // hidden URL, which OkHttp refuses; the app's crash handler would end the JVM, so the test hears that crash itself.
    @Test
    public void theStartsContentSdkComponentStartsTheContentModuleOnceTheFeatureIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ContentInitializer.getConfig() instanceof LoadCallback.EmptyLoadCallback);

        UserPrefs.getInstance().updateBooleanSetting(false);
        assertTrue(UserPrefs.getInstance().isFeatureAvailable());
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        CountDownLatch failed = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            failure.set(e);
            failed.countDown();
        });
        try {
            ComponentManager.getInstance().getExtraSdkComponent().init(app, new AdRequest2());
            assertTrue(ContentInitializer.getConfig() instanceof AdDisplayManager);
            assertTrue(failed.await(10, TimeUnit.SECONDS));
            assertTrue(failure.get() instanceof IllegalArgumentException);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    // the content SDK starts once per process: later tests start from an unstarted one
    @After
    public void stopTheContentSdk() throws Exception {
        Field initialized = ContentInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        Field config = ContentInitializer.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
    }
}
