/*
 * Shows a banner ad inside a caller-supplied container through AdLoadController. The constructor
 * wraps the container in an AdSlotState, finds its Activity and registers a load listener; when a
 * preload is reported, the newest child of that container is kept as the ad view. loadAd then
 * either shows that view or asks the controller to reload, and release drops the controller, view
 * and close listener. Close events are passed, with the original scene, to the listener set
 * through setListener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class BannerAdView {
    private View adView;
    /**
     * Null when the container's context yields no Activity, and again after release.
     */
    private AdLoadController adManager;
    private ContentBaiduInfoItemXmView.OnAdCloseListener listener;

    /**
     * Counts reloads requested by loadAd while no ad view exists; nothing resets it.
     */
    private int retryCount;
    private static final int MAX_RETRIES = 5;

    /**
     * The scene's value becomes the slot identifier. When no Activity is found the constructor
     * returns before the controller is created, so no listener is registered and no callback
     * arrives.
     */
    public BannerAdView(ViewGroup container, StringValue scene) {
        final AdSlotState callback = new AdSlotState();
        callback.setContainer(container);
        final Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        if (activity == null) return;
        CacheKey slotId = new CacheKey(scene.getValue());
        adManager = new AdLoadController(activity, slotId, callback);
        adManager.createLoadTask(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                // The listener captures the Activity resolved in the constructor and hands it to
                // the controller here.
                adManager.loadForActivity(activity);
                long end = System.currentTimeMillis();
                if ((end - start) > 1716189927897L) {
                    System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdPreloaded() {
                long start = System.currentTimeMillis();
                if (adManager == null) {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1716189927897L) {
                        System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    return;
                }
                // Whatever child was added to the slot's container most recently is taken as the
                // ad; if the slot state or container is null, adView keeps its previous value.
                AdSlotState slotState = adManager.getCallback();
                ViewGroup callbackContainer = slotState != null ? slotState.getContainer() : null;
                if (callbackContainer != null) {
                    adView = callbackContainer.getChildAt(callbackContainer.getChildCount() - 1);
                }
                long end = System.currentTimeMillis();
                if ((end - start) > 1716189927897L) {
                    System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                // The scene given to the constructor identifies which banner closed; nothing is
                // sent when no listener is set.
                if (listener != null) listener.onAdClose(scene);
                long end = System.currentTimeMillis();
                if ((end - start) > 1716189927897L) {
                    System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        });
    }

    public void setListener(ContentBaiduInfoItemXmView.OnAdCloseListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927897L) {
            System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public View getAdView() {
        long start = System.currentTimeMillis();
        View view = adView;
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927897L) {
            System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return view;
    }

    public void loadAd() {
        long start = System.currentTimeMillis();
        // retryCount starts at 0 and is checked before it is incremented, so reloads happen at
        // counts 0 through 5: six calls without an ad reload, and the seventh returns early.
        if (adView == null) {
            if (retryCount > MAX_RETRIES) {
                long end = System.currentTimeMillis();
                if ((end - start) > 1716189927897L) {
                    System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return;
            }
            retryCount++;
            adManager.reloadAll();
        } else {
            ViewUtils.show(adView);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927897L) {
            System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void release() {
        long start = System.currentTimeMillis();
        if (adManager != null) {
            // scheduleInit runs on the controller before the reference is cleared; the null check
            // lets release be called more than once.
            adManager.scheduleInit();
            adManager = null;
        }
        this.adView = null;
        this.listener = null;
        long end = System.currentTimeMillis();
        if ((end - start) > 1716189927897L) {
            System.out.println("" + (end - start) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
