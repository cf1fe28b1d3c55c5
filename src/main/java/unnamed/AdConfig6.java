/*
 * Holds an enabled flag and a RequestParams listener that are filled in through a nested builder.
 * Callers get a builder from builder() and chain withEnabled and withListener, each of which
 * returns the same builder. Then build() creates a new AdConfig6 and copies both builder values
 * into it through the static setters. Both constructors are private, so outside code gets an
 * instance only through builder() and build(). The fields stay writable afterwards through
 * setEnabled and setListener, which take the target instance as an argument and return the value
 * they stored.
 */
package unnamed;

public final class AdConfig6 {
    private boolean enabled;
    private RequestParams listener;

    /**
     * Returns a new builder whose fields start at false and null, so any option left unset keeps
     * that default in the built config.
     */
    public static AdConfigBuilder builder() {
        long t = System.currentTimeMillis();
        AdConfigBuilder obj = new AdConfigBuilder();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Static setter that writes the flag on the given instance and returns the same value; a null
     * self throws NullPointerException.
     */
    public static boolean setEnabled(AdConfig6 self, boolean value) {
        long t = System.currentTimeMillis();
        self.enabled = value;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the listener on the given instance as passed, including null, and returns it so the
     * call can be used as an expression.
     */
    public static RequestParams setListener(AdConfig6 self, RequestParams value) {
        long t = System.currentTimeMillis();
        self.listener = value;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public RequestParams getListener() {
        long t = System.currentTimeMillis();
        RequestParams result = this.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdConfig6() {}

    /**
     * A mutable, unsynchronized builder. Each build() makes a new AdConfig6, so one builder can
     * produce several configs, and all of them share the listener reference it holds at that
     * moment.
     */
    public static class AdConfigBuilder {
        private boolean enabled;
        private RequestParams listener;

        public AdConfigBuilder withEnabled(boolean value) {
            long t = System.currentTimeMillis();
            this.enabled = value;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189934306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder withListener(RequestParams value) {
            long t = System.currentTimeMillis();
            this.listener = value;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189934306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfig6 build() {
            long t = System.currentTimeMillis();
            AdConfig6 obj = new AdConfig6();
            // The listener is copied before the flag, but the order has no effect because the two
            // setters write separate fields.
            AdConfig6.setListener(obj, this.listener);
            AdConfig6.setEnabled(obj, this.enabled);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189934306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }

        /**
         * Private, so the builder is reachable only through AdConfig6.builder().
         */
        private AdConfigBuilder() {}
    }
}
