/*
 * Wraps an AdLoadController for one CacheKey and relays the controller's ad lifecycle events to an
 * optional single callback and to any number of added listeners. The constructor builds the
 * controller with an anonymous AdListener4 that, for each relayed event, calls the callback first
 * and then every listener in the order they were added. loadAd and refreshAd both ask the
 * AdPreloader singleton to preload for this manager, and only when it answers false do they post
 * work on the controller through MainThreadPoster. The remaining public methods pass straight
 * through to the controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager3 {
    /**
     * Created once in the constructor and never replaced, so every load, show and lifecycle call
     * on this manager reaches the same controller.
     */
    private final AdLoadController core;
    /**
     * Read at the moment each event fires rather than captured, so a setCallback call takes effect
     * for every later event; null means only the listeners are told.
     */
    private AdListener4 callback;
    /**
     * CopyOnWriteArrayList lets a listener be added while an event is being relayed without
     * breaking the loop, because each loop walks the snapshot taken when it started. This class
     * only ever adds entries, and adding the same listener twice makes it receive each event
     * twice.
     */
    private final List<AdListener4> listeners = new CopyOnWriteArrayList<>();
    /**
     * Changed only by loadAd, which sets it, and refreshAd, which clears it; no ad event in this
     * class touches it, so isLoading reports the last of those two calls, not whether a request is
     * in flight.
     */
    private boolean loading = false;

    /**
     * Uses a fresh default AdSlotState and no callback; listeners can still be attached through
     * addListener.
     */
    public AdManager3(Context ctx, @NonNull CacheKey key) {
        this(ctx, key, new AdSlotState(), null);
    }

    /**
     * Same as the full constructor with a null callback, which can be supplied later through
     * setCallback.
     */
    public AdManager3(Context ctx, @NonNull CacheKey key, AdSlotState config) {
        this(ctx, key, config, null);
    }

    public AdManager3(Context ctx, @NonNull CacheKey key, AdSlotState config, AdListener4 callback) {
        this.callback = callback;
        this.core = new AdLoadController(ctx, key, config, new AdListener4() {
            @Override
            public void onAdShowed() {
                // Callback before listeners is the fixed order for every relayed event, including
                // errors and rewards below.
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdShowed();
                for (AdListener4 l : listeners) {
                    l.onAdShowed();
                }
            }

            @Override
            public void onVideoFinish() {

            }

            @Override
            public void onAdResume() {
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdResume();
                for (AdListener4 l : listeners) {
                    l.onAdResume();
                }
            }

            @Override
            public void onAdDismiss() {
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdDismiss();
                for (AdListener4 l : listeners) {
                    l.onAdDismiss();
                }
            }

            @Override
            public void onAdError(StatusInfo error) {
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdError(error);
                for (AdListener4 l : listeners) {
                    l.onAdError(error);
                }
            }

            @Override
            public void onAdExposure() {
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdExposure();
                for (AdListener4 l : listeners) {
                    l.onAdExposure();
                }
            }

            @Override
            public void onAdData(AdDataInfo info) {

            }

            @Override
            public void onAdClicked() {
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdClicked();
                for (AdListener4 l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdStatus(StatusInfo error) {

            }

            @Override
            public void onAdClosed() {
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdClosed();
                for (AdListener4 l : listeners) {
                    l.onAdClosed();
                }
            }


            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[] {}, new byte[] {});
                String logMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdFailed(errorMsg);
                for (AdListener4 l : listeners) {
                    l.onAdFailed(errorMsg);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[] {}, new byte[] {});
                String logMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
                if (AdManager3.this.callback != null) AdManager3.this.callback.onAdLoaded();
                for (AdListener4 l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onRewardFinish() {
                if (AdManager3.this.callback != null) AdManager3.this.callback.onRewardFinish();
                for (AdListener4 l : listeners) {
                    l.onRewardFinish();
                }
            }


        });


    }

    /**
     * Flow: flag as loading, ask the preloader, and act only on a false answer; a true answer
     * leaves the controller untouched.
     */
    public void loadAd() {
        loading = true;
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String logMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
        AdPreloader.getInstance().requestPreload(this, new BooleanCallback<Boolean>() {

            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    String resultMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    //请求新的广告
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    String resultMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
                    // The controller call is handed to MainThreadPoster.post instead of running
                    // inside the preloader's callback.
                    MainThreadPoster.post(core::applyStateBits128);
                }
            }
        });
    }

    public AdLoader getAdLoader() {
        return core.getCurrentLoader();
    }

    /**
     * The AdSlotState passed here goes to the controller for this show only; the one given to the
     * constructor is what getConfig reports through the controller.
     */
    public void showAd(Activity activity, AdSlotState config) {
        core.show2(activity, config);
    }

    public boolean isLoading() {
        return loading;
    }

    public void resume() {
        core.handleAdClosed();
    }

    public void setCallback(AdListener4 callback) {
        this.callback = callback;
    }

    public void pause() {
        core.scheduleInit();
    }

    /**
     * Calls the same controller method that refreshAd posts on a false preload answer, but
     * directly and without consulting the preloader.
     */
    public void release() {
        core.reloadAll();
    }

    public void addListener(AdListener4 l) {
        listeners.add(l);
    }

    /**
     * Mirrors loadAd except that it clears the loading flag and, on a false answer, posts
     * core.reloadAll instead of core.applyStateBits128.
     */
    public void refreshAd() {
        loading = false;
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String logMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
        AdPreloader.getInstance().requestPreload(this, new BooleanCallback<Boolean>() {

            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    String resultMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    //请求新的广告
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    String resultMessage = core.getPositionKey() + StringDecoder.decode(new byte[] {}, new byte[] {});
                    MainThreadPoster.post(core::reloadAll);
                }
            }
        });
    }

    public void stop() {
        core.notifyLoadResult();
    }

    public AdSlotState getConfig() {
        return core.getCallback();
    }

    public void attachActivity(Activity activity) {
        core.loadForActivity(activity);
    }

    public String getAdUnitId() {
        return core.getPositionKey();
    }

    /**
     * Passes -1 unchanged as the second argument of loadAndShow.
     */
    public void loadWithActivity(Activity activity) {
        core.loadAndShow(activity, -1);
    }

    public AdInfo3 getAdInfo() {
        return core.getLoaderInfo();
    }

    public void destroy() {
        core.loadLoader();
    }
}
