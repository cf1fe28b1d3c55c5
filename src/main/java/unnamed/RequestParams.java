/*
 * Bundles eight string request fields and turns each one into a derived string through the
 * PlatformKeyStore singleton. Instances come only from the nested Builder, because the constructor
 * is private. builder() returns an empty Builder, its with methods stage values, and build()
 * copies all eight into a new RequestParams through the static set helpers. Each encrypt method
 * then passes one field, after two decoded strings, to one of four key-store methods and returns
 * the result unchanged. Every method also measures its own wall-clock time in milliseconds and
 * prints it only when it exceeds a fixed threshold.
 */
package unnamed;

public final class RequestParams {
    /**
     * Every field starts null and is written only through the static set helpers. Those helpers
     * are public, so a built instance can still be changed later by calling one directly.
     */
    private String userId;

    private String token;
    private String deviceId;

    private String sessionId;
    private String appKey;
    private String signature;
    private String nonce;
    private String timestamp;

    /**
     * Returns a new Builder on each call, with every staged field null. From outside this class it
     * is the only way to get a Builder, because the Builder constructor is private.
     */
    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder ret = new Builder();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Assigns the value onto the given instance and returns the argument, not the instance, so
     * calls cannot be chained. A null instance throws NullPointerException.
     */
    public static String setUserId(RequestParams instance, String userId) {
        long startTime = System.currentTimeMillis();
        instance.userId = userId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Same assign-and-echo pattern as setUserId, for the token that encryptToken later reads.
     */
    public static String setToken(RequestParams instance, String token) {
        long startTime = System.currentTimeMillis();
        instance.token = token;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Stores the device id that encryptDeviceId passes on; a null argument is stored as null.
     */
    public static String setDeviceId(RequestParams instance, String deviceId) {
        long startTime = System.currentTimeMillis();
        instance.deviceId = deviceId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Stores the session id that encryptSessionId reads.
     */
    public static String setSessionId(RequestParams instance, String sessionId) {
        long startTime = System.currentTimeMillis();
        instance.sessionId = sessionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /**
     * Stores the app key used by encryptAppKey.
     */
    public static String setAppKey(RequestParams instance, String appKey) {
        long startTime = System.currentTimeMillis();
        instance.appKey = appKey;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Stores the signature used by encryptSignature.
     */
    public static String setSignature(RequestParams instance, String signature) {
        long startTime = System.currentTimeMillis();
        instance.signature = signature;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Stores the nonce used by encryptNonce.
     */
    public static String setNonce(RequestParams instance, String nonce) {
        long startTime = System.currentTimeMillis();
        instance.nonce = nonce;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nonce;
    }

    /**
     * Stores the timestamp as a string; nothing here parses or validates its format.
     */
    public static String setTimestamp(RequestParams instance, String timestamp) {
        long startTime = System.currentTimeMillis();
        instance.timestamp = timestamp;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Passes the token, after two decoded strings, to getAppSecret on the shared PlatformKeyStore
     * instance. If withToken was never called, the key store receives null.
     */
    public String encryptToken() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppSecret(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * userId is the only field sent to getAppPartner; the other seven go to getAppSecret,
     * getAppKey or getAppId.
     */
    public String encryptUserId() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Uses the same getAppSecret call as encryptToken and encryptSessionId. In the shown code the
     * three differ only in which field is passed as the last argument.
     */
    public String encryptTimestamp() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppSecret(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * appKey, nonce and signature share getAppKey, so their results depend only on the field value
     * passed in.
     */
    public String encryptAppKey() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.appKey);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The nonce goes through the same getAppKey path as appKey and signature, with the same two
     * decoded arguments.
     */
    public String encryptNonce() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.nonce);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The signature is read as it was staged on the Builder; nothing in this class computes it
     * from the other fields.
     */
    public String encryptSignature() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.signature);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * deviceId is the only field routed to getAppId.
     */
    public String encryptDeviceId() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The session id goes through getAppSecret, like the token and the timestamp.
     */
    public String encryptSessionId() {
        long startTime = System.currentTimeMillis();
        String ret = PlatformKeyStore.getInstance().getAppSecret(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.sessionId);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189934305L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Private, so code outside this class gets instances only through Builder.build().
     */
    private RequestParams() {
    }

    /**
     * Mutable staging area for the eight values. Each with method overwrites any earlier value for
     * its field and returns this, so calls can be chained in any order. Any field left unset stays
     * null, and build() carries that null into the result.
     */
    public static class Builder {
        private String userId;

        private String token;
        private String deviceId;

        private String sessionId;
        private String appKey;
        private String signature;
        private String nonce;
        private String timestamp;

        /**
         * Calling this again replaces the earlier signature; only the last value reaches build().
         */
        public Builder withSignature(String signature) {
            long startTime = System.currentTimeMillis();
            this.signature = signature;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the device id that build() copies into the new instance.
         */
        public Builder withDeviceId(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withNonce(String nonce) {
            long startTime = System.currentTimeMillis();
            this.nonce = nonce;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; no format check is made on the string.
         */
        public Builder withTimestamp(String timestamp) {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the token that encryptToken will later pass to getAppSecret.
         */
        public Builder withToken(String token) {
            long startTime = System.currentTimeMillis();
            this.token = token;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the user id that encryptUserId later sends to getAppPartner.
         */
        public Builder withUserId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSessionId(String sessionId) {
            long startTime = System.currentTimeMillis();
            this.sessionId = sessionId;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies every staged field into a fresh RequestParams through the static helpers. The
         * order of those calls does not matter, because each one writes a different field. The
         * builder keeps its values, so a second build() returns another independent instance
         * holding the same strings. Later with calls do not change instances already built.
         */
        public RequestParams build() {
            long startTime = System.currentTimeMillis();
            RequestParams ret = new RequestParams();
            setNonce(ret, this.nonce);
            setToken(ret, this.token);
            setAppKey(ret, this.appKey);
            setSessionId(ret, this.sessionId);
            setUserId(ret, this.userId);
            setDeviceId(ret, this.deviceId);
            setTimestamp(ret, this.timestamp);
            setSignature(ret, this.signature);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        /**
         * Declared after build() but used like the other with methods. If it is never called,
         * appKey stays null and encryptAppKey passes null to getAppKey.
         */
        public Builder withAppKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934304L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so only builder() in the enclosing class creates a Builder.
         */
        private Builder() {
        }
    }

}
