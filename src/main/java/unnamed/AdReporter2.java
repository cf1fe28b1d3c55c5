/*
 * Writes diagnostic reports about ad configuration, loaders, placements, errors and server
 * responses to Logger, and does so only while AppSdk.isDebugMode() is true; otherwise every public
 * method returns at once. Each method records its entry time and prints the elapsed milliseconds
 * to standard output only when they exceed a fixed threshold, on both the early-return and the
 * normal path. Messages are built by joining decoded text fragments with values from the
 * arguments, and each method picks info or error level from those inputs. reportAdStatus also
 * schedules two delayed checks on the main thread, and reportAdOnce keeps static state so that
 * each ad source name is reported at most once per process.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdReporter2 {
    /**
     * Source names already reported by reportAdOnce. The set is created lazily on the first
     * debug-mode call to that method, so it stays null until then, and entries are never removed
     * here.
     */
    public static HashSet<String> reportedKeys;

    /**
     * Logs a snapshot of the given config: its type and debug flags, title, rewardable flag, and
     * whether two device identifiers agree. It then schedules follow-up checks at 5 and 60
     * seconds. Debug mode is checked before the null check, so a null config outside debug mode is
     * simply ignored.
     */
    public static void reportAdStatus(AdSourceConfig config) {
        // The start time is taken before the debug gate so that the early-return path is timed the
        // same way as the full path.
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            // Elapsed time is printed only when it exceeds this constant threshold. The same
            // comparison repeats at every exit of every method in this class.
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // A null config returns after the timing check and logs nothing, so none of the delayed
        // checks below are scheduled.
        if (config == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // modeMsg is a prefix, then one fragment chosen by whether the ad type is 1, then one
        // fragment chosen by the config's own debug flag.
        StringBuilder sb = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb.append(config.getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb.append(config.isDebugMode() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        String modeMsg = sb.toString();
        // Error level is used when the type is not 1 or the config's debug flag is set, with an
        // extra suffix. For example, type 2 with the flag false is logged as an error, while type
        // 1 with the flag false is logged at info level with no suffix.
        if (config.getAdType() != 1 || config.isDebugMode()) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), modeMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), modeMsg);

        }
        // The Android id comes from DeviceInfoUtils. An extra fragment is appended after it unless
        // it equals a decoded reference string.
        String androidId = DeviceInfoUtils.getAndroidId(AppSdk.getAppContext());
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.getAdTitle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(androidId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(androidId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString());
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.isRewardable() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        // Two identifiers are read from different helpers and compared. deviceId must be non-null
        // here, because equals is called on it. A mismatch logs both values at error level, and a
        // match logs only the device id.
        String deviceId = AppSdk.getDeviceId(AppSdk.getAppContext());
        String androidIdInfo = DeviceInfo.getAndroidId(AppSdk.getAppContext());
        if (!deviceId.equals(androidIdInfo)) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidIdInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        }
        // Five seconds later on the main thread, check 0 of StandardCheckManager is queried and an
        // error is logged if it is disabled. The runnable reads no state from config, so it runs
        // the same way whatever config was passed.
        ThreadUtils3.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                boolean enabled = StandardCheckManager.isEnabled(0);
                if (!enabled) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long spend2 = System.currentTimeMillis() - start;
                if (spend2 > 1716189927647L) {
                    System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000L);
        // Sixty seconds later, an error is logged if the AdPreLoader singleton is not requesting
        // at that moment. The check looks only at current state, so a request that started and
        // finished before then also counts as not requesting.
        ThreadUtils3.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                if (!AdPreLoader.getInstance().isRequesting()) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long spend2 = System.currentTimeMillis() - start;
                if (spend2 > 1716189927647L) {
                    System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 60000L);
        // Normal exit of reportAdStatus. The timing covers only the synchronous work, not the
        // delayed runnables, which time themselves.
        long spend2 = System.currentTimeMillis() - startTime;
        if (spend2 <= 1716189927647L) {
            return;
        }
        System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs a code and message, plus a code-specific suffix. Code 183002 gets a suffix that depends
     * on the ad type of AppSdk's global config, not of any passed config. Code 183004 gets a fixed
     * suffix, and any other code gets none.
     */
    public static void reportCode(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // An empty default keeps the concatenation below valid for codes that the switch does not
        // handle.
        String typeMsg = "";
        switch (code) {
            case 183002:
                StringBuilder sb = new StringBuilder();

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Same type-1 branch as in reportAdStatus, but read from AppSdk.getConfig(), which
                // must be non-null when code is 183002.
                sb.append(AppSdk.getConfig().getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                typeMsg = sb.toString();
                break;
            case 183004:
                typeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // The line is laid out as prefix, code, separator, msg, then suffix. A null msg shows up
        // as "null" through string concatenation.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + typeMsg);
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs msg wrapped between a decoded prefix and suffix at info level.
     */
    public static void reportMessage(String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Reports privacy state. Only the case where the argument is false and ConsentManager also
     * says consent was not given logs an error. For example, isPrivacy false with consent agreed
     * logs info, and isPrivacy true always logs info without consulting the consent state.
     */
    public static void reportPrivacy(boolean isPrivacy) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        if (!isPrivacy && !ConsentManager.getInstance().isPrivacyAgreed()) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs the placement and, when known, the name of the ad source behind the loader.
     */
    public static void reportLoader(String placement, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        StringBuilder sb = new StringBuilder();

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placement).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = sb.toString();
        // Both the loader and its ad source must be non-null for the source name to be added.
        // Otherwise only the placement part is logged.
        if (loader != null && loader.getAdSource() != null) {

            msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getName();
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs one line per distinct source name for the lifetime of the process. A null controller
     * logs nothing but still goes through the timing check.
     */
    public static void reportAdOnce(AdBaseController adController) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // Lazy creation of the set. No locking is done here, so concurrent first calls each run
        // this check on their own.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        if (adController != null) {
            // A repeat source name returns early through its own timing check, without logging
            // anything.
            if (reportedKeys.contains(adController.getSourceName())) {
                long spend = System.currentTimeMillis() - startTime;
                if (spend <= 1716189927647L) {
                    return;
                }
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return;
            }
            // The name is recorded before the registry lookup and the log call. If either of those
            // throws, the source is still marked as reported and will not be retried.
            reportedKeys.add(adController.getSourceName());
            // Version info from AdVersionRegistry is preferred for the second value. When the
            // lookup returns null, the controller's placement is logged instead.
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.getVersionLoader(adController.getSourceName());
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adController.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(versionInfo != null ? versionInfo.getName() : adController.getPlacement())
                    .toString());
        }
        long spend2 = System.currentTimeMillis() - startTime;
        if (spend2 <= 1716189927647L) {
            return;
        }
        System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs the key, then the status code and message only when statusInfo is non-null. Otherwise
     * an empty string is appended, so the line ends after the key part.
     */
    public static void reportAdSource(String key, StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        StringBuilder sb = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb.append(statusInfo != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo.getMessage() : "");
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Same shape as reportMessage: msg between a decoded prefix and suffix, at info level.
     */
    public static void reportText(String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs msg at info level when isSuccess is true and at error level otherwise, using separate
     * prefixes and suffixes for the two cases.
     */
    public static void reportResult(String msg, boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        if (isSuccess) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs a fixed info line when isStart is true and a fixed error line when it is false. No
     * argument text appears in the output.
     */
    public static void reportFlag(boolean isStart) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        if (isStart) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs one fixed info line and takes no input.
     */
    public static void reportStart() {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs an error code with an optional description. Codes 5, 6, 7, 10, 10029 and 10030 each get
     * their own suffix, and any other code gets an empty one.
     */
    public static void reportError(int errorCode, String msg, boolean isLoadError, boolean isPreloadError) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        String typeMsg = "";
        if (5 == errorCode) {
            typeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == errorCode) {
            typeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == errorCode) {
            typeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == errorCode) {
            typeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == errorCode) {
            typeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == errorCode) {
            typeMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // isLoadError wins over isPreloadError. For example, (true, true) logs an error with the
        // load prefix, (false, false) logs an error with a second prefix, and only (false, true)
        // drops to info level.
        if (isLoadError) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + typeMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (!isPreloadError) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + typeMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + typeMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Builds one line from the placement, its strategy id when PositionCache has a config for it,
     * the status, and at most one hint.
     */
    public static void reportPosition(String placement, String status) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        StringBuilder sb = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placement)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing position config is not an error. The strategy id part is just left out.
        PositionConfigBean positionConfig = PositionCache.getPositionConfig(placement);
        if (positionConfig != null) {

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionConfig.getStgId());
        }

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(status);
        // Hints are tried in order, and the first group whose substring is found in status wins,
        // so a status matching several groups gets only the earliest hint. status must be
        // non-null, because contains is called on it even though append would accept null.
        if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || status.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (status.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());

        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Logs the message line only when msg is neither null nor empty, as TextUtils.isEmpty decides.
     * The response line is logged only when response is non-null.
     */
    public static void reportItem(ResponseData response, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebugMode()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927647L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

        }
        if (response != null) {
            // The code, message, data and extra fields are joined with decoded separators in that
            // order. Any null field prints as "null" through string concatenation.
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.message + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.data + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.extra);

        }
        long spend = System.currentTimeMillis() - startTime;
        if (spend <= 1716189927647L) {
            return;
        }
        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
