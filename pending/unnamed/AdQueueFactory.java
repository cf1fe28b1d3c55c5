package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 加载器缓存队列
 */
public interface AdQueueFactory extends LoaderStore {
    void saveEntries(String key, LoaderStore from);

    Set<LoaderEntry> getLoaderEntries(String key);

    Set<LoaderEntry> getLoaderEntries(String key, boolean flag);

    Collection<? extends SortedSet<LoaderEntry>> getLoaderSets();

    void cacheLoader(String key, AdLoader loader);

    void removeLoaders(String poolId);

    boolean hasLoaders(String poolId);

    AdLoader buildLoader(String poolId, boolean hasTag);

    void removeExpired(ConcurrentSkipListSet<LoaderEntry> list);

    void saveLoader(String poolId, AdLoader loader);

    AdLoader[] loadLoaders(String poolId, @Nullable AdLoader parent, boolean testMode);

    AdLoader getLoader(String poolId);

    AdLoader buildLoaderWithFlags(String poolId, @Nullable AdLoader parent, boolean testMode, boolean hasTag);

    AdLoader createLoader(String poolId, String tag, int index);

    void registerLoader(String poolId, AdLoader loader);
}
