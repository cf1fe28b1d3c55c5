/*
 * Exposes one boolean setting through a single shared SettingStore. The value is read from and
 * written to the application's settings PreferenceStore under a fixed decoded key, and it reads as
 * false when unset.
 */
package unnamed;

public class SettingStore implements Setting {

    /**
     * The holder class is loaded, and INSTANCE created, only when getInstance is first called.
     */
    private static class SingletonHolder {
        private static final SettingStore INSTANCE = new SettingStore();

        private SingletonHolder() {}

        public static SettingStore getInstance() {
            return INSTANCE;
        }
    }

    public static SettingStore getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        PreferenceStore preferenceStore = PreferenceStore.openSettingsStore(AppHelper2.getApplication());
        return preferenceStore.getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        PreferenceStore preferenceStore = PreferenceStore.openSettingsStore(AppHelper2.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), enabled);
        // Each call reopens the store and returns whatever commit2 reports for the write.
        return preferenceStore.commit2();
    }
}
