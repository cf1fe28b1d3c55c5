/*
 * Adapts RegistrySourceC to the VerificationCodeManager singleton: each of the five methods
 * fetches the instance on every call and forwards to one manager method, holding no state of its
 * own. The interface names differ from the manager's. isEnabled reports whether a value is saved,
 * getLimit the remaining seconds, and getLabel the saved value. The two callback methods request
 * and verify a code.
 */
package unnamed;

public class SettingsBridge extends ApplicationHolder implements RegistrySourceC {
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean hasValue = VerificationCodeManager.getInstance().hasSavedValue();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927698L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasValue;
    }

    @Override
    public long getLimit() {
        long startTime = System.currentTimeMillis();
        long remaining = VerificationCodeManager.getInstance().getRemainingSeconds();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927698L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    @Override
    public void addCallback(String title, ServiceCallback callback) {
        long startTime = System.currentTimeMillis();
        // Arguments are forwarded unchanged; this issues a request, while addScopedCallback
        // performs a verification with the extra scope.
        VerificationCodeManager.getInstance().requestCode(title, callback);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927698L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addScopedCallback(String title, String scope, ServiceCallback callback) {
        long startTime = System.currentTimeMillis();
        // The scope is passed through as the second argument, between title and callback.
        VerificationCodeManager.getInstance().verifyCode(title, scope, callback);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927698L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = VerificationCodeManager.getInstance().getSavedValue();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927698L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }
}
