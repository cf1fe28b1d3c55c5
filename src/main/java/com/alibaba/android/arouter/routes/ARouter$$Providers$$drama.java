package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.syvetor.drama.router.DramaMainBusinessService;

import java.util.Map;

/**
 * The providers of the drama module by the interface they serve, as ARouter's annotation processor writes them.
 */
public class ARouter$$Providers$$drama implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.syvetor.basis.componentprovider.main.IMainBusinessService", RouteMeta.build(RouteType.PROVIDER, DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
    }
}
