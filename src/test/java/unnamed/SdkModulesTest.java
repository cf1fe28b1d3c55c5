/*
 * Tests what application start-up under Robolectric leaves in place: AppSdk is pre-initialized,
 * and ModuleManager returns the expected implementation for each module interface checked. The
 * second test clears AppSdk's config to see how the host module reports a missing core. It
 * restores the config in a finally block so later tests in the same process see the original.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkModulesTest {

    @Test
    public void theStartRegistersTheModulesAndTheAdSdkCreatesThem() {
        RuntimeEnvironment.getApplication();
        // the ad SDK component pre-initialized AppSdk with the config AdSdkHolder builds
        assertTrue(AppSdk.isPreInitialized());
        assertSame(AdSdkHolder.getInstance().getAdSdk(new AdRequest2()), AppSdk.getConfig());
        // ClassRegistrar's modules were created by ModuleManager.initModules with the application
        UserService userService = ModuleManager.getModule(UserService.class);
        assertTrue(userService instanceof UserServiceImpl);
        // ComponentManager hands out the same instance, so both lookups share one user service.
        assertSame(userService, ComponentManager.getInstance().getUserService());
        assertTrue(ModuleManager.getModule(AppConfig.class) instanceof SdkHostImpl);
        assertTrue(ModuleManager.getModule(RegistrySourceC.class) instanceof SettingsBridge);
        // and ClassWarmer's: sign-in and pay, purchase, the daily status and ad lifecycle modules
        assertTrue(ModuleManager.getModule(AuthService.class) instanceof WxAuthPayHandler);
        assertTrue(ModuleManager.getModule(ApiContract.class) instanceof SdkAppDelegate);
    }

    @Test
    public void withoutTheCoreConfigTheSdkIsReportedUnavailable() {
        RuntimeEnvironment.getApplication();
        AppConfig host = ModuleManager.getModule(AppConfig.class);
        AdSourceConfig config = AppSdk.getConfig();
        try {
            // With the config set to null, the host reports the core as missing, itself as not
            // available, and itself as disabled, all at once.
            AppSdk.setConfig(null);
            assertTrue(host.isCoreMissing());
            assertFalse(host.isAvailable());
            assertTrue(host.isDisabled());
        } finally {
            AppSdk.setConfig(config);
        }
    }
}
