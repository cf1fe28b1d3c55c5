/*
 * Robolectric checks of app start-up. The first test confirms several things. The Robolectric
 * application is the instance that AppHelper2 and ComponentManager hold. Reporting stays off
 * before consent. The launch intent resolves to MainActivity, whose setup puts a DramaMainFragment
 * into main_container. The splash screen stays hidden through to destroy. The second test checks
 * that DeviceInfo's unique id repeats across calls and changes once the "device_info" preferences
 * are wiped.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppHelper2;
import unnamed.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void theApplicationStartsTheAppAndMainActivityShowsTheMainPageInItsContainer() {
        Application app = RuntimeEnvironment.getApplication();
        // Both static holders must return the very instance Robolectric created; assertSame fails
        // if either holds another Application.
        assertSame(app, AppHelper2.getApplication());
        assertSame(app, ComponentManager.getInstance().getApplication());
        // AppBootstrap.init ran before the user's consent: the SDKs are only pre-initialized and tracking has not started
        assertFalse(ComponentManager.getInstance().getKeyConfig().isReportEnabled());

        // the manifest's launcher is MainActivity
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // main page is expected to be in place when it returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.main_container));
        // the main page came into the container and took the splash away
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof DramaMainFragment);
        assertTrue(!SplashScreen.isShowing());

        // The splash must stay hidden after the activity is torn down too.
        controller.pause().stop().destroy();
        assertTrue(!SplashScreen.isShowing());
    }

    @Test
    public void aDeviceWithoutAnAndroidIdKeepsAnIdOfItsOwn() {
        Application app = RuntimeEnvironment.getApplication();
        String id = DeviceInfo.getUniqueId(app);
        // A second call must give back the same id, so the id is kept rather than drawn anew each
        // call.
        assertEquals(id, DeviceInfo.getUniqueId(app));
        // another device of the same build: its app data starts empty
        app.getSharedPreferences("device_info", 0).edit().clear().commit();
        assertNotEquals(id, DeviceInfo.getUniqueId(app));
    }
}
