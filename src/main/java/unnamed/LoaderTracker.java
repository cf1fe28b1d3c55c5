/*
 * Collects the loaders created for one position. propagateLoader then attaches the given observer
 * to each distinct owner callback of those loaders. Loaders must be bound before propagation,
 * since loaders added later are not reached.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Observer;
import java.util.Set;

/**
 * 一个广告位本轮创建的加载器：记下它们，并让它们所在的链把结果通知给观察者（竞价/聚合的加载调度）
 */
public class LoaderTracker {
    private final String positionName;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderTracker(String positionName) {
        this.positionName = positionName;
    }

    public void bindLoader(AdLoader loader) {
        loaders.add(loader);
    }

    public void propagateLoader(Observer observer, String positionName) {
        if (observer == null) {
            return;
        }
        // A LinkedHashSet keeps first-seen order and drops duplicates, so a shared owner gets the
        // observer once; three loaders on two owners give two addObserver calls.
        Set<AdCallback> owners = new LinkedHashSet<>();
        for (AdLoader loader : loaders) {
            if (loader.getOwner() != null) {
                owners.add(loader.getOwner());
            }
        }
        for (AdCallback owner : owners) {
            owner.addObserver(observer);
        }
        // Logs under the tracker's own position name. The message joins the argument to the owner
        // count, so "pos" and 2 give "pos2".
        Logger.debugChunked(this.positionName, positionName + owners.size());
    }
}
