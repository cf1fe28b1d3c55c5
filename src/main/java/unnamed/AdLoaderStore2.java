/*
 * Declares a store of AdLoader instances keyed by source id, extending LoaderStore, with
 * operations to put, set, remove, find, check, rank and select loaders, plus a feature flag query
 * and an empty-group notification.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore2 extends LoaderStore {
    /**
     * Interface fields are implicitly static and final, so this decoded value is computed once
     * when the interface is initialized.
     */
    public static final String ENCODED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String sourceId, @Nullable AdLoader orderedLoader, boolean onlySlotValid);

    void putLoader(String sourceId, AdLoader loader);

    boolean isFeatureEnabled();

    String describeSet(String sourceId);

    void removeLoader(String sourceId);

    boolean hasLoader(String sourceId, boolean onlySlotValid);

    void onEmptyGroup(int reason);

    AdLoader findLoader(String sourceId);

    AdLoader getLoaderOrNull(String sourceId);

    void setLoader(String sourceId, AdLoader loader);

    int getLoaderPriority(String sourceId, boolean onlySlotValid);

    AdLoader selectLoader(String sourceId, @Nullable AdLoader defLoader, boolean validCheck);
}
