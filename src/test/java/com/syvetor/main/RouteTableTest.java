package com.syvetor.main;

import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void theApplicationRegistersTheRouteTablesSoProvidersResolveByTheirInterface() {
        assertNotNull(ARouter.getInstance().navigation(AutowiredService.class));
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));
    }
}
