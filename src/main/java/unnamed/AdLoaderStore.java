package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends LoaderStore {

   String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

   boolean hasLoader(String adPlatform, @Nullable String reqId, @Nullable String adList);

   void cacheLoader(String reqId, AdLoader adLoader);

   AdLoader getLoader(String adPlatform, @Nullable String reqId, @Nullable String adList, boolean saveToCache);

   AdLoader getOrCreateLoader(String adPlatform, @Nullable String reqId, @Nullable String adList, @Nullable AdLoader defaultLoader, boolean useDefaultIfExists, boolean saveToCache);

   void registerLoader(String adPlatform, AdLoader adLoader);

   void removeLoader(String adPlatform);

   AdLoader findLoader(String adPlatform, @Nullable String reqId, @Nullable String adList);

   AdLoader[] getLoaders(String adPlatform, @Nullable String reqId, @Nullable String adList, @Nullable AdLoader defaultLoader, boolean useDefaultIfAbsent);

   boolean isCached(String adPlatform, String reqId);
}
