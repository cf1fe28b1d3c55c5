/*
 * Static checks that compare the app id from AppSdk.resolveAppId with the ids held in AppSdk's
 * AdSourceConfig or with a decoded constant. Each top-level matcher tests one id, and StatusChecks
 * combines them: the primary check accepts either config id, the secondary check accepts the
 * backup id or the decoded constant, and the numeric check accepts a backup-id match or any id
 * outside 61 to 72. Every method calls AppSdk again, so each result reflects the app id and config
 * at the time of the call.
 */
package unnamed;

public class EnvironmentChecks {

    /**
     * True only when the app id equals getAdBackupId. The app id is the receiver of equals, so a
     * null app id throws NullPointerException, while a null config id just gives false.
     */
    public static boolean matchesPrimaryToken() {
        long startTime = System.currentTimeMillis();
        String appId = AppSdk.resolveAppId();
        AdSourceConfig config = AppSdk.getConfig();
        if (appId.equals(config.getAdBackupId())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same shape as matchesPrimaryToken, but the comparison is with getAdFallbackId.
     */
    public static boolean matchesSecondaryToken() {
        long startTime = System.currentTimeMillis();
        String appId = AppSdk.resolveAppId();
        AdSourceConfig config = AppSdk.getConfig();
        if (appId.equals(config.getAdFallbackId())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The app id is compared with a value from StringDecoder rather than with any config id.
     */
    public static boolean matchesFallbackToken() {
        long startTime = System.currentTimeMillis();
        String appId = AppSdk.resolveAppId();
        if (appId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class StatusChecks {

        /**
         * This gives the same result as matchesSecondaryToken() || matchesPrimaryToken(), but
         * reads the app id and the config only once.
         */
        public static boolean isPrimaryStatusAllowed() {
            long startTime = System.currentTimeMillis();
            String appId = AppSdk.resolveAppId();
            AdSourceConfig config = AppSdk.getConfig();
            if (appId.equals(config.getAdFallbackId()) || appId.equals(config.getAdBackupId())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * This gives the union of matchesPrimaryToken and matchesFallbackToken in a single check.
         */
        public static boolean isSecondaryStatusAllowed() {
            long startTime = System.currentTimeMillis();
            String appId = AppSdk.resolveAppId();
            if (appId.equals(AppSdk.getConfig().getAdBackupId())
                    || appId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public static boolean isNumericStatusAllowed() {
            long startTime = System.currentTimeMillis();
            String appId = AppSdk.resolveAppId();
            // If parsing fails, numericId stays 0; this includes a null id, whose
            // NumberFormatException is caught. A non-numeric id such as "abc" is therefore treated
            // as 0, which lies outside 61..72 and passes. Traced: "65" gives false unless the
            // backup id matches, and "100" gives true.
            int numericId = 0;
            try {
                numericId = Integer.parseInt(appId);
            } catch (Exception e) {
                // ignore
            }
            // matchesPrimaryToken resolves the app id again on its own and does not reuse the
            // value parsed above.
            if (matchesPrimaryToken()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // numeric ids from 61 to 72 are rejected unless the primary token matches
            if (numericId < 61 || numericId > 72) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        /**
         * Returns true whatever the app id or config.
         */
        public static boolean isStatusOk() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

    }

}
