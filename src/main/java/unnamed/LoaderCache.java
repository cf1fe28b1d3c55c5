/*
 * Declares a store of AdLoader instances grouped by string key, adding to LoaderStore per-key
 * lookup, insertion, replacement, removal and counting. Flags such as cleanup, override, empty and
 * active are interpreted by each implementing class.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderCache extends LoaderStore {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String describeSet(String key);

    AdLoader peekLoader(String key, boolean cleanup);

    void onEmptyGroup(int size);

    AdLoader putLoader(String key, @Nullable AdLoader loader, boolean override, boolean empty);

    void removeLoader(String key);

    void addLoader2(String key, AdLoader loader);

    void setLoader(String key, AdLoader loader);

    boolean hasLoader(String key);

    AdLoader getLoader(String key);

    int countLoaders(String key, boolean active);

    AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean active);
}
