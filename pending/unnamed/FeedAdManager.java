/*
 * Manages feed ads that a caller drives through JSON parameters, each keyed by an ad id string
 * read from the parameter object. loadAd creates one loader per id on first use, wrapping a new
 * FrameLayout in an AdRequest, and sends load, error, click, exposure and close events back to the
 * AdCallback as a JSON string. After a successful load the ad's container is added to the shared
 * FeedAdContainerView and its measured size is reported. updatePosition, pauseAd, resumeAd and
 * refreshAd act on loaders already stored under their id. destroy sets a flag that makes later
 * position updates, refreshes and load or error callbacks return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Activity activity;
    private FeedAdContainerView containerView;
    private boolean destroyed;
    /**
     * Loaders keyed by ad id; an entry is added on the first loadAd for an id and reused by later
     * calls, and only destroy clears the map.
     */
    private HashMap<String, AdLoader2> holders = new HashMap<>();
    /**
     * True once onAdLoaded has run for the id since the latest loadAd; loadAd resets it to false,
     * and updatePosition ignores ids whose value is not true.
     */
    private HashMap<String, Boolean> renderedMap = new HashMap<>();
    /**
     * Last show value passed to updatePosition for each id, recorded even before the ad exists;
     * refreshAd and onAdClosed read it and treat a missing entry as false.
     */
    private HashMap<String, Boolean> showFlags = new HashMap<>();
    /**
     * Window coordinates of containerView, added as an offset to every position update.
     */
    private final int[] location = {0, 0};

    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        // Read only once here; updatePosition reuses these coordinates rather than measuring
        // again.
        containerView.getLocationInWindow(this.location);
    }

    public void updatePosition(JSONObject param) {
        if (param == null) {
            return;
        }
        // Left and top arrive in dp and are turned into pixels so they can be added to the pixel
        // window offset.
        int left = DensityUtil.dpToPx((float) param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DensityUtil.dpToPx((float) param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean show = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isRefresh = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before any loader check so that a later close or refresh knows the requested
        // visibility even if the ad has not loaded yet.
        this.showFlags.put(adId, Boolean.valueOf(show));
        AdLoader2 loader = this.holders.get(adId);
        if (loader == null) {
            return;
        }
        // Positioning is skipped after destroy and until onAdLoaded has run, because only then is
        // the container added to containerView.
        if (!Boolean.TRUE.equals(this.renderedMap.get(adId)) || this.destroyed) {
            return;
        }
        AdRequest request = loader.getRequest();
        if (request == null) {
            return;
        }
        ViewGroup container = request.getContainer();
        if (container == null) {
            return;
        }
        // Example: with the container view at window (0, 200) and a top that dpToPx turns into 100
        // px, the ad is placed at y = 300 px.
        this.containerView.updateAdPosition(container, this.location[0] + left, this.location[1] + top, show, isRefresh);
    }

    /**
     * Returns true only when a loader exists for a non-empty ad id and its pause was called; a
     * null param, an empty id or an unknown id gives false.
     */
    public boolean pauseAd(JSONObject param) {
        if (param == null) {
            return false;
        }
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdLoader2 loader = this.holders.get(adId);
        if (loader != null) {
            loader.pause();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Mirrors pauseAd: true only if a stored loader was found and resumed.
     */
    public boolean resumeAd(JSONObject param) {
        if (param == null) {
            return false;
        }
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdLoader2 loader = this.holders.get(adId);
        if (loader != null) {
            loader.resume();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Starts loading for the ad id in param and returns its loader, or null when param or the
     * activity is null. One stateData object, holding the id, is shared by every event of this
     * load, so each callback sends the id plus whatever fields earlier events have put into it.
     */
    public AdLoader2 loadAd(final JSONObject param, final AdCallback adCallback) throws JSONException {
        if (param == null || this.activity == null) {
            return null;
        }
        final String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int adWidth = DensityUtil.dpToPx((float) param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final JSONObject stateData = new JSONObject();
        stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdLoader2 loader = this.holders.get(adId);
        // Marking the id as not rendered before loading stops updatePosition from moving its
        // container until this load succeeds.
        this.renderedMap.put(adId, false);
        // A loader is created only on the first load for an id; later calls reuse it along with
        // its request and container, and register a new listener.
        if (loader == null) {
            FrameLayout container = new FrameLayout(this.activity);
            // A positive width fixes the container's horizontal bounds at once; otherwise the
            // width is left to layout.
            if (adWidth > 0) {
                container.setLeft(0);
                container.setRight(adWidth);
            }
            AdRequest request = new AdRequest();
            request.setActivity(this.activity);
            request.setAdId(adId);
            request.setContainer(container);
            loader = ComponentManager.Companion.getInstance().getAdComponent().createFeedAd(request);
            this.holders.put(adId, loader);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        loader.load(new AdListener3() {
            @Override
            public void onAdLoaded() {
                if (FeedAdManager.this.destroyed) {
                    return;
                }
                // Recorded first so updatePosition can act as soon as this callback begins.
                FeedAdManager.this.renderedMap.put(adId, true);
                try {
                    // Status 1 marks a load; the other callbacks put 2 on error, 3 on exposure, 4
                    // on click, 6 on close and 9 with the size report.
                    stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adCallback != null) {
                    adCallback.call(stateData.toString());
                }
                // The loader is looked up again rather than captured, so after destroy has cleared
                // holders the callback ends here.
                AdLoader2 loader2 = FeedAdManager.this.holders.get(adId);
                if (loader2 == null) {
                    return;
                }
                AdRequest request2 = loader2.getRequest();
                if (FeedAdManager.this.containerView == null) {
                    return;
                }
                if (request2 == null) {
                    return;
                }
                final ViewGroup container2 = request2.getContainer();
                if (container2 == null) {
                    return;
                }
                // Order matters: the container is handed to containerView first, then emptied, and
                // only after that are its layout params read and sized before the loader attaches
                // the ad into it.
                FeedAdManager.this.containerView.addAdContainer(adWidth, container2);
                container2.removeAllViews();
                ViewGroup.LayoutParams layoutParams = container2.getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used when no positive width was
                // given.
                layoutParams.width = adWidth > 0 ? adWidth : -1;
                container2.setLayoutParams(layoutParams);
                loader2.attach(FeedAdManager.this.activity);
                // Posting defers the height read until after the current layout work on the view's
                // thread.
                container2.post(() -> {
                    try {
                        stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        // Width goes back to dp so the report uses the units the caller sent.
                        stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(adWidth));
                        int height = container2.getHeight();
                        // A height of zero or less means layout has not produced a size yet, so a
                        // global layout listener reports it on a later layout pass instead.
                        if (height <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Height is not known yet: report it once layout has happened
                            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                int height2 = container2.getHeight();
                                try {
                                    stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(height2));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adWidth
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + height2;
                                    if (adCallback != null) {
                                        adCallback.call(stateData.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Removes the listener kept in the view tag, which is this one
                                // unless a newer load replaced it, so each registration reports at
                                // most once.
                                Object tag = container2.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    container2.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    container2.setTag(null);
                                }
                            };
                            // A listener left by an earlier load on the same reused container is
                            // removed first, leaving at most one pending size report per
                            // container.
                            Object tag = container2.getTag();
                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                container2.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                            }
                            // The tag holds the listener so the listener itself, or the next load,
                            // can find and remove it.
                            container2.setTag(listener);
                            container2.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                        } else {
                            // Height is already known, so the size is reported straight away
                            // without a listener.
                            stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.pxToDp(height));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adWidth
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                            if (adCallback != null) {
                                adCallback.call(stateData.toString());
                            }
                        }
                    } catch (JSONException e2) {
                    }
                });
            }

            @Override
            public void onAdError(String s) {
                // After destroy an error is dropped without reporting to the callback.
                if (FeedAdManager.this.destroyed) {
                    return;
                }
                try {
                    stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adCallback != null) {
                    adCallback.call(stateData.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
            }

            @Override
            public void onAdClicked() {
                try {
                    stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdCallback adCallback2 = adCallback;
                if (adCallback2 != null) {
                    adCallback2.call(stateData.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdExposed() {
                try {
                    stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdCallback adCallback2 = adCallback;
                if (adCallback2 != null) {
                    adCallback2.call(stateData.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    stateData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (adCallback != null) {
                    adCallback.call(stateData.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // On close, visibility is set from the last show flag given by updatePosition, or
                // false when none was given.
                AdLoader2 loader2 = FeedAdManager.this.holders.get(adId);
                if (loader2 != null) {
                    ViewGroup container2 = loader2.getRequest().getContainer();
                    Boolean bool = FeedAdManager.this.showFlags.get(adId);
                    FeedAdManager.this.containerView.updateAdVisibility(container2, bool != null ? bool.booleanValue() : false);
                }
            }
        });
        loader.start();
        return loader;
    }

    /**
     * Reapplies the stored show flag to the container, then asks the loader to refresh; calls
     * after destroy and unknown ids do nothing.
     */
    public void refreshAd(JSONObject param) {
        if (this.destroyed || this.holders == null) {
            return;
        }
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader2 holder = this.holders.get(adId);
        if (holder == null) {
            return;
        }
        ViewGroup container = holder.getRequest().getContainer();
        Boolean bool = this.showFlags.get(adId);
        this.containerView.updateAdVisibility(container, bool != null ? bool.booleanValue() : false);
        holder.refresh();
    }

    /**
     * The flag is set first so callbacks arriving later return early; because holders is then
     * cleared, pauseAd, resumeAd and refreshAd find no loader afterwards.
     */
    public void destroy() {
        this.destroyed = true;
        FeedAdContainerView feedAdContainerView = this.containerView;
        if (feedAdContainerView != null) {
            feedAdContainerView.removeAllViews();
        }
        this.containerView = null;
        HashMap<String, AdLoader2> hashMap = this.holders;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
