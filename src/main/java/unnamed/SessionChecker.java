package unnamed;

public class SessionChecker implements AdSourceConfig.AdProvider {
    public static Boolean sessionFlag = null;

    /**
     * Resolves the session flag. Without a user key it waits up to 20 * 50ms
     * for the flag to be set elsewhere; with a key it loads the flag lazily
     * from the preference store.
     */
    public void checkSession() {
        if (!UserPrefs.getInstance().hasKey()) {
            // No user key yet — wait up to 20 * 50ms = 1s for the flag to appear
            for (int i = 0; sessionFlag == null && i < 20; i++) {
                try {
                    try {
                        Decoder.decode(new byte[]{}, new byte[]{});
                        String message = Decoder.decode(new byte[]{}, new byte[]{}) + i;
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            // Key present — load cached flag lazily if needed
            if (sessionFlag == null) {
                sessionFlag = PreferenceStore.openCacheStore(AppHelper2.getApplication()).getBoolean(Decoder.decode(new byte[]{}, new byte[]{}), false);
            }
            Decoder.decode(new byte[]{}, new byte[]{});
            String message = Decoder.decode(new byte[]{}, new byte[]{}) + sessionFlag;
        }
    }

    @Override
    public void loadPolicy(AdConfig adConfig, ResultCallback.ResultCallbackImpl resultCallback) {
        checkSession();

        Boolean bool = sessionFlag;
        if (bool != null && bool.booleanValue()) {
            Decoder.decode(new byte[]{}, new byte[]{});
            Decoder.decode(new byte[]{}, new byte[]{});
            resultCallback.onResult(true);
            return;
        }
        // Flag not set — pass through config's enabled flag
        Decoder.decode(new byte[]{}, new byte[]{});
        String message = Decoder.decode(new byte[]{}, new byte[]{}) + adConfig.enabled;
        resultCallback.onResult(adConfig.enabled);
    }
}
