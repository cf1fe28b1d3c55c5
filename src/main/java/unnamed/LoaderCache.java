package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderCache extends LoaderStore {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void setLoader(String key, AdLoader loader);

    void addLoader(String key, AdLoader loader);

    AdLoader getLoader(String key);

    AdLoader peekLoader(String key, boolean cleanup);

    boolean hasLoader(String key);

    void removeLoader(String key);

    AdLoader putLoader(String key, @Nullable AdLoader loader, boolean override, boolean empty);

    int countLoaders(String key, boolean active);

    AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean active);
}
