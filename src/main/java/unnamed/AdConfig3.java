/*
 * AdConfig3 holds an ad unit id that never changes plus a set of options: tag, label, enabled and
 * debug flags, max count, timeout, text size, an event listener and a settings callback. Instances
 * are made only through the nested Builder, started by newBuilder(adUnitId) or by toBuilder() from
 * an existing config. build() creates the object with the private constructor, then fills each
 * field through the static two-argument helpers, which can reach private fields. Instance getters
 * and the one-argument static overloads read fields. After build, the listener is the only field
 * with a public instance setter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * 配置类，通过 AdConfig3.Builder 构建
 */
public final class AdConfig3 {
    
    /**
     * The only final field. It is set once by the constructor and carried over by the Builder copy
     * constructor, so a rebuilt config keeps the same id.
     */
    private final String adUnitId;
    private @Nullable String tag;
    private @Nullable String label;
    /**
     * Primitive fields hold Java defaults (false or 0) between construction and build() filling
     * them, so a config is meaningful only once build() returns it.
     */
    private boolean enabled;
    private int maxCount;
    private boolean debug;
    private int timeout;
    private @Nullable InfoTextSize textSize;
    private @Nullable AdEventListener2 listener;
    @Nullable
    private ContentLoadCallback settings;

    /**
     * Private, so objects come only from Builder.build(). Every field except adUnitId keeps null,
     * false or 0 here. The NonNull annotation is not checked at runtime, so a null id passed to
     * newBuilder would be stored as is.
     */
    private AdConfig3(@NonNull String adUnitId) {

        this.adUnitId = adUnitId;
    }

    /**
     * Returns the callback handed to Builder.setSettings, or null if that was never called, since
     * the Builder field has no default.
     */
    @Nullable
    public ContentLoadCallback getSettings() {
        // The timestamps and the duration check around the read only measure it. The value
        // returned is the field as read, so the same pattern in the other methods can be ignored
        // when reasoning about results.
        long startTime=System.currentTimeMillis();
        ContentLoadCallback settings = this.settings;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return settings;
    }

    public boolean isEnabled() {
        long startTime=System.currentTimeMillis();
        boolean enabled = this.enabled;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return enabled;
    }

    /**
     * Equals 10 * 1000 = 10000 unless Builder.setTimeout stored another value. No range check is
     * made anywhere, so zero or negative values pass through.
     */
    public int getTimeout() {
        long startTime=System.currentTimeMillis();
        int timeout = this.timeout;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return timeout;
    }

    /**
     * InfoTextSize.NORMAL by default. It is null only if Builder.setTextSize(null) was called.
     */
    @Nullable
    public InfoTextSize getTextSize() {
        long startTime=System.currentTimeMillis();
        InfoTextSize textSize = this.textSize;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textSize;
    }

    @Nullable
    public AdEventListener2 getListener() {
        long startTime=System.currentTimeMillis();
        AdEventListener2 listener = this.listener;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * The default comes from the Builder's field initializer. The value stored is whatever the
     * builder held at build(), including null if setLabel(null) was called.
     */
    @Nullable
    public String getLabel() {
        long startTime=System.currentTimeMillis();
        String label = this.label;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return label;
    }

    @Nullable
    public String getTag() {
        long startTime=System.currentTimeMillis();
        String tag = this.tag;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Never reassigned after construction, so repeated calls return the same reference.
     */
    @NonNull
    public String getAdUnitId() {
        long startTime=System.currentTimeMillis();
        String adUnitId = this.adUnitId;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adUnitId;
    }


    /**
     * 10 by default, otherwise the value given to Builder.SetMaxCount. Negative or zero counts are
     * stored unchanged.
     */
    public int getMaxCount() {
        long startTime=System.currentTimeMillis();
        int maxCount = this.maxCount;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return maxCount;
    }

    public boolean isDebug() {
        long startTime=System.currentTimeMillis();
        boolean debug = this.debug;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return debug;
    }

    /**
     * Despite the name, this overload writes: it stores the flag into config and returns the
     * argument itself, not the previous value. A null config throws NullPointerException.
     */
    public static boolean isEnabled(AdConfig3 config, boolean enabled) {

        long startTime=System.currentTimeMillis();
        config.enabled = enabled;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return enabled;
    }

    /**
     * Static writer used by Builder.build(). Being a member of AdConfig3, it can set the private
     * field on any instance. It stores the reference as given and returns the same reference.
     */
    public static ContentLoadCallback setSettings(AdConfig3 config, ContentLoadCallback settings) {

        long startTime=System.currentTimeMillis();
        config.settings = settings;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return settings;
    }

    /**
     * Two-argument form writes the debug flag and echoes it back. The one-argument isDebug(config)
     * further down only reads it.
     */
    public static boolean isDebug(AdConfig3 config, boolean debug) {

        long startTime=System.currentTimeMillis();
        config.debug = debug;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return debug;
    }

    /**
     * Writes the listener directly onto config. It has the same effect as the instance
     * setListener, but returns the argument.
     */
    public static AdEventListener2 setListener(AdConfig3 config, AdEventListener2 listener) {

        long startTime=System.currentTimeMillis();
        config.listener = listener;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Stores the timeout with no bounds check and returns it. For example, setTimeout(c, -1)
     * leaves c.getTimeout() at -1.
     */
    public static int setTimeout(AdConfig3 config, int timeout) {

        long startTime=System.currentTimeMillis();
        config.timeout = timeout;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return timeout;
    }

    /**
     * Stores the text size, null included, and returns it.
     */
    public static InfoTextSize setTextSize(AdConfig3 config, InfoTextSize textSize) {

        long startTime=System.currentTimeMillis();
        config.textSize = textSize;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textSize;
    }

    /**
     * Stores the count as given and returns it.
     */
    public static int setMaxCount(AdConfig3 config, int maxCount) {

        long startTime=System.currentTimeMillis();
        config.maxCount = maxCount;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return maxCount;
    }

    /**
     * Stores the label, null included, and returns it.
     */
    public static String setLabel(AdConfig3 config, String label) {

        long startTime=System.currentTimeMillis();
        config.label = label;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return label;
    }

    /**
     * Stores the tag, null included, and returns it.
     */
    public static String setTag(AdConfig3 config, String tag) {

        long startTime=System.currentTimeMillis();
        config.tag = tag;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * Static reader equivalent to config.getAdUnitId(). A null config throws NullPointerException,
     * and so do the other static readers below.
     */
    public static String getAdUnitId(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        String adUnitId = config.adUnitId;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adUnitId;
    }

    /**
     * Reads the settings callback from the given config, so it may return null.
     */
    public static ContentLoadCallback getSettings(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        ContentLoadCallback settings = config.settings;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return settings;
    }

    public static AdEventListener2 getListener(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        AdEventListener2 listener = config.listener;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * One-argument overload: reads the flag without changing it.
     */
    public static boolean isDebug(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        boolean debug = config.debug;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return debug;
    }

    public static String getLabel(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        String label = config.label;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return label;
    }

    public static int getMaxCount(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        int maxCount = config.maxCount;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return maxCount;
    }

    public static int getTimeout(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        int timeout = config.timeout;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return timeout;
    }

    public static InfoTextSize getTextSize(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        InfoTextSize textSize = config.textSize;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textSize;
    }

    public static String getTag(AdConfig3 config) {

        long startTime=System.currentTimeMillis();
        String tag = config.tag;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tag;
    }

    /**
     * The only public instance mutator. Swapping the listener here is seen by every holder of this
     * config object, while other fields change only through the static helpers or by building a
     * new config.
     */
    public void setListener(@Nullable AdEventListener2 listener) {

        long startTime=System.currentTimeMillis();
        this.listener = listener;

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The builder is seeded with every current field value, so build() yields a separate AdConfig3
     * with equal values. Later builder changes do not touch this instance. Listener and settings
     * are shared references, not duplicated.
     */
    @NonNull
    public Builder toBuilder() {
        long startTime=System.currentTimeMillis();
        Builder builder=new AdConfig3.Builder(this);

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }

    /**
     * The new builder starts from the defaults: enabled false, timeout 10000, maxCount 10,
     * textSize NORMAL, tag/listener/settings null, and the label initializer.
     */
    @NonNull
    public static Builder newBuilder(@NonNull String adUnitId) {
        long startTime=System.currentTimeMillis();
        Builder builder=new AdConfig3.Builder(adUnitId);

        long endTime=System.currentTimeMillis();
        long duration=endTime-startTime;
        if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }


    /**
     * Mutable staging area. Each setter returns this for chaining, and build() can be called
     * repeatedly, each time producing a new config from the builder's current values.
     */
    public static class Builder {
        private @Nullable String tag;
        private boolean enabled = false;
        /**
         * 10 * 1000 = 10000. getTimeout returns this when setTimeout is never called.
         */
        private int timeout = 10 * 1000;
        private int maxCount = 10;
        private boolean debug;
        private @Nullable AdEventListener2 listener;
        private @Nullable ContentLoadCallback settings;
        private @Nullable String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        private @Nullable InfoTextSize textSize = InfoTextSize.NORMAL;
        private final String adUnitId;

        @NonNull
        public Builder setEnabled(boolean enabled) {
            long startTime=System.currentTimeMillis();
            this.enabled = enabled;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        @NonNull
        public AdConfig3.Builder setListener(@Nullable AdEventListener2 listener) {
            long startTime=System.currentTimeMillis();
            this.listener = listener;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * NonNull on a primitive int has no effect. Any int is accepted, including zero or
         * negative.
         */
        @NonNull
        public AdConfig3.Builder SetMaxCount(@NonNull int count) {
            long startTime=System.currentTimeMillis();
            this.maxCount = count;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        @NonNull
        public AdConfig3.Builder setDebug(boolean debug) {
            long startTime=System.currentTimeMillis();
            this.debug = debug;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Returns the builder without storing count, so maxCount keeps its current value.
         * SetMaxCount is the setter that changes it.
         */
        @NonNull
        @Deprecated
        public AdConfig3.Builder SetCount(@NonNull int count) {
            long startTime=System.currentTimeMillis();

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        @NonNull
        public AdConfig3.Builder setTag(@Nullable String tag) {
            long startTime=System.currentTimeMillis();
            this.tag = tag;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        @NonNull
        public AdConfig3.Builder setLabel(@Nullable String label) {
            long startTime=System.currentTimeMillis();
            this.label = label;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Unvalidated, and the value is copied into the config only at build().
         */
        @NonNull
        public AdConfig3.Builder setTimeout(int timeout) {
            long startTime=System.currentTimeMillis();
            this.timeout = timeout;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        @NonNull
        public AdConfig3.Builder setTextSize(@Nullable InfoTextSize textSize) {
            long startTime=System.currentTimeMillis();
            this.textSize = textSize;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Each call makes a fresh config. The helper calls each write a separate field, so their
         * order does not matter. Configs already built are unaffected by later builder changes.
         */
        @NonNull
        public AdConfig3 build() {
            long startTime=System.currentTimeMillis();
            // At this point only adUnitId is set. The helper calls below copy the remaining nine
            // fields.
            AdConfig3 adConfig3 = new AdConfig3(adUnitId);

            AdConfig3.setSettings(adConfig3, settings);
            AdConfig3.isDebug(adConfig3, debug);
            AdConfig3.setLabel(adConfig3, label);
            AdConfig3.setMaxCount(adConfig3, maxCount);
            AdConfig3.setTimeout(adConfig3, timeout);
            AdConfig3.setTextSize(adConfig3, textSize);
            AdConfig3.isEnabled(adConfig3, enabled);
            AdConfig3.setListener(adConfig3, listener);
            AdConfig3.setTag(adConfig3, tag);

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return adConfig3;
        }

        /**
         * There is no Nullable annotation, but null is stored as is and becomes getSettings()
         * returning null.
         */
        @NonNull
        public AdConfig3.Builder setSettings(ContentLoadCallback settings) {
            long startTime=System.currentTimeMillis();
            this.settings = settings;

            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189934309L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Reached only through newBuilder. Every other field keeps its declared initializer.
         */
        private Builder(@NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Copies all ten values through the config's getters, adUnitId included, so build()
         * reproduces an equivalent config. A null config throws NullPointerException.
         */
        public Builder(@NonNull AdConfig3 config) {
            this.adUnitId = config.getAdUnitId();
            this.settings = config.getSettings();
            this.listener = config.getListener();
            this.enabled = config.isEnabled();
            this.debug = config.isDebug();
            this.label = config.getLabel();
            this.maxCount = config.getMaxCount();
            this.timeout = config.getTimeout();
            this.textSize = config.getTextSize();
            this.tag = config.getTag();
        }
    }
}
