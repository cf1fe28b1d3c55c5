/*
 * Mediation controller that screens ad loaders by eCPM against a switch ratio chosen by the active
 * switch level before letting its parent record, remove or relink them. The constructor builds the
 * logPrefix used by every log line here. removeResult and recordLoader both ask isLoaderReady2 and
 * isEcpmValid first, and skip the parent call when both pass. linkLoaders detaches the source
 * loader and re-records and re-inserts it only when its eCPM fails that check. isSupported and
 * tryFill always answer false, and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdHandler extends AdLoadController2 {

    public AdHandler(Settings2 settings2) {
        super(settings2);
        // The default mode text is replaced only on the fourth level; every other level keeps it
        // and only changes strValue.
        String strMode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String strValue;
        if (AdSwitchConfig.isFirstLevel()) {
            strValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isSecondLevel()){
            strValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isThirdLevel()) {
            strValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isFourthLevel()){
            strValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            strMode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // With no level active, strValue is empty, so the prefix still builds with nothing in
            // that slot.
            strValue = "";
        }

        // unitId and priority are read after super(settings2), so they hold whatever the parent
        // constructor set.
        logPrefix = strMode + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + settings2.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{})
                + strValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // True when the loader's eCPM is at or below the threshold, or below the floor, for the active mode.
    private boolean isEcpmValid(AdLoader loader) {
        // Each method here takes a start time and, at the end, prints the elapsed time only when
        // it exceeds a fixed constant; the timing does not affect any result.
        long startTime = System.currentTimeMillis();
        double ecpm = loader.getEcpm();
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        if (AdSwitchConfig.isSecondLevel()) {
            double threholdValue;
            if (AdConfigManager.getSwitchRatio() != null) {
                threholdValue = AdConfigManager.getSwitchRatio();
            } else {
                // A missing ratio becomes 0, so on this level only an eCPM of 0 or less passes.
                threholdValue = 0;
            }
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threholdValue);
            // For example, an eCPM of 1.5 with a ratio of 2.0 gives true, and an eCPM of 2.5 gives
            // false.
            boolean rst = ecpm <=  threholdValue;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927527L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rst;
        } else if (AdSwitchConfig.isFourthLevel()) {
            Double floor = AdConfigManager.getSwitchRatio();
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor);

            // A null floor always gives false here, unlike the second level. For example, a floor
            // of 3.0 and an eCPM of 2.0 give true, and an eCPM of exactly 3.0 gives false.
            boolean rst = floor != null && ecpm < floor;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927527L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rst;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // First, third and no-level modes never mark a loader as valid, so the gates in
        // removeResult and recordLoader always fall through to the parent.
        return false;
    }

    private boolean isLoaderReady2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader yields false without calling isAvailable, which keeps the callers' null
        // inputs away from isEcpmValid.
        boolean ready = loader != null && (loader.isAvailable() || loader.isAvailable());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        // Always false on every level.
        boolean supported = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public void showAd(Activity activity, int showType) {
        long startTime = System.currentTimeMillis();
        // showAd displays nothing; only the timing runs.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A ready loader whose eCPM passes is only logged with its platform, source type and eCPM,
        // and is left in place because super.removeResult is skipped.
        if (isLoaderReady2(adLoader) && isEcpmValid(adLoader)) {
            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927527L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null, unavailable or failing loaders go through the parent's normal removal.
        super.removeResult(adLoader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void linkLoaders(AdLoader from, AdLoader to) {
        long startTime = System.currentTimeMillis();
        // The to argument is never used, and a null from makes the method do nothing but the
        // timing.
        if (from != null) {
            // base is read before the check and used only in the fourth-level log line.
            double base = from.getEcpm();
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passing loaders are detached and not re-recorded; the log entry written depends on
            // the level, and other levels write none.
            if (isEcpmValid(from)) {
                if (AdSwitchConfig.isSecondLevel()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdSwitchConfig.isFourthLevel()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + from.isCached() + StringDecoder.decode(new byte[]{}, new byte[]{}) + base + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                detachLogged(from, false);
            } else {
                // A failing loader is detached and then recorded under sourceKey and inserted
                // again. The recordLoader called here is this class's override, which, if the eCPM
                // and ratio are unchanged, fails the same check and passes through to the parent.
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLogged(from, false);
                recordLoader(sourceKey, from);
                insertLoader(from);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        // tryFill never fills and always returns false.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    @Override
    public void recordLoader(String priority, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same gate as removeResult: a ready loader with a passing eCPM is logged and not handed
        // to the parent, so it is never recorded.
        if (isLoaderReady2(loader) && isEcpmValid(loader)) {
            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927527L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Everything else, including null loaders, is recorded by the parent under the given
        // priority.
        super.recordLoader(priority, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927527L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
