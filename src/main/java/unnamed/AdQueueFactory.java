/*
 * Every operation is keyed by a pool id string. Building a loader may take a parent loader, which
 * can be null, plus test-mode and tag flags. loadLoaders returns one pool's loaders as an array.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 加载器缓存队列
 */
public interface AdQueueFactory extends LoaderStore {

    void removeLoaders(String poolId);

    boolean hasLoaders(String poolId);

    AdLoader buildLoader(String poolId, boolean hasTag);

    void removeExpired(ConcurrentSkipListSet<LoaderEntry> list);

    void saveLoader(String poolId, AdLoader loader);

    AdLoader[] loadLoaders(String poolId, @Nullable AdLoader parent, boolean testMode);

    AdLoader getLoader(String poolId);

    AdLoader buildLoaderWithFlags(String poolId, @Nullable AdLoader parent, boolean testMode, boolean hasTag);

    void registerLoader(String poolId, AdLoader loader);
}
