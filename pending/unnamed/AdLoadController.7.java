package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadController {
    private boolean destroyed;
    public String adPosName;
    private boolean bidPending;
    private Item adListener;
    private ConfigCallback4 callback;
    private StringBuilder logBuilder;
    private AdLoaderChain adChain;
    private AdLoader currentLoader;
    private LoaderStore cache;
    private int retryCount;
    private int stateFlags = 0;
    private boolean adShown = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final String positionKey;
    private AdSlotState adRequester;
    private String logTag;
    private final AdRequestManager cacheManager;

    public int getChainLength() {
        long __start = System.currentTimeMillis();
        AdLoaderChain current = adChain;
        if (current instanceof AdLoadController2) {
            current = ((AdLoadController2) current).getOwner();
        }
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return count;
    }

    public boolean hasFlag128() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public void restartLoading() {
        long __start = System.currentTimeMillis();
        resetState2();
        addFlags(512);
        addFlags(32);
        loadAd();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean isLoaderReady() {
        long __start = System.currentTimeMillis();
        boolean result =
                getCurrentLoader() != null && getCurrentLoader().isReady();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Deprecated
    public void notifyLoadResult() {
        long __start = System.currentTimeMillis();
        if (AppSdk.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[] {  }, new byte[] {  }), Toast.LENGTH_SHORT).show();
        }
        cacheManager.setToken(adRequester != null ? adRequester.getAdId() : null);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public int getPositionCount(String positionId) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        int result = state.getLevel();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public void showAdWithReporter(
            Activity activity, int index, AdSlotState requester) {
        long __start = System.currentTimeMillis();
        if (requester != null) {
            adRequester = requester;
        }
        ThreadUtils3.postOnMainThread(() -> {
            showAd(activity, index);
        });
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean hasFlag512() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public boolean canShowLoader() {
        long __start = System.currentTimeMillis();
        if (adChain == null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927604L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        if (!adChain.isSupported()) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927604L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        boolean shouldSkip = shouldSkipByEcpm(null, getCurrentLoader());
        boolean result = !shouldSkip;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public HttpExchange getConfig() {
        long __start = System.currentTimeMillis();
        HttpExchange result = cacheManager.getAdRequest();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public void reloadAll() {
        long __start = System.currentTimeMillis();
        Logger.debugChunked(
                logTag, this + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        resetState2();
        addFlags(1);
        loadAd();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void loadForActivity(Activity activity) {
        long __start = System.currentTimeMillis();
        showAdWithReporter(activity, -1, null);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setPositionLimit(String positionId, int limit) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        state.setCount(limit);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void loadLoader() {
        long __start = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        handleLoadTimeout(loader);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean hasFlag16() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public Double getEcpm() {
        long __start = System.currentTimeMillis();
        if (adListener == null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927602L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return null;
        }
        Double result = adListener.getWeight();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public void resetLoadState() {
        long __start = System.currentTimeMillis();
        resetState2();
        addFlags(2);
        loadAd();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void cacheLoader(String positionId, AdLoader loader) {
        long __start = System.currentTimeMillis();
        getOrCreateCache().put(positionId, loader);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean hasFlag2048() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public void resetPending16() {
        long __start = System.currentTimeMillis();
        addFlags(16);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public LoaderStore getOrCreateCache() {
        long __start = System.currentTimeMillis();
        if (cache != null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927603L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return cache;
        }
        if (isBit1024Set()) {
            cache = AdLoaderPool.createPoolFactory(adPosName);
        } else if (shouldSkipByEcpmFlagDummy()) {
            cache = AdLoaderPool.createRuntime(adPosName);
        } else {
            cache = AdLoaderPool.createQueueFactory(adPosName);
        }
        LoaderStore result = cache;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public AdInfo3 getLoaderInfo() {
        long __start = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdInfo3 result = loader.getAdInfo();
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927604L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return result;
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return null;
    }

    public boolean isPositionEnabled(String positionId) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        boolean result = state.isVisible();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public AdLoader getCurrentLoader() {
        long __start = System.currentTimeMillis();
        AdLoader loader =
                adChain != null ? adChain.getTopLoader() : null;
        if (loader != null) {
            Logger.info(
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }),
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getSourceName() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getAdPositionId() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getEcpmValue() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getPriority() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getWeight() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getAdStyle() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getStatusText() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            adChain.getPlacementId());
        }
        // Fall back to the best candidate when the chain has no usable loader
        if (adShown) {
            if (loader == null || loader.isExpired()) {
                loader = chooseBestLoader();
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return loader;
    }

    public boolean hasFlag4() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public String getLog() {
        long __start = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public String getCount() {
        long __start = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public void setPositionFlag(String positionId, boolean flag) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        state.getState().setFlag(flag);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean isEnabled() {
        long __start = System.currentTimeMillis();
        boolean result = bidPending;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public AdLoader selectBestLoader(boolean flag1, boolean flag2) {
        long __start = System.currentTimeMillis();
        String posId = getPositionId();
        String m = getRequestCount();
        String n = getCount();
        String i = getPriorityText();
        // One candidate per source; the first after sorting wins
        List<AdLoader> candidates = new ArrayList<>();
        if (flag1) {
            candidates.add(AdLoaderPool.getPoolFactory().getPoolLoader(m, flag2));
        }
        candidates.add(AdLoaderPool.getSettings().getSettingsLoader(
                n, getPositionKey(), getRequestId(), flag2));
        candidates.add(AdLoaderPool.getQueueFactory().getQueueLoader(posId, flag2));
        PositionConfigBean position = PositionCache.getPosition(positionKey);
        if (BottomAdPoolManager.getInstance().isPoolEnabled(positionKey, position)) {
            candidates.add(AdLoaderPool.getRuntime().getRuntimeLoader(i));
        }
        Collections.sort(candidates, new AdLoaderComparator());
        AdLoader result = candidates.get(0);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }
}
