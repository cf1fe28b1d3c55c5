/*
 * Adapts one Kuaishou interstitial ad slot to the app's ad pipeline. finishLoad hands requestAd to
 * runWhenReady, and requestAd asks the KsAdSDK load manager for interstitial ads. Its callback
 * either falls through to the next source with loadNext and recordError, or keeps the first
 * returned ad. On success it applies the ad's media extras, builds an interaction listener that
 * forwards click, show, dismiss and skip events to the inherited listener, and then reports
 * onAdLoaded. showAd later displays that stored ad with the saved listener and the configured mute
 * setting, while fetchData reads the ad's first AdInfo by reflection. The many static accessors
 * only read or write adId, listener, interstitialAd and interactionListener on behalf of the
 * anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad at a time. Each successful load overwrites interstitialAd and
 * interactionListener, so a new request replaces the ad that a later showAd would display.
 */
public class KsInterstitialWrapper extends KuaishouBiddingAd {

    /**
     * Null until onInterstitialAdLoad receives a non-empty list. showAd skips showing while it is
     * null, and fetchData calls getClass on it, so fetchData needs a completed load first.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Set by requestAd in the same success branch as interstitialAd and attached to the ad again
     * in showAd before each show, so a load leaves the ad and its listener paired.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to KuaishouBiddingAd. No ad is requested here; loading
     * starts only when finishLoad runs.
     */
    public KsInterstitialWrapper(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem configPosItem,
                                 AdListener5 adListener, AdSlotState adSlotState, String posId) {
        super(context, adBaseController, configPosItem, adListener, adSlotState, posId);
    }

    /**
     * Issues one interstitial request built from createSceneBuilder and returns at once. Every
     * result arrives later through the anonymous InterstitialAdListener, which handles three
     * outcomes: error, empty fill and success.
     */
    private void requestAd() {
        long time = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            // On a load error, logs the code and message, then asks the base class for the next
            // source through handleLoadFailure, which calls loadNext. Only after that does it
            // record the error text. For code 5 and message m, that text is "5", a decoded
            // separator and then "m", joined by string concatenation.
            @Override
            public void onError(int i, String s) {
                long time = System.currentTimeMillis();
                Logger.error(getPosIdForError(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + i +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                handleLoadFailure(KsInterstitialWrapper.this);
                notifyError(KsInterstitialWrapper.this, i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                if (System.currentTimeMillis() - time > 1716189928123L) {
                    System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

            }

            // Only logs the integer the SDK passes here. It changes no field and calls no
            // listener, so the load itself continues through onInterstitialAdLoad or onError.
            @Override
            public void onRequestResult(int i) {
                long time = System.currentTimeMillis();
                Logger.info(getPosIdForResult(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + i);
                if (System.currentTimeMillis() - time > 1716189928123L) {
                    System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }

            }

            // Treats a null list and an empty list alike as no fill. Otherwise it keeps only the
            // first ad, so any further ads in the list are ignored.
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long time = System.currentTimeMillis();
                Logger.info(getPosIdForLoad(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + list);
                // The null test must come before size(), because the parameter is @Nullable. The
                // empty branch mirrors onError: it first moves on through loadNext, then records a
                // decoded message through recordError.
                if (list == null || list.size() == 0) {
                    handleEmptyLoad(KsInterstitialWrapper.this);
                    notifyEmptyLoad(KsInterstitialWrapper.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (System.currentTimeMillis() - time > 1716189928123L) {
                        System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }

                } else {
                    // Only index 0 is used. A list of three ads stores the first one and drops the
                    // other two.
                    interstitialAd = list.get(0);
                    // applyExtras receives the ad's media extra info before onAdLoaded fires, so
                    // whatever it sets is done by the time the listener learns of the load.
                    applyExtras(interstitialAd.getMediaExtraInfo());
                    // A fresh listener is created for each successful load and captures this
                    // wrapper. Each callback logs the adId. The callbacks that matter to the
                    // caller forward to the inherited listener only when that listener is
                    // non-null.
                    interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        // The null test uses getAdResultForClick and the call uses
                        // getAdResultForListener. Both return the same listener field, so the
                        // check covers the forwarded onAdClicked call.
                        @Override
                        public void onAdClicked() {
                            long time = System.currentTimeMillis();
                            Logger.info(getPosIdForClick(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (getAdResultForClick(KsInterstitialWrapper.this) != null) {
                                getAdResultForListener(KsInterstitialWrapper.this).onAdClicked();
                            }

                            if (System.currentTimeMillis() - time > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }

                        }

                        // Forwards onAdShowed. As on the click path, the check and the call read
                        // the same listener field through two different accessors.
                        @Override
                        public void onAdShow() {
                            long time = System.currentTimeMillis();
                            Logger.info(getPosIdForShow(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (getAdResultForShow(KsInterstitialWrapper.this) != null) {
                                getAdResultForAdShow(KsInterstitialWrapper.this).onAdShowed();
                            }

                            if (System.currentTimeMillis() - time > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }

                        }

                        // Only logs. The listener's onAdClosed is driven by onPageDismiss, not by
                        // this callback, so a maintainer adding close handling here would report
                        // closing a second time.
                        @Override
                        public void onAdClosed() {
                            long time = System.currentTimeMillis();
                            Logger.info(getPosIdForClose(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (System.currentTimeMillis() - time > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }

                        }

                        // Maps the SDK's page dismissal onto the listener's onAdClosed. This is
                        // the only close signal the listener receives from this class.
                        @Override
                        public void onPageDismiss() {
                            long currentTime = System.currentTimeMillis();
                            Logger.info(getPosIdForDismiss(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (getAdResultForDismiss(KsInterstitialWrapper.this) != null) {
                                getAdResultForClose(KsInterstitialWrapper.this).onAdClosed();
                            }

                            if (System.currentTimeMillis() - currentTime > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - currentTime + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                        }

                        // Forwards a skip as onSkippedVideo. getAdResultForVideo and
                        // getAdResultForSkip both return the listener field, so the null check
                        // guards the call.
                        @Override
                        public void onSkippedAd() {
                            long time = System.currentTimeMillis();
                            Logger.info(getPosIdForAdInfo(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (getAdResultForVideo(KsInterstitialWrapper.this) != null) {
                                getAdResultForSkip(KsInterstitialWrapper.this).onSkippedVideo();
                            }

                            if (System.currentTimeMillis() - time > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                        }

                        // The video end, error and start callbacks only log. They change no field
                        // and notify no listener.
                        @Override
                        public void onVideoPlayEnd() {
                            long time = System.currentTimeMillis();
                            Logger.info(getPosIdForVideoEnd(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (System.currentTimeMillis() - time > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                        }

                        // Logs both integer codes, each preceded by a decoded label. A play error
                        // does not trigger loadNext or recordError, so it does not count as a load
                        // failure.
                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            long time = System.currentTimeMillis();
                            Logger.info(getPosIdForLog(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + i +
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + i1);
                            if (System.currentTimeMillis() - time > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                            }

                        }

                        @Override
                        public void onVideoPlayStart() {
                            long time = System.currentTimeMillis();
                            Logger.info(getPosIdForVideoStart(KsInterstitialWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (System.currentTimeMillis() - time > 1716189928123L) {
                                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }

                        }
                    };
                    // Attached right after the load. showAd attaches the same object again before
                    // showing, so events reach it whichever way the ad is displayed.
                    interstitialAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded is reported only after interstitialAd and interactionListener are
                    // set. A listener that calls showAd from inside this callback therefore finds
                    // both fields ready.
                    if (getAdResultForLoaded(KsInterstitialWrapper.this) != null) {
                        getAdResultForPlay(KsInterstitialWrapper.this).onAdLoaded();
                    }

                    if (System.currentTimeMillis() - time > 1716189928123L) {
                        System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                }
            }
        });
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Returns the inherited adId, which every callback uses as its log tag. All getPosIdFor
     * accessors in this class differ only in name and return this same field.
     */
    public static String getPosIdForLog(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    /**
     * Returns the inherited listener field. Every getAdResultFor accessor in this class returns
     * that same field. It may be null, which is why each callback tests it before forwarding.
     */
    public static AdListener5 getAdResultForShow(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForShow = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForShow;
    }

    public static AdListener5 getAdResultForClick(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForClick = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForClick;
    }

    public static AdListener5 getAdResultForDismiss(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForDismiss = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForDismiss;
    }

    /**
     * Delegates to loadNext on the base class. handleLoadFailure does the same, so empty loads and
     * failed loads move on to the next source identically.
     */
    public static void handleEmptyLoad(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        interstitialWrapper.loadNext();
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static String getPosIdForAdInfo(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    /**
     * Writes interactionListener and returns the value just stored, using a chained assignment.
     * showAd attaches whatever this field holds at show time.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialWrapper interstitialWrapper, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long time = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener interactionListener = interstitialWrapper.interactionListener = adInteractionListener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return interactionListener;
    }

    /**
     * Same field as the other listener accessors. The onAdShow callback calls onAdShowed on its
     * result after checking getAdResultForShow.
     */
    public static AdListener5 getAdResultForAdShow(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForAdShow = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForAdShow;
    }

    public static String getPosIdForClose(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    public static String getPosIdForShow(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    /**
     * Same listener field. onPageDismiss calls onAdClosed on its result after the
     * getAdResultForDismiss null check.
     */
    public static AdListener5 getAdResultForClose(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForClose = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForClose;
    }

    public static String getPosIdForLoad(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    public static String getPosIdForDismiss(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    public static String getPosIdForClick(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    /**
     * Passes the text to recordError. notifyError does exactly the same, and the two names only
     * mark which path called.
     */
    public static void notifyEmptyLoad(KsInterstitialWrapper interstitialWrapper, String string) {
        long time = System.currentTimeMillis();
        interstitialWrapper.recordError(string);
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Used by onError. It calls loadNext before notifyError records the message, the same order as
     * the empty-load path.
     */
    public static void handleLoadFailure(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        interstitialWrapper.loadNext();
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void notifyError(KsInterstitialWrapper interstitialWrapper, String string) {
        long time = System.currentTimeMillis();
        interstitialWrapper.recordError(string);
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Returns the stored ad. This is null before the first successful load, or after
     * setInterstitialAd stores null.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        KsInterstitialAd interstitialAd = interstitialWrapper.interstitialAd;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return interstitialAd;
    }

    public static AdListener5 getAdResultForSkip(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForSkip = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForSkip;
    }

    public static AdListener5 getAdResultForListener(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForListener = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForListener;
    }

    public static AdListener5 getAdResultForVideo(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForVideo = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForVideo;
    }

    public static String getPosIdForVideoStart(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    /**
     * Same listener field. The success branch calls onAdLoaded on its result once both ad fields
     * are set.
     */
    public static AdListener5 getAdResultForPlay(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForPlay = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForPlay;
    }

    public static String getPosIdForError(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    public static AdListener5 getAdResultForLoaded(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        AdListener5 adResultForLoaded = interstitialWrapper.listener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adResultForLoaded;
    }

    /**
     * Replaces the stored ad without touching interactionListener. showAd attaches the current
     * interactionListener to whichever ad is stored, so an ad set here still reports through the
     * listener from the last load. The argument is returned unchanged.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialWrapper interstitialWrapper, KsInterstitialAd ksInterstitialAd) {
        long time = System.currentTimeMillis();
        interstitialWrapper.interstitialAd = ksInterstitialAd;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ksInterstitialAd;
    }

    public static String getPosIdForVideoEnd(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    public static String getPosIdForResult(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        String posId = interstitialWrapper.adId;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return posId;
    }

    /**
     * Returns the listener built by the last successful load, or the one most recently stored by
     * setInteractionListener.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialWrapper interstitialWrapper) {
        long time = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener interactionListener = interstitialWrapper.interactionListener;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return interactionListener;
    }

    // Reads the SDK's internal ad template by reflection to get the first AdInfo.
    @Override
    public Object fetchData() throws
    Throwable {
        long time = System.currentTimeMillis();
        // interstitialAd must be set first. Before a successful load, getClass throws
        // NullPointerException, and the throws clause passes it to the caller.
        Class<?> aClass = interstitialAd.getClass();
        // Looks the field up by a decoded name on the runtime class only. getDeclaredField does
        // not search superclasses, so a field that is absent there throws NoSuchFieldException to
        // the caller.
        Field declaredField = aClass.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Lets the following get read the field even when it is not public. Without this call,
        // reading a private field throws IllegalAccessException.
        declaredField.setAccessible(true);

        // The cast assumes the field holds an AdTemplate. A value of any other type throws
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(interstitialAd);
        // Returns null for a null template or an empty adInfoList, so callers must handle a null
        // result. With two AdInfo entries, only the first is returned.
        if (adTemplate == null || !(adTemplate.adInfoList.size() > 0)) {
            if (System.currentTimeMillis() - time > 1716189928124L) {
                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return null;
        }
        AdInfo adInfo = adTemplate.adInfoList.get(0);
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adInfo;
    }

    @Override
    public void finishLoad() {
        long time = System.currentTimeMillis();
        // requestAd is passed to runWhenReady rather than called directly. The SDK request
        // therefore starts when runWhenReady invokes it, not necessarily during this call.
        runWhenReady(this::requestAd);
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has loaded. The only load check in this class is the
        // null test inside showAd.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        // Always INTERACTION, independent of load state or configuration.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return adSourceType;
    }

    @Override
    public void showAd(Activity
                               activity) {
        long time = System.currentTimeMillis();
        // Does nothing when no ad is stored or the activity is null. No error, listener callback
        // or loadNext follows in that case, so the caller gets no signal.
        if (interstitialAd != null && activity != null) {
            // Starts from a default KsVideoPlayConfig. Only the sound setting below may change it.
            KsVideoPlayConfig builder = new KsVideoPlayConfig.Builder().build();
            // Attaches the listener from the last load again right before showing. This also
            // covers an ad that was stored through setInterstitialAd.
            interstitialAd.setAdInteractionListener(interactionListener);
            // A muted value of 0 leaves the SDK's default sound setting, and 1 disables sound. Any
            // other nonzero value enables sound, because !(value == 1) is true: for example, 2
            // sets sound enabled.
            if (configItem.getMuted() != 0) {
                builder.setVideoSoundEnable(!(configItem.getMuted() == 1));
            }

            // Shows the ad in the given activity. Results come back through interactionListener;
            // for example, the SDK's onPageDismiss becomes the listener's onAdClosed.
            interstitialAd.showInterstitialAd(activity, builder);
            if (System.currentTimeMillis() - time > 1716189928124L) {
                System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        } else if (System.currentTimeMillis() - time > 1716189928124L) {
            System.out.println(System.currentTimeMillis() - time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
}
