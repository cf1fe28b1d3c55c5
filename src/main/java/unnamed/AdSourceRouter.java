/*
 * Maps a loader's ad position ID to one of five AdChannel instances. Each is created lazily and
 * cached in a field, so later calls for the same kind reuse it. BaseStrategy.createAd builds a
 * ChannelAdLoader for the placement and sets its max size from getPriority. Each subclass reads
 * getPriority from its own field of the waterfall config held by PositionCache, falling back to
 * DEFAULT_PRIORITY when no config exists. Position IDs matching none of the four compared
 * constants fall through to the banner channel.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位的填充策略
 */
public class AdSourceRouter {
    /**
     * One cached channel per ad kind. Each stays null until its first matching getAd call and is
     * then returned for the router's lifetime.
     */
    private AdChannel bannerAd;
    private AdChannel splashAd;
    private AdChannel interstitialAd;
    private AdChannel rewardAd;
    private AdChannel nativeAd;

    /**
     * adLoader and its config item must be non-null, or this throws a NullPointerException before
     * any branch is chosen.
     */
    public AdChannel getAd(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        final AdChannel ad;
        String positionId = adLoader.getConfigItem().getAdPositionID();
        // The decoded constant sits on the left of equals, so a null position ID does not throw.
        // It simply matches no branch.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (nativeAd == null) {
                // The channel keeps the position ID of the request that created it. Later matching
                // requests get the same instance.
                nativeAd = new NativeStrategy().createAd(positionId);
            }
            ad = nativeAd;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927580L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (splashAd == null) {
                splashAd = new SplashStrategy().createAd(positionId);
            }
            ad = splashAd;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927580L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialStrategy().createAd(positionId);
            }
            ad = interstitialAd;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927580L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (rewardAd == null) {
                rewardAd = new RewardStrategy().createAd(positionId);
            }
            ad = rewardAd;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927580L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        }

        // Any unmatched position, including null, gets the banner channel. It is built with a
        // fixed decoded placement rather than the request's position ID.
        if (bannerAd == null) {
            bannerAd = new BannerStrategy().createAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ad = bannerAd;
        long usedTime = System.currentTimeMillis() - time;
        if (usedTime > 1716189927580L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * The private constructor lets only classes nested in AdSourceRouter extend this strategy.
     */
    public static abstract class BaseStrategy {

        /**
         * Priority used when PositionCache has no config or the config has no waterfall section.
         */
        public static final int DEFAULT_PRIORITY = 1;

        private BaseStrategy() {}

        public abstract int getPriority(String placementId);

        /**
         * Returns the cached waterfall config, or null when either the cached AdConfig7 or its
         * waterfallConfig is null. Every getPriority handles the null case.
         */
        public AdConfig7.WaterfallParallelConfig getAdConfig() {
            long time = System.currentTimeMillis();
            AdConfig7 highEcpmConfig = PositionCache.getSourceConfigs();
            if (highEcpmConfig != null && highEcpmConfig.waterfallConfig != null) {
                AdConfig7.WaterfallParallelConfig cfg = highEcpmConfig.waterfallConfig;
                long usedTime = System.currentTimeMillis() - time;
                if (usedTime > 1716189927579L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cfg;
            }
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927579L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        
        /**
         * The priority is applied with setMaxSize before the channel is logged and returned, so
         * callers never receive a channel without its size. For example, with no cached config a
         * reward channel gets setMaxSize(1).
         */
        public AdChannel createAd(String placementId) {
            long time = System.currentTimeMillis();
            AdChannel newInstance = new ChannelAdLoader(placementId);
            // The config is read only at creation. Because the router caches channels, later
            // config changes do not resize channels already built.
            int priority = getPriority(placementId);
            newInstance.setMaxSize(priority);
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + priority);
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927579L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newInstance;
        }
    }

    /**
     * Private constructor: only code inside AdSourceRouter can create this strategy.
     */
    public static final class RewardStrategy extends BaseStrategy {
        private RewardStrategy() {}

        @Override
        public int getPriority(String placementId) {
            long time = System.currentTimeMillis();
            final int priority;
            AdConfig7.WaterfallParallelConfig adConfig = getAdConfig();
            // For example, a config with rewardPriority 3 gives a max size of 3, and a missing
            // config gives 1.
            priority = adConfig != null ? adConfig.rewardPriority : DEFAULT_PRIORITY;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927579L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    public static final class InterstitialStrategy extends BaseStrategy {
        private InterstitialStrategy() {}

        @Override
        public int getPriority(String placementId) {
            long time = System.currentTimeMillis();
            int p;
            AdConfig7.WaterfallParallelConfig adConfig = getAdConfig();
            // Uses interstitialPriority from the config, else DEFAULT_PRIORITY.
            p = adConfig != null ? adConfig.interstitialPriority : DEFAULT_PRIORITY;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927580L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    public static final class NativeStrategy extends BaseStrategy {
        private NativeStrategy() {}

        @Override
        public int getPriority(String placementId) {
            long time = System.currentTimeMillis();
            int p;
            AdConfig7.WaterfallParallelConfig adConfig = getAdConfig();
            // Uses nativePriority from the config, else DEFAULT_PRIORITY.
            p = adConfig != null ?  adConfig.nativePriority : DEFAULT_PRIORITY;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927579L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    public static final class SplashStrategy extends BaseStrategy {
        private SplashStrategy() {}

        @Override
        public int getPriority(String placementId) {
            long time = System.currentTimeMillis();
            int p;
            AdConfig7.WaterfallParallelConfig adConfig = getAdConfig();
            // Uses splashPriority from the config, else DEFAULT_PRIORITY.
            p = adConfig != null ? adConfig.splashPriority : DEFAULT_PRIORITY;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927579L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    public static final class BannerStrategy extends BaseStrategy {
        private BannerStrategy() {}

        @Override
        public int getPriority(String placementId) {
            long time = System.currentTimeMillis();
            int p;
            AdConfig7.WaterfallParallelConfig adConfig = getAdConfig();
            // Uses bannerPriority from the config, else DEFAULT_PRIORITY. This also serves every
            // unmatched position.
            p = adConfig != null ?  adConfig.bannerPriority : DEFAULT_PRIORITY;
            long usedTime = System.currentTimeMillis() - time;
            if (usedTime > 1716189927579L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

}
