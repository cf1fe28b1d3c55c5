/*
 * Registers one PROVIDER route in the "thridAd" group; the router creates its instance on first
 * lookup and reuses it afterwards.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hh.pangle.provider.ThirdGGSdkService;

import java.util.Map;

/**
 * The routes of group "thridAd", as ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$thridAd implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path matches the pangle providers entry for IThirdGGSdkService, which
        // ComponentManager.getThirdGGSdkService resolves through.
        atlas.put("/thridAd/provider/thridAdSdk", RouteMeta.build(RouteType.PROVIDER, ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    }
}
