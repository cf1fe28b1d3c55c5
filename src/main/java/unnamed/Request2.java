/*
 * Describes a request by url, enabled flag, name and body, put together through the nested
 * Builder. newBuilder creates a Builder holding the url, and the Builder's setBody and setName
 * fill in the rest. build makes an empty Request2 and copies each value in through the static
 * setters. Those setters write the private fields of the instance they are given and return the
 * value they stored. enabled starts true and turns false once setName is called.
 */
package unnamed;

public final class Request2 {
    private String url;
    private boolean enabled;
    private String name;
    private RequestBody body;
    /**
     * Never assigned anywhere in this class, so getConfig returns null for every request built
     * here.
     */
    private AdEventListener3 config;

    /**
     * Leaves every field at its default: null for the references and false for enabled, until
     * build copies values in.
     */
    private Request2() {
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public AdEventListener3 getConfig() {
        long start = System.currentTimeMillis();
        AdEventListener3 config = this.config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public RequestBody getBody() {
        long start = System.currentTimeMillis();
        RequestBody body = this.body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * The token argument is ignored; build passes null.
     */
    public Request2(BuilderToken builderToken) {
        this();
    }

    /**
     * Static so that Builder.build can write the private fields of a fresh instance; the returned
     * value echoes the argument and build discards it.
     */
    public static boolean setEnabled(Request2 request, boolean enabled) {
        long start = System.currentTimeMillis();
        request.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Writes any value, null included, with no check.
     */
    public static String setName(Request2 request, String name) {
        long start = System.currentTimeMillis();
        request.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static RequestBody setBody(Request2 request, RequestBody body) {
        long start = System.currentTimeMillis();
        request.body = body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public static String setUrl(Request2 request, String url) {
        long start = System.currentTimeMillis();
        request.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Passes a null token to the public Builder constructor, which delegates to the private one
     * and keeps only the url.
     */
    public static Builder newBuilder(String url) {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(url, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static class Builder {
        private final String url;
        /**
         * Starts true; only setName turns it off, and nothing in the Builder turns it back on.
         */
        private boolean enabled = true;
        private RequestBody body;
        private String name;

        private Builder(String url) {
            this.url = url;
        }

        /**
         * Each call makes a new Request2 from the Builder's current state, so one Builder can
         * produce several requests. A body or name never set is copied through as null.
         */
        public Request2 build() {
            long start = System.currentTimeMillis();
            Request2 request = new Request2(null);
            Request2.setBody(request, this.body);
            Request2.setUrl(request, this.url);
            Request2.setName(request, this.name);
            Request2.setEnabled(request, this.enabled);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934322L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public Builder setBody(RequestBody requestBody) {
            long start = System.currentTimeMillis();
            this.body = requestBody;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934322L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Setting a name disables the request
        public Builder setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            // Calling setName(null) still disables it, so enabled reflects whether setName was
            // called, not whether a name is present.
            this.enabled = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934322L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The token is ignored; only the url reaches the private constructor.
         */
        public Builder(String url, BuilderToken builderToken) {
            this(url);
        }
    }
}
