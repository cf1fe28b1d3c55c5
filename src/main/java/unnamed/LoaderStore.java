/*
 * Defines how loader entries are kept by key. Entries come back as sets per key, and getLoaderSets
 * returns all the sorted sets. It also defines a loader cache and a lookup by source and type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 加载器的存放处
 */
public interface LoaderStore {

    void saveEntries(String key, LoaderStore from);

    Set<LoaderEntry> getLoaderEntries(String key);

    Set<LoaderEntry> getLoaderEntries(String key, boolean flag);

    Collection<? extends SortedSet<LoaderEntry>> getLoaderSets();

    void cacheLoader(String key, AdLoader loader);

    /** 按广告源和类型找一个可用的加载器 */
    AdLoader findLoader(String key, String source, int type);
}
