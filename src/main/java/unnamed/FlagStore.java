/*
 * Wraps a preferences store, opened on the app-wide context, to read and write a boolean setting.
 */
package unnamed;

public class FlagStore {

    private final PrefsStore prefStore;

    public FlagStore() {
        prefStore = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        // Falls back to true when nothing has been saved, so a fresh install reports the flag as
        // enabled.
        boolean enabled = prefStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927744L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        prefStore.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927744L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
