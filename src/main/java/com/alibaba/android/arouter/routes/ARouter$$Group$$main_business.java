/*
 * Registers one PROVIDER route in the "main_business" group; the router creates
 * DramaMainBusinessService on its first lookup and reuses that instance afterwards.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.router.DramaMainBusinessService;

import java.util.Map;

/**
 * The routes of group "main_business", as ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$main_business implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Same path and group as the drama providers entry keyed by IMainBusinessService, so a
        // lookup by that interface resolves to this class.
        atlas.put("/main_business/service/main", RouteMeta.build(RouteType.PROVIDER, DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
    }
}
