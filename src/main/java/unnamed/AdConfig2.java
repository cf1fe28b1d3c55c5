/*
 * Holds the settings for one ad slot: slot id, app id, tag, an AdLoader and three flags for cache,
 * preload and test mode. Instances come only from the nested Builder, whose build method copies
 * each builder field into a fresh AdConfig2 through the static setters. After building, the
 * getters read the values back, and appendSlotId is the one instance method that changes state.
 * Every accessor reads the wall clock before and after its work and prints the difference only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Immutable from outside except through the static setters and appendSlotId. Nothing here
 * synchronizes, so sharing one instance across threads while it is being changed needs outside
 * coordination.
 */
public class AdConfig2 {
    
    /**
     * Set from the builder, which always receives a slot id in create. It can still be null if
     * null was passed there or to Builder.setSlotId.
     */
    private String slotId;
    private String tag;
    private boolean preload;
    private String appId;
    private boolean testMode;
    /**
     * Holds the same AdLoader reference given to the builder, so changes made through that object
     * are seen here too.
     */
    private AdLoader loader;
    private boolean cacheEnabled;
    
    /**
     * Private, so the fields start at null and false until Builder.build assigns them. Outside
     * code cannot make an unconfigured instance.
     */
    private AdConfig2() {
    }
    
    // Setters
    public static boolean setCacheEnabled(AdConfig2 config, boolean value) {
        long before = System.currentTimeMillis();
        config.cacheEnabled = value;
        long after = System.currentTimeMillis();
        // Elapsed time is taken from two currentTimeMillis reads, so it can be zero or even
        // negative if the wall clock is adjusted. The print runs only when the difference is above
        // this constant.
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    /**
     * Stores the tag reference as given, including null.
     */
    public static String setTag(AdConfig2 config, String value) {
        long before = System.currentTimeMillis();
        config.tag = value;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    public static boolean setPreload(AdConfig2 config, boolean value) {
        long before = System.currentTimeMillis();
        config.preload = value;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    /**
     * Replacing the loader here does not touch the one held by any Builder that produced this
     * config.
     */
    public static AdLoader setLoader(AdConfig2 config, AdLoader value) {
        long before = System.currentTimeMillis();
        config.loader = value;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    public static String setAppId(AdConfig2 config, String value) {
        long before = System.currentTimeMillis();
        config.appId = value;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    public static String setSlotId(AdConfig2 config, String value) {
        long before = System.currentTimeMillis();
        config.slotId = value;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    public static boolean setTestMode(AdConfig2 config, boolean value) {
        long before = System.currentTimeMillis();
        config.testMode = value;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    /**
     * Each getter copies the field into a local between the two clock reads and then returns that
     * local, so the returned value is the one read before the timing check.
     */
    public boolean isTestMode() {
        long before = System.currentTimeMillis();
        boolean result = testMode;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public String getAppId() {
        long before = System.currentTimeMillis();
        String result = appId;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public AdLoader getLoader() {
        long before = System.currentTimeMillis();
        AdLoader result = loader;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public boolean isCacheEnabled() {
        long before = System.currentTimeMillis();
        boolean result = cacheEnabled;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public boolean isPreload() {
        long before = System.currentTimeMillis();
        boolean result = preload;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public String getTag() {
        long before = System.currentTimeMillis();
        String result = tag;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public String getSlotId() {
        long before = System.currentTimeMillis();
        String result = slotId;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // Puts the given prefix in front of the current slot id.
    public void appendSlotId(String prefix) {
        long before = System.currentTimeMillis();
        // Java string concatenation turns a null operand into the text "null". For example, prefix
        // "ab" with slotId "123" gives "ab123", a null slotId gives "abnull", and a null prefix
        // gives "null123". Repeated calls stack prefixes, so "x" then "y" on "1" gives "yx1".
        slotId = prefix + slotId;
        long after = System.currentTimeMillis();
        if (after - before > 1716189927555L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Collects values for a new AdConfig2. Boolean fields default to false and reference fields to
     * null when their setters are never called.
     */
    public static final class Builder {
        
        private String slotId;
        private String appId;
        private String tag;
        private AdLoader loader;
        private boolean testMode;
        private boolean cacheEnabled;
        private boolean preload;
        
        /**
         * Private, so create is the only way to obtain a Builder.
         */
        private Builder(String id) {
            this.slotId = id;
        }
        
        /**
         * The id becomes the initial slotId. A later setSlotId call overwrites it.
         */
        public static Builder create(String id) {
            long before = System.currentTimeMillis();
            Builder result = new Builder(id);
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        /**
         * Builder setters store the value and return this so calls can be chained. Calling one
         * twice keeps only the last value.
         */
        public Builder setCacheEnabled(boolean value) {
            long before = System.currentTimeMillis();
            this.cacheEnabled = value;
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder setSlotId(String value) {
            long before = System.currentTimeMillis();
            this.slotId = value;
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder setTestMode(boolean value) {
            long before = System.currentTimeMillis();
            this.testMode = value;
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder setTag(String value) {
            long before = System.currentTimeMillis();
            this.tag = value;
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder setPreload(boolean value) {
            long before = System.currentTimeMillis();
            this.preload = value;
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder setLoader(AdLoader value) {
            long before = System.currentTimeMillis();
            this.loader = value;
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder setAppId(String value) {
            long before = System.currentTimeMillis();
            this.appId = value;
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Each call makes a new AdConfig2, so one builder can produce several configs. Changing
         * the builder afterwards does not alter configs already built, apart from the shared
         * loader object.
         */
        public AdConfig2 build() {
            long before = System.currentTimeMillis();
            AdConfig2 config = new AdConfig2();
            // These assignments are independent of one another, so their order does not affect the
            // result. Each one also runs its own timing check inside the static setter.
            AdConfig2.setSlotId(config, slotId);
            AdConfig2.setTag(config, this.tag);
            AdConfig2.setAppId(config, this.appId);
            AdConfig2.setLoader(config, this.loader);
            AdConfig2.setCacheEnabled(config, this.cacheEnabled);
            AdConfig2.setPreload(config, this.preload);
            AdConfig2.setTestMode(config, this.testMode);
            // This second clock read covers the whole construction, including the seven nested
            // setter calls.
            long after = System.currentTimeMillis();
            if (after - before > 1716189927554L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }
}
