package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.hh.pangle.provider.ThirdGGSdkService;

import java.util.Map;

/**
 * The providers of the pangle module by the interface they serve, as ARouter's annotation processor writes them.
 */
public class ARouter$$Providers$$pangle implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService", RouteMeta.build(RouteType.PROVIDER, ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    }
}
