/*
 * Loads a single draw ad through KsAdSDK's load manager, keeps the first ad returned, and forwards
 * that ad's click and show events to the listener inherited from the base class. finishLoad passes
 * loadDrawAd2 to runWhenReady, and the SDK later calls onDrawAdLoad or onError. On success the ad
 * and a newly built interaction listener go into the two fields, extras are applied and onAdLoaded
 * fires. An empty result or an error calls loadNext and recordError instead. showAd then adds the
 * ad's view to the slot container, and getAdInfo reads the ad's template by reflection. The many
 * static helpers are accessors for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Members used but not declared here, such as listener, slotState, getPositionId, loadNext,
 * recordError, runWhenReady, createSceneBuilder and applyExtras, are inherited through
 * KuaishouBiddingAd.
 */
public class DrawAdLoader extends KuaishouBiddingAd {
    /**
     * Stays null until onDrawAdLoad receives a non-null first ad, and is replaced on each later
     * successful load. showAd checks it for null before use, and getAdInfo reads it.
     */
    private KsDrawAd drawAd;
    /**
     * Built fresh in each successful onDrawAdLoad. It is set on the ad right after loading and set
     * again in showAd, so the same callbacks stay attached when the view is shown.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Only forwards its arguments to the superclass. No request starts here; loading begins when
     * finishLoad is called.
     */
    public DrawAdLoader(final Context context, final AdBaseController adBaseController, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener5 adListener, final AdSlotState adSlotState, final String key) {
        super(context, adBaseController, positionConfigItem, adListener, adSlotState, key);
    }

    /**
     * Used on the no-fill path of onDrawAdLoad just before reportNoFill, so loadNext runs before
     * the error is recorded.
     */
    public static void releaseAd(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        drawAdLoader.loadNext();
        final long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed time is end minus start in milliseconds. The line is printed only when that
        // difference exceeds the fixed constant; the check never changes what the method does or
        // returns. The same timing pattern wraps every method here except the constructor.
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the inherited listener field as it is, so the result may be null. Callers guard with
     * a separate accessor that reads the same field before calling through this one.
     */
    public static AdListener5 getListener(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener5 listener = drawAdLoader.listener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Overloads the instance getPositionId by taking the loader as a parameter and just delegates
     * to it. Its result serves as the log tag in onVideoPlayError.
     */
    public static String getPositionId(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Returns the same listener field. onDrawAdLoad uses it to guard the onAdLoaded call.
     */
    public static AdListener5 getAdListener(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener5 listener = drawAdLoader.listener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Delegates to getPositionId and supplies the log tag for onVideoPlayEnd.
     */
    public static String getSlotId(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Returns the stored ad, or null before the first successful load. onDrawAdLoad calls it only
     * after setDrawAd, so the value is non-null there.
     */
    public static KsDrawAd getDrawAd(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final KsDrawAd drawAd = drawAdLoader.drawAd;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return drawAd;
    }

    /**
     * Delegates to getPositionId and supplies the log tag for onAdShow.
     */
    public static String getPlacementId(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Another read of the listener field. onAdShow uses it as the null check before
     * getShowListener makes the call.
     */
    public static AdListener5 getCallback(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener5 listener = drawAdLoader.listener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Reads the listener field for the null check in onAdClicked.
     */
    public static AdListener5 getLoaderListener(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener5 listener = drawAdLoader.listener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Reads the listener field for the onAdLoaded call that follows the getAdListener check.
     */
    public static AdListener5 getOuterListener(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener5 listener = drawAdLoader.listener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Delegates to getPositionId and supplies the log tag for onVideoPlayResume.
     */
    public static String getUnitId(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Reads the listener field for the onAdShowed call in onAdShow.
     */
    public static AdListener5 getShowListener(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdListener5 listener = drawAdLoader.listener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Builds the request from createSceneBuilder().build() and registers an anonymous
     * DrawAdListener. The method returns as soon as the request is handed over. The outcome
     * arrives later in exactly one of onDrawAdLoad or onError, both running against this loader's
     * fields.
     */
    private void loadDrawAd2() {
        final long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(this.createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable final List<KsDrawAd> list) {
                final long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getPositionKey(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // Only the first element is used. A null list, an empty list and a list whose
                // first entry is null all take the no-fill branch. For example, a list of three
                // ads keeps only index 0 and ignores the other two.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The ad must be stored before the next line, because getDrawAd reads it back
                    // from the field to fetch its media extras.
                    setDrawAd(DrawAdLoader.this, list.get(0));
                    DrawAdLoader.this.applyExtras(getDrawAd(DrawAdLoader.this).getMediaExtraInfo());
                    // Stored in the field, not only passed to the ad, so that showAd can attach
                    // the same instance again later.
                    setInteractionListener(DrawAdLoader.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getAdPositionId(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                            // The check and the call read the same field through different
                            // accessors. If the field is not null, onAdClicked goes to the outer
                            // listener; otherwise the click is only logged.
                            if (getLoaderListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onAdClicked();
                            }
                            final long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                                final long n = currentTimeMillis2 - currentTimeMillis;
                                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPlacementId(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                            // Forwards the SDK's show event as onAdShowed, but only when a
                            // listener is present.
                            if (getCallback(DrawAdLoader.this) != null) {
                                getShowListener(DrawAdLoader.this).onAdShowed();
                            }
                            final long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                                final long n = currentTimeMillis2 - currentTimeMillis;
                                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getSlotId(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                            final long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                                final long n = currentTimeMillis2 - currentTimeMillis;
                                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPositionId(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                            final long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                                final long n = currentTimeMillis2 - currentTimeMillis;
                                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPlacementKey(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                            final long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                                final long n = currentTimeMillis2 - currentTimeMillis;
                                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getUnitId(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                            final long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                                final long n = currentTimeMillis2 - currentTimeMillis;
                                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getAdSlotId(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                            final long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                                final long n = currentTimeMillis2 - currentTimeMillis;
                                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                    });
                    // Attaches the listener at once, so show and click events are forwarded even
                    // if showAd never runs.
                    getDrawAd(DrawAdLoader.this).setAdInteractionListener(getInteractionListener(DrawAdLoader.this));
                    // onAdLoaded fires only after both the ad and its interaction listener are
                    // stored. A listener that reacts by calling showAd therefore finds drawAd
                    // already set.
                    if (getAdListener(DrawAdLoader.this) != null) {
                        getOuterListener(DrawAdLoader.this).onAdLoaded();
                    }
                } else {
                    // No fill: loadNext runs first, then the decoded message is recorded through
                    // recordError. onAdLoaded is never called on this path.
                    releaseAd(DrawAdLoader.this);
                    reportNoFill(DrawAdLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
                }
                final long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                    final long n = currentTimeMillis2 - currentTimeMillis;
                    System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onError(final int n, final String s) {
                final long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getSlotKey(DrawAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + n + StringDecoder.decode(new byte[0], new byte[0]) + s);
                // Same order as the no-fill path: loadNext before recordError. drawAd keeps
                // whatever it held before.
                releaseAdOnError(DrawAdLoader.this);
                reportLoadError(DrawAdLoader.this, n + StringDecoder.decode(new byte[0], new byte[0]) + s);
                final long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
                    final long n2 = currentTimeMillis2 - currentTimeMillis;
                    System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same body as releaseAd. It calls loadNext and is used only on the SDK error path.
     */
    public static void releaseAdOnError(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        drawAdLoader.loadNext();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Records the combined code and message string through the inherited recordError.
     */
    public static void reportLoadError(final DrawAdLoader drawAdLoader, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        drawAdLoader.recordError(s);
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the listener built on the last successful load, or null if none has succeeded yet.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final KsDrawAd.AdInteractionListener interactionListener = drawAdLoader.interactionListener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return interactionListener;
    }

    /**
     * Delegates to getPositionId and supplies the log tag for onAdClicked.
     */
    public static String getAdPositionId(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Writes the field and returns the same value it was given, so a caller could chain on the
     * stored ad.
     */
    public static KsDrawAd setDrawAd(final DrawAdLoader drawAdLoader, final KsDrawAd drawAd) {
        final long currentTimeMillis = System.currentTimeMillis();
        drawAdLoader.drawAd = drawAd;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return drawAd;
    }

    /**
     * Delegates to getPositionId and supplies the log tag at the start of onDrawAdLoad.
     */
    public static String getPositionKey(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Writes the field and returns the listener it stored. showAd and the load callback both read
     * this field later.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(final DrawAdLoader drawAdLoader, final KsDrawAd.AdInteractionListener interactionListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        drawAdLoader.interactionListener = interactionListener;
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return interactionListener;
    }

    /**
     * Delegates to getPositionId and supplies the log tag in onError.
     */
    public static String getSlotKey(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Delegates to getPositionId and supplies the log tag for onVideoPlayStart.
     */
    public static String getAdSlotId(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    /**
     * Records the no-fill message. It behaves the same as reportLoadError and differs only in its
     * timing threshold.
     */
    public static void reportNoFill(final DrawAdLoader drawAdLoader, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        drawAdLoader.recordError(s);
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928122L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Delegates to getPositionId and supplies the log tag for onVideoPlayPause.
     */
    public static String getPlacementKey(final DrawAdLoader drawAdLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String key = drawAdLoader.getPositionId();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    // Reads the SDK's internal ad template via reflection and returns its first AdInfo.
    @Override
    public Object getAdInfo() throws Throwable {
        final long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of the ad, not its superclasses. If the
        // field is missing, NoSuchFieldException propagates to the caller through the declared
        // throws Throwable.
        final Field declaredField = this.drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        // Needed so that get can read a field that is not public on the SDK's class.
        declaredField.setAccessible(true);
        final AdTemplate adTemplate = (AdTemplate)declaredField.get(this.drawAd);
        AdInfo adInfo;
        // A null template or an empty adInfoList gives null. Otherwise the first AdInfo is
        // returned, matching the first ad kept in onDrawAdLoad.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        else {
            adInfo = null;
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInfo;
    }

    @Override
    public void finishLoad() {
        final long currentTimeMillis = System.currentTimeMillis();
        // The load is deferred. loadDrawAd2 runs only when runWhenReady invokes the lambda, so
        // this method may return before any request is made.
        this.runWhenReady(() -> this.loadDrawAd2());
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not drawAd has been loaded. The actual checks happen in showAd,
        // which does nothing when the ad or container is missing.
        final long currentTimeMillis = System.currentTimeMillis();
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public void showAd(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The view is added only when the ad, the activity, slotState and its container are all
        // non-null and the view has no parent. Android's ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent, so a second call with the
        // same view in place is skipped.
        if (this.drawAd != null && activity != null && this.drawAd.getDrawView(activity).getParent() == null && this.slotState != null && this.slotState.getContainer() != null) {
            // Sets the stored interaction listener again before the view goes on screen, so click
            // and show events reach the outer listener.
            this.drawAd.setAdInteractionListener(this.interactionListener);
            this.slotState.getContainer().addView(this.drawAd.getDrawView(activity));
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716189928121L) {
            final long n = currentTimeMillis2 - currentTimeMillis;
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
