/*
 * Fills the router's path table for the "Drama" group with eleven fragment pages and one activity,
 * each keyed by its full path. The router calls loadInto the first time a path in this group is
 * requested, so none of these classes is loaded before then. All entries go into one shared map,
 * and put replaces by key, so a path listed again by another loaded group would overwrite the
 * earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.drama.review.CSJVideoFragment;
import com.syvetor.drama.review.MyVideoFragment;
import com.syvetor.drama.review.ReviewFragment;
import com.syvetor.drama.review.ReviewFragment2;
import com.syvetor.drama.review.ReviewFragment3;
import com.syvetor.drama.review.ReviewFragment4;

import java.util.Map;

/**
 * The routes of group "Drama", as ARouter's annotation processor writes them from the module's @Route classes.
 */
public class ARouter$$Group$$Drama implements IRouteGroup {
    /**
     * Each path string appears twice, as the map key and as the RouteMeta path. Its first segment
     * must equal the group argument "Drama" for the router to look in this group.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The arguments after the class are path, group, a null map of parameter types (no typed
        // fields recorded for injection), priority -1 and extra Integer.MIN_VALUE. Every line
        // below follows the same pattern.
        atlas.put("/Drama/CSJDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, CSJDramaPlayFragment.class, "/Drama/CSJDramaPlayFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/CSJVideoFragment", RouteMeta.build(RouteType.FRAGMENT, CSJVideoFragment.class, "/Drama/CSJVideoFragment", "Drama", null, -1, -2147483648));
        // This is the only ACTIVITY entry, so navigating here starts an activity. The FRAGMENT
        // entries give the caller a fragment instance to place itself.
        atlas.put("/Drama/DramaInnerBuyActivity", RouteMeta.build(RouteType.ACTIVITY, DramaInnerBuyActivity.class, "/Drama/DramaInnerBuyActivity", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/DramaInnerBuyFragment", RouteMeta.build(RouteType.FRAGMENT, DramaInnerBuyFragment.class, "/Drama/DramaInnerBuyFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/DramaInnerBuyFragmentB", RouteMeta.build(RouteType.FRAGMENT, DramaInnerBuyFragmentB.class, "/Drama/DramaInnerBuyFragmentB", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/InnerDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, InnerDramaPlayFragment.class, "/Drama/InnerDramaPlayFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/KSDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, KSDramaPlayFragment.class, "/Drama/KSDramaPlayFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/MyVideoFragment", RouteMeta.build(RouteType.FRAGMENT, MyVideoFragment.class, "/Drama/MyVideoFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment.class, "/Drama/ReviewFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment2", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment2.class, "/Drama/ReviewFragment2", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment3", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment3.class, "/Drama/ReviewFragment3", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment4", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment4.class, "/Drama/ReviewFragment4", "Drama", null, -1, -2147483648));
    }
}
