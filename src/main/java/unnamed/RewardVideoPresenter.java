/*
 * Wraps one Kuaishou reward-video ad for the ad-core layer: it loads an ad through KsAdSDK, keeps
 * the first ad returned, shows it in an Activity, and passes the SDK's playback callbacks on to
 * the shared AdListener5 listener. Control starts in finishLoad, which defers loadRewardAd through
 * runWhenReady. A successful load stores the ad in rewardVideoAd and reports onAdLoaded. showAd
 * then registers an interaction listener, builds a play config from the position settings, adds a
 * layout rule and starts playback. Each callback reaches the inherited listener, adStatistics and
 * logTag through the static accessors at the end of the class, and ActivityAdLayoutManager's
 * singleton is shared state keyed by positionKey.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A bidding ad specialised for reward video. Callers should run finishLoad first and call showAd
 * only after onAdLoaded has fired. If showAd runs before a load has stored an ad, it reports a
 * show failure with code -1 and nothing is played.
 */
public class RewardVideoPresenter extends KuaishouBiddingAd {
    /**
     * This is null until onRewardVideoAdLoad stores the first ad of a non-empty list through
     * setRewardVideoAd. This class never clears it, so a failed reload leaves any earlier ad in
     * place. showAd, fetchData and getRewardVideoAd all read this field.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * This key identifies this presenter to ActivityAdLayoutManager. showAd registers a rule under
     * it, and onVideoPlayStart and onVideoPlayError pass it to consumeMatch.
     */
    private String positionKey;
    /**
     * This list holds the extra keys handed to addRule together with positionKey. The constructor
     * fills it with a single decoded entry, and nothing else in this class changes it.
     */
    private ArrayList<String> extraKeys;

    /**
     * All six arguments go straight to the KuaishouBiddingAd constructor first. Only after that
     * does this constructor build the two fields it owns. configItem is dereferenced here, so a
     * null config item fails construction.
     */
    public RewardVideoPresenter(Context context, AdBaseController adBaseController,
                                PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener5,
                                AdSlotState slotState, String str
    ) {
        super(context, adBaseController, configItem, adListener5, slotState, str);
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Appending the position type and then this instance's hashCode makes keys for the same
        // position type differ between presenter instances, unless two hash codes happen to
        // collide. This lets consumeMatch tell their rules apart.
        this.positionKey += configItem.getAdPositionType();
        this.positionKey += hashCode();
        this.extraKeys = new ArrayList<>();
        // This single entry is the only extra key that showAd passes to addRule.
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This returns true on every call, whatever the configuration or the load state.
     */
    public boolean isPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * This also returns true unconditionally. It is independent of whether rewardVideoAd has been
     * loaded.
     */
    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Playback needs all three of these: a stored ad, the SDK's isAdEnable check passing, and
        // a non-null activity. If any one fails, control falls to the else branch, which reports a
        // show failure without touching the SDK.
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is installed before showRewardVideoAd below, so the SDK has
            // somewhere to send callbacks from the very first event. Each showAd call replaces the
            // previous listener on the same ad object.
            this.rewardVideoAd.setRewardAdInteractionListener(
                    new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The null check and the call below use two different accessors, but
                            // both return this.listener. The check therefore guards exactly the
                            // object that receives onAdClicked.
                            Logger.info(RewardVideoPresenter.getAdClickTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (RewardVideoPresenter.getClickCallback(RewardVideoPresenter.this) != null) {
                                // The tapped page from ActivityAdLayoutManager is recorded on
                                // adStatistics before the listener hears of the click. Any handler
                                // that reads the statistics then sees the page already set.
                                RewardVideoPresenter.getClickTracker(RewardVideoPresenter.this).setPage(
                                        ActivityAdLayoutManager.getInstance().getTapped());
                                RewardVideoPresenter.getShowListener(RewardVideoPresenter.this).onAdClicked();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // This is logged before the null check, so the dismiss is logged even
                            // when no listener is attached.
                            Logger.info(RewardVideoPresenter.getPageDismissTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (RewardVideoPresenter.getDismissListener(RewardVideoPresenter.this) != null) {
                                // On dismiss, the page is recorded first. Then the listener is
                                // told in a fixed order: onRewardVideoClosed before onAdClosed.
                                // All three calls are skipped together when the listener is null.
                                RewardVideoPresenter.getDismissTracker(RewardVideoPresenter.this).setPage(
                                        ActivityAdLayoutManager.getInstance().getTapped());
                                RewardVideoPresenter.getDismissStepListener(RewardVideoPresenter.this).onRewardVideoClosed();
                                RewardVideoPresenter.getDismissCallback(RewardVideoPresenter.this).onAdClosed();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(RewardVideoPresenter.getVideoPlayStartTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // consumeMatch runs with this presenter's key, which showAd registered
                            // through addRule just before playback. Its boolean result is kept on
                            // adStatistics through setMatched.
                            boolean consumeMatch = ActivityAdLayoutManager.getInstance().consumeMatch(
                                    RewardVideoPresenter.getPositionKey(RewardVideoPresenter.this));
                            RewardVideoPresenter.getPlayStartTracker(RewardVideoPresenter.this).setMatched(
                                    consumeMatch);
                            // markShown receives a decoded key together with the source key taken
                            // from adStatistics. Its boolean result is recorded through setMarked
                            // before the listener is notified.
                            boolean markShown = ActivityAdLayoutManager.getInstance().markShown(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    RewardVideoPresenter.getPlayConfigTracker(
                                            RewardVideoPresenter.this).getSourceKey());
                            RewardVideoPresenter.getPlayStateTracker(RewardVideoPresenter.this).setMarked(
                                    markShown);
                            // The listener hears onAdShowed only after both tracking flags above
                            // have been written. With a null listener the flags are still
                            // recorded.
                            if (RewardVideoPresenter.getPlayStartListener(RewardVideoPresenter.this) != null) {
                                RewardVideoPresenter.getPlayStartCallback(
                                        RewardVideoPresenter.this).onAdShowed();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRewardStepVerify(int i, int i2) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i2) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The layout rule is consumed here as well, so a failed play does not
                            // leave this presenter's key registered. The boolean result is ignored
                            // on this path.
                            ActivityAdLayoutManager.getInstance().consumeMatch(
                                    RewardVideoPresenter.getPositionKey(RewardVideoPresenter.this));
                            Logger.info(RewardVideoPresenter.getVideoPlayErrorTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + i2);
                            // The error is reported in two ways. recordError gets the SDK's two
                            // codes joined by a decoded separator. handleError gets the first code
                            // as the status code and the second code in the message.
                            RewardVideoPresenter.reportPlayError(RewardVideoPresenter.this,
                                    i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                            // Because this goes through handleError, a play error reaches an
                            // AdListener4 as onAdShowFailed with a StatusInfo. For example, codes
                            // 5 and 7 give a StatusInfo with code 5. A plain AdListener5 gets the
                            // no-argument onAdShowFailed instead.
                            RewardVideoPresenter.this.handleError(i,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onExtraRewardVerify(@KsExtraRewardType int i) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(RewardVideoPresenter.getExtraVerifyTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                            // Only the value 1 triggers the extra reward. Every other value is
                            // logged as a warning with the value embedded in it, and the listener
                            // is not called.
                            if (i == 1) {
                                // Both accessors in the guard, and the one used for the cast,
                                // return this.listener. The instanceof test therefore protects the
                                // cast. A listener that is only an AdListener5 is silently
                                // skipped, and each call receives a freshly created AdDataInfo.
                                if (RewardVideoPresenter.getRewardListener(RewardVideoPresenter.this) != null && (RewardVideoPresenter.getExtraRewardListener(
                                        RewardVideoPresenter.this) instanceof AdListener4)) {
                                    ((AdListener4) RewardVideoPresenter.getExtraVerifyListener(
                                            RewardVideoPresenter.this)).onExtraReward(new AdDataInfo());
                                }
                            } else {
                                Logger.warn(RewardVideoPresenter.getExtraFailTag(RewardVideoPresenter.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRewardVerify() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(RewardVideoPresenter.getRewardVerifyTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // If a listener is attached, it gets onRewardVerified each time the
                            // SDK calls this callback. The guard and the call read the same
                            // listener field.
                            if (RewardVideoPresenter.getRewardVerifyListener(RewardVideoPresenter.this) != null) {
                                RewardVideoPresenter.getRewardCallback(RewardVideoPresenter.this).onRewardVerified();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(RewardVideoPresenter.getVideoPlayEndTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The end of playback is passed on as onVideoFinished. This happens
                            // whenever the listener is non-null, and the two accessors return the
                            // same object.
                            if (RewardVideoPresenter.getVideoEndListener(RewardVideoPresenter.this) != null) {
                                RewardVideoPresenter.getAdLoadListener(RewardVideoPresenter.this).onVideoFinished();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoSkipToEnd(long j) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The skip position j supplied by the SDK is not used. The log line
                            // and the onSkippedVideo call are the same whatever j is.
                            Logger.info(RewardVideoPresenter.getVideoSkipTag(RewardVideoPresenter.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (RewardVideoPresenter.getSkipCheckListener(RewardVideoPresenter.this) != null) {
                                RewardVideoPresenter.getSkipListener(RewardVideoPresenter.this).onSkippedVideo();
                            }
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1716189928116L) {
                                System.out.println(
                                        currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            // z ends up true only when the muted setting is 1. It then decides the sound flag
            // below.
            boolean z = false;
            // The builder is set with showLandscape(false) and built at once. The sound setting is
            // applied afterwards, on the built config object.
            KsVideoPlayConfig build = builder.showLandscape(false).build();
            int i = configItem.getMuted();
            // Muted value 0 leaves the config's sound setting unchanged. Value 1 gives
            // setVideoSoundEnable(false). Any other value, for example 2, leaves z false and gives
            // setVideoSoundEnable(true).
            if (i != 0) {
                if (i == 1) {
                    z = true;
                }
                // The sound flag is the inverse of z, so "muted" maps to sound disabled.
                build.setVideoSoundEnable(!z);
            }
            // The rule is added before playback starts. That way, the consumeMatch calls in
            // onVideoPlayStart and onVideoPlayError can find an entry under positionKey.
            ActivityAdLayoutManager.getInstance().addRule(this.positionKey, this.extraKeys);
            this.rewardVideoAd.showRewardVideoAd(activity, build);
        } else {
            // A missing ad, a disabled ad or a null activity all end here. handleError gives an
            // AdListener4 a StatusInfo with code -1 and a null message.
            handleError(-1, null);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This chooses the failure callback by the listener's runtime type. An AdListener4 receives
     * the code and message wrapped in a StatusInfo. Any other AdListener5 receives the no-argument
     * onAdShowFailed. A null listener makes the call a no-op.
     */
    public void handleError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = this.listener;
        if (adListener5 != null) {
            if (adListener5 instanceof AdListener4) {
                ((AdListener4) adListener5).onAdShowFailed(new StatusInfo(i, str));
            } else {
                adListener5.onAdShowFailed();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is not started directly. It is handed to the inherited runWhenReady as a
        // Runnable that calls loadRewardAd, so when the load starts depends on that method.
        runWhenReady(new Runnable() {
            public void run() {
                RewardVideoPresenter.this.loadRewardAd();
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This issues one SDK load request using the scene built by the inherited createSceneBuilder.
     * The outcome arrives in the callbacks below and not as a return value.
     */
    private void loadRewardAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(),
                new KsLoadManager.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.error(RewardVideoPresenter.getRewardLoadTag(RewardVideoPresenter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null list, an empty list and a list whose first entry is null are all
                        // treated as "no ad". Only index 0 is ever used, so a list of three ads
                        // keeps the first one and ignores the other two.
                        if (list == null || list.size() <= 0
                                || list.get(0) == null) {
                            // On the no-ad path, loadNext runs before the error is recorded
                            // through recordError. No listener callback is made here.
                            RewardVideoPresenter.resetAdState(RewardVideoPresenter.this);
                            RewardVideoPresenter.reportNoAdLoaded(RewardVideoPresenter.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // The ad has to be stored first, because the very next step reads it
                            // back through getRewardVideoAd.
                            RewardVideoPresenter.setRewardVideoAd(RewardVideoPresenter.this, list.get(0));
                            RewardVideoPresenter presenter = RewardVideoPresenter.this;
                            // The ad's media extra info goes to the inherited applyExtras before
                            // the listener hears onAdLoaded. Whatever applyExtras sets up is
                            // therefore in place when the listener reacts.
                            presenter.applyExtras(
                                    RewardVideoPresenter.getRewardVideoAd(presenter).getMediaExtraInfo());
                            // onAdLoaded is sent only on this success path and only when a
                            // listener is attached. The two accessors return the same listener.
                            if (RewardVideoPresenter.getAdLoadedListener(RewardVideoPresenter.this) != null) {
                                RewardVideoPresenter.getAdClickListener(
                                        RewardVideoPresenter.this).onAdLoaded();
                            }
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716189928115L) {
                            System.out.println(
                                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int i, String str) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The SDK's code and message are logged. The same pair, joined by a
                        // decoded separator, is recorded through recordError below.
                        Logger.error(RewardVideoPresenter.getErrorTag(RewardVideoPresenter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        // The failure path runs loadNext first and then records the error, just
                        // like the empty-list path. It does not clear rewardVideoAd or call the
                        // listener.
                        RewardVideoPresenter.clearAdState(RewardVideoPresenter.this);
                        RewardVideoPresenter.reportLoadFailure(RewardVideoPresenter.this,
                                i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716189928115L) {
                            System.out.println(
                                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1716189928115L) {
                            System.out.println(
                                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's ad info field by reflection.
    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reading the SDK ad's own class fails with a NullPointerException when no ad has been
        // loaded. It throws NoSuchFieldException if that class does not declare the field, and
        // both propagate through the throws clause.
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public on the SDK class, so access checks must be turned off before get
        // can read it.
        declaredField.setAccessible(true);
        // The value is cast to AdInfo. If the field holds some other type, this throws a
        // ClassCastException. A null field value is returned as null.
        AdInfo info = (AdInfo) declaredField.get(this.rewardVideoAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * This returns the inherited listener as is. onVideoSkipToEnd uses it only for the null check
     * before calling getSkipListener.
     */
    public static AdListener5 getSkipCheckListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the same inherited listener field as getSkipCheckListener. onVideoSkipToEnd
     * calls onSkippedVideo on it.
     */
    public static AdListener5 getSkipListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Despite its name, this returns the same shared listener. onRewardVideoAdLoad calls
     * onAdLoaded on it.
     */
    public static AdListener5 getAdClickListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onVideoPlayEnd calls onVideoFinished on it after
     * getVideoEndListener has been checked for null.
     */
    public static AdListener5 getAdLoadListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onRewardVideoAdLoad uses it only as the null check before
     * getAdClickListener.
     */
    public static AdListener5 getAdLoadedListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * onAdClicked checks this result for null before it touches the click statistics. The value is
     * the same listener field that the other getters return.
     */
    public static AdListener5 getClickCallback(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onAdClicked calls onAdClicked on it after recording the
     * tapped page.
     */
    public static AdListener5 getShowListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the inherited adStatistics object itself, so setPage on the result changes the
     * presenter's own statistics.
     */
    public static AdStatBean getClickTracker(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatBean document = rewardVideoPresenter.adStatistics;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * This returns the same adStatistics object as getClickTracker. onPageDismiss records the
     * tapped page on it.
     */
    public static AdStatBean getDismissTracker(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatBean document = rewardVideoPresenter.adStatistics;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * This returns the shared listener. onPageDismiss calls onAdClosed on it as its last step.
     */
    public static AdListener5 getDismissCallback(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onPageDismiss uses it only for the null check that guards
     * all three dismiss steps.
     */
    public static AdListener5 getDismissListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onPageDismiss calls onRewardVideoClosed on it before
     * onAdClosed.
     */
    public static AdListener5 getDismissStepListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Every tag getter returns the inherited logTag field. All log lines from this presenter
     * therefore share one tag, whichever getter is used.
     */
    public static String getAdClickTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns logTag. onError in the load listener uses it for its error-level log line.
     */
    public static String getErrorTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns logTag. onExtraRewardVerify uses it when it logs a value other than 1 as a
     * warning.
     */
    public static String getExtraFailTag(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns logTag. onExtraRewardVerify uses it for the info line that records the received
     * value.
     */
    public static String getExtraVerifyTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns the same adStatistics object. onVideoPlayStart reads getSourceKey from it to
     * pass to markShown.
     */
    public static AdStatBean getPlayConfigTracker(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatBean document = rewardVideoPresenter.adStatistics;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * This returns the same adStatistics object. onVideoPlayStart stores the consumeMatch result
     * on it through setMatched.
     */
    public static AdStatBean getPlayStartTracker(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatBean document = rewardVideoPresenter.adStatistics;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * This returns the same adStatistics object. onVideoPlayStart stores the markShown result on
     * it through setMarked.
     */
    public static AdStatBean getPlayStateTracker(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatBean document = rewardVideoPresenter.adStatistics;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * This returns logTag. onPageDismiss uses it for its log line.
     */
    public static String getPageDismissTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns the key the constructor built. onVideoPlayStart and onVideoPlayError pass it to
     * consumeMatch.
     */
    public static String getPositionKey(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.positionKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns the shared listener. onExtraRewardVerify tests it against AdListener4 before
     * casting.
     */
    public static AdListener5 getExtraRewardListener(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the same listener that getExtraRewardListener returns. This is why the cast to
     * AdListener4 in onExtraRewardVerify cannot fail once the instanceof test has passed.
     */
    public static AdListener5 getExtraVerifyListener(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onVideoPlayStart calls onAdShowed on it.
     */
    public static AdListener5 getPlayStartCallback(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onVideoPlayStart uses it only as the null check before
     * getPlayStartCallback.
     */
    public static AdListener5 getPlayStartListener(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onRewardVerify calls onRewardVerified on it.
     */
    public static AdListener5 getRewardCallback(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onExtraRewardVerify checks it for null before the type
     * test.
     */
    public static AdListener5 getRewardListener(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns logTag. onRewardVideoAdLoad uses it for an error-level line that is written on
     * every load result, success included.
     */
    public static String getRewardLoadTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns logTag. onRewardVerify uses it for its log line.
     */
    public static String getRewardVerifyTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns the shared listener. onRewardVerify uses it only for the null check.
     */
    public static AdListener5 getRewardVerifyListener(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns the shared listener. onVideoPlayEnd uses it only for the null check.
     */
    public static AdListener5 getVideoEndListener(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoPresenter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * This returns logTag. onVideoPlayEnd uses it for its log line.
     */
    public static String getVideoPlayEndTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns logTag. onVideoPlayError uses it for the line that logs both SDK codes.
     */
    public static String getVideoPlayErrorTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns logTag. onVideoPlayStart uses it for its log line.
     */
    public static String getVideoPlayStartTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This returns logTag. onVideoSkipToEnd uses it for its log line.
     */
    public static String getVideoSkipTag(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoPresenter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This passes the joined code-and-message text from the SDK's onError to the inherited
     * recordError, unchanged.
     */
    public static void reportLoadFailure(RewardVideoPresenter rewardVideoPresenter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoPresenter.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This passes the no-ad text from the empty-list path to recordError. It behaves the same way
     * as reportLoadFailure.
     */
    public static void reportNoAdLoaded(RewardVideoPresenter rewardVideoPresenter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoPresenter.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This passes the joined playback error codes to recordError. It is called before handleError
     * notifies the listener.
     */
    public static void reportPlayError(RewardVideoPresenter rewardVideoPresenter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoPresenter.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This calls the inherited loadNext. The empty-list path uses it before reporting no ad.
     */
    public static void resetAdState(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoPresenter.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This also calls loadNext, so it has the same effect as resetAdState. The load onError path
     * uses it.
     */
    public static void clearAdState(RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoPresenter.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This stores the ad and returns the same reference. onRewardVideoAdLoad ignores the return
     * value and reads the ad back through getRewardVideoAd.
     */
    public static KsRewardVideoAd setRewardVideoAd(
            RewardVideoPresenter rewardVideoPresenter, KsRewardVideoAd ksRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoPresenter.rewardVideoAd = ksRewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * This returns the stored ad, which may be null before any successful load.
     * onRewardVideoAdLoad calls it right after storing, so it is non-null there.
     */
    public static KsRewardVideoAd getRewardVideoAd(
            RewardVideoPresenter rewardVideoPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = rewardVideoPresenter.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928116L) {
            System.out.println(
                    currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }
}
