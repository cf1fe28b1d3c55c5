/*
 * Wraps the ad SDK's CpuAdView content feed behind AdViewHolder. createView builds a FrameLayout,
 * then loadAd creates the CpuAdView from the CpuRequestFactory's source id, channel id and request
 * parameters, starts its data request and places it in that container. A listener created in
 * loadAd turns SDK callbacks into LoadingState changes, EventTracker2 events and calls on the
 * factory's tracker. The adImpressed flag is shared between loadAd, which raises it for each new
 * view, and the content-impression callback, which sends a one-time event and clears it. The
 * pause, resume, request, back-key and destroy methods forward to the view and do nothing until
 * createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdHolder implements AdViewHolder {
    /**
     * Supplies the SDK ids and request parameters, the content config attached to events and
     * clicks, and the tracker that callbacks forward to; fixed for the holder's lifetime.
     */
    private final CpuRequestFactory adConfig;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Assigned by createView before loadAd runs, so loadAd can attach the new CpuAdView to it;
     * null until then.
     */
    private FrameLayout container;
    /**
     * Null until createView runs, which is why each forwarding method checks it first.
     */
    private CpuAdView cpuAdView;
    /**
     * Read when each callback fires rather than captured, so a LoadingState passed to setLoading
     * after createView still gets updates; may stay null, and every callback checks for that.
     */
    private LoadingState loadingState;
    /**
     * True means the first content impression of the current view has not been reported yet:
     * loadAd sets it and onContentImpression clears it after sending the one-time event.
     */
    private boolean adImpressed;

    public CpuAdHolder(CpuRequestFactory adConfig) {
        this.adConfig = adConfig;
    }


    /**
     * 加载广告
     */
    private void loadAd(Context context) {
        // Must run after container is assigned; calling it again builds another CpuAdView,
        // replaces cpuAdView, adds the new view to the same container and raises adImpressed
        // again.
        long elapsed;
        long startTime = System.currentTimeMillis();
        adImpressed = true;
        // Callbacks reach holder state through the static accessors below and the loadingState and
        // adImpressed fields; each forwarding callback calls the factory's tracker only when
        // getTracker returns non-null.
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {

            @Override
            public void loadDataError(String s) {
                long elapsed;
                long startTime = System.currentTimeMillis();
                AppLog.logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                if (loadingState != null) {
                    // Every load failure reports error code 0; the SDK's message is only logged
                    // and forwarded.
                    loadingState.changeError(0);
                }
                AdEventListener2 listener = CpuAdHolder.getAdConfig(CpuAdHolder.this).getTracker();
                if (listener != null) {
                    listener.loadDataError(s);
                }
                elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1716189934358L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdImpression(String s) {
                long elapsed;
                long startTime = System.currentTimeMillis();
                if (loadingState != null) {
                    // Ad impressions and content impressions both move the loading state with the
                    // same value, 4.
                    loadingState.changeLoading(4);
                }
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                AdEventListener2 listener = CpuAdHolder.getAdConfig(CpuAdHolder.this).getTracker();
                if (listener != null) {
                    listener.onAdImpression(s);
                }
                elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1716189934358L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Ad clicks and content clicks both hand the content config to
                // ActivityTimingCallbacks before the tracker is told.
                ActivityTimingCallbacks.initConfig(CpuAdHolder.getAdConfig(CpuAdHolder.this).getContentConfig());
                AdEventListener2 listener = CpuAdHolder.getAdConfig(CpuAdHolder.this).getTracker();
                if (listener != null) {
                    listener.onAdClick();
                }
                elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1716189934358L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Leaving the landing page changes no state and is not forwarded.
            @Override
            public void onExitLp() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1716189934358L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onContentImpression(String s) {
                long elapsed;
                long startTime = System.currentTimeMillis();
                if (loadingState != null) {
                    loadingState.changeLoading(4);
                }
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The SDK reports the count as a string; anything Integer.parseInt rejects, such
                // as null or "abc", counts as one impression.
                int i = 1;
                try {
                    i = Integer.parseInt(s);
                } catch (Exception ignored) {}
                // Sent once per loaded view: with adImpressed true and s = "3", one one-time event
                // plus three per-impression events go out, and a later "3" sends only the three.
                if (CpuAdHolder.isAdImpressed(CpuAdHolder.this)) {
                    EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(getAdConfig(CpuAdHolder.this).getContentConfig()).send();
                    CpuAdHolder.setAdImpressed(CpuAdHolder.this, false);
                }
                // A count of zero or below sends no per-impression events, but the tracker is
                // still called.
                for (int ii = 0; ii < i; ii++) {
                    EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(getAdConfig(CpuAdHolder.this).getContentConfig()).send();
                }
                AdEventListener2 listener = CpuAdHolder.getAdConfig(CpuAdHolder.this).getTracker();
                if (listener != null) {
                    listener.onContentImpression(s);
                }
                elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1716189934358L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onContentClick() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike onAdClick, a content click also sends its own event before the config is
                // handed over.
                EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(getAdConfig(CpuAdHolder.this).getContentConfig()).send();
                ActivityTimingCallbacks.initConfig(CpuAdHolder.getAdConfig(CpuAdHolder.this).getContentConfig());
                AdEventListener2 listener = CpuAdHolder.getAdConfig(CpuAdHolder.this).getTracker();
                if (listener != null) {
                    listener.onContentClick();
                }
                elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1716189934358L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Landing-page status maps are ignored.
            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                long elapsed;
                long startTime = System.currentTimeMillis();
                elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1716189934358L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        };
        CpuRequestFactory config = this.adConfig;
        // The listener has to exist first because the view takes it in its constructor; the data
        // request starts before the view is attached to the container.
        cpuAdView = new CpuAdView(context, config.getSourceId(), config.getChannelId(), config.buildWebAdRequestParam(), listener);
        cpuAdView.requestData();
        // Null only when loadAd is reached without createView; then the view is built and
        // requested but never added to a layout.
        if (container != null) {
            container.addView(cpuAdView);
        }
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors give the anonymous listener access to holder fields; setAdImpressed
     * returns the value it stored.
     */
    public static boolean setAdImpressed(CpuAdHolder holder, boolean adImpressed) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        holder.adImpressed = adImpressed;
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adImpressed;
    }

    public static boolean isAdImpressed(CpuAdHolder holder) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean impressed = holder.adImpressed;
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return impressed;
    }

    public static CpuRequestFactory getAdConfig(CpuAdHolder holder) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        CpuRequestFactory config = holder.adConfig;
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Returns the current LoadingState, which is null until setLoading is called with a non-null
     * value.
     */
    public static LoadingState getLoadingState(CpuAdHolder holder) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        LoadingState state = holder.loadingState;
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }

    /**
     * 暂停广告
     */
    public void pauseAd() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // Before createView there is no view, so this does nothing; resumeAd, requestAd and
        // destroyAd follow the same rule.
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 恢复广告
     */
    public void resumeAd() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null until createView has run.
     */
    public CpuAdView getCpuAdView() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cpuAdView;
    }

    /**
     * Repeats the data request on the existing view without raising adImpressed, so the one-time
     * content event is not sent again.
     */
    public void requestAd() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false when no view exists; otherwise returns whatever the view's onKeyBackDown
     * returns.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean handled = this.cpuAdView != null && this.cpuAdView.onKeyBackDown(keyCode, event);
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handled;
    }

    public void destroyAd() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View createView(Context context) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // A new FrameLayout on each call; assigning it before loadAd is what lets loadAd add the
        // CpuAdView into it.
        container = new FrameLayout(context);
        loadAd(context);
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    /**
     * Works before or after createView, since the listener reads the field when each callback
     * fires.
     */
    @Override
    public void setLoading(LoadingState loadingState) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        this.loadingState = loadingState;
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934359L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
