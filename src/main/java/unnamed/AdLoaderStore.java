/*
 * Declares lookup, creation, registration and removal of AdLoader instances keyed by an ad slot,
 * with optional nullable position id and type arguments.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends LoaderStore {

    boolean hasLoader(String adSlot, @Nullable String positionId, @Nullable String type);

    String describeSet(String adSlot);

    AdLoader getLoader(String adSlot, @Nullable String positionId, @Nullable String type, boolean preload);

    /**
     * Accepts a nullable oldLoader plus test-mode and preload flags, unlike createLoader, which
     * takes only the slot, position id and type.
     */
    AdLoader getOrCreateLoader(String adSlot, @Nullable String positionId, @Nullable String type, @Nullable AdLoader oldLoader, boolean testMode, boolean preload);

    AdLoader createLoader(String adSlot, @Nullable String positionId, @Nullable String type);

    void registLoader(String adSlot, AdLoader loader);

    boolean isCached(String adSlot, String channel);

    void registerLoader(String adSlot, AdLoader loader);

    AdLoader[] getTopLoaders(String adSlot, @Nullable String positionId, @Nullable String type, @Nullable AdLoader sourceLoader, boolean testMode);

    void removeLoader(String adSlot);
}
