package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root of the pangle module, as ARouter's annotation processor writes it from its @Route classes.
 */
public class ARouter$$Root$$pangle implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("thridAd", ARouter$$Group$$thridAd.class);
    }
}
