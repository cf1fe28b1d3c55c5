package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore2 extends LoaderStore {
    public static final String ENCODED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String sourceId, @Nullable AdLoader orderedLoader, boolean onlySlotValid);

    void putLoader(String sourceId, AdLoader loader);

    void removeLoader(String sourceId);

    boolean hasLoader(String sourceId, boolean onlySlotValid);

    AdLoader findLoader(String sourceId);

    AdLoader getLoaderOrNull(String sourceId);

    void setLoader(String sourceId, AdLoader loader);

    int getLoaderPriority(String s, boolean b);

    AdLoader selectLoader(String slotId, @Nullable AdLoader defLoader, boolean validCheck);
}
