/*
 * Captures one ad source's eCPM, ad id, source name and priority, plus a kind code that marks it
 * as a primary, secondary, tertiary or ordinary source. An object is built either from a live
 * AdLoader, whose source flags are mapped to a kind, or from an AdInfo3 whose kind and order the
 * caller passes in. The isType predicates and resolveLabel only read the kind, so they behave the
 * same whichever constructor was used.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载信息类
 */
public class AdLoaderInfo {

    /**
     * Kind codes held in the kind field; TYPE_NONE is what a loader gets when none of its source
     * flags is set.
     */
    public static final int TYPE_NONE = 0;          // 普通广告
    public static final int TYPE_PRIMARY = 1;       // 主源广告
    public static final int TYPE_SECONDARY = 2;     // 备源广告
    public static final int TYPE_TERTIARY = 3;      // 第三源广告

    /**
     * These four values are final and set once by either constructor, while kind stays mutable, so
     * the predicates follow any later write to kind.
     */
    public final double ecpm;                         // ECPM
    public final String adId;                         // 广告ID
    public final String sourceName;                   // 广告源名称
    public final int priority;                        // 优先级

    /**
     * 主源/备源/三源/普通广告类型
     */
    public int kind;

    public AdLoaderInfo(AdLoader loader) {
        this.ecpm = loader.getEcpm();
        this.adId = loader.getAdId();
        this.sourceName = loader.getSourceName();
        // The flags are tested in the order primary, secondary, tertiary, so a loader reporting
        // more than one flag takes the first match; for example, primary and tertiary both true
        // yields TYPE_PRIMARY.
        if (loader.isPrimaryAd()) {
            this.kind = TYPE_PRIMARY;
        } else if (loader.isSecondaryAd()) {
            this.kind = TYPE_SECONDARY;
        } else if (loader.isTertiaryAd()) {
            this.kind = TYPE_TERTIARY;
        } else {
            this.kind = TYPE_NONE;
        }
        this.priority = loader.getPriority();
    }

    /**
     * The kind is stored as given, with no range check, so a value outside 0..3 makes every isType
     * predicate return false; order becomes the priority.
     */
    public AdLoaderInfo(AdInfo3 adInfo, int kind, int order) {
        this.ecpm = adInfo.getEcpm();
        // The ad unit id of the AdInfo3 fills the same adId field that the AdLoader constructor
        // fills from getAdId.
        this.adId = adInfo.getAdUnitId();
        this.sourceName = adInfo.getSourceName();
        this.kind = kind;
        this.priority = order;
    }

    /**
     * Each of the four predicates compares kind with exactly one constant, so at most one of them
     * is true for a given object.
     */
    public boolean isTypePrimary() {
        long startTime = System.currentTimeMillis();
        boolean result = this.kind == TYPE_PRIMARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeTertiary() {
        long startTime = System.currentTimeMillis();
        boolean result = this.kind == TYPE_TERTIARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeNone() {
        long startTime = System.currentTimeMillis();
        boolean result = this.kind == TYPE_NONE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeSecondary() {
        long startTime = System.currentTimeMillis();
        boolean result = this.kind == TYPE_SECONDARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The label is chosen by testing primary, secondary, tertiary and then none; the final else is
     * reached only when kind holds a code outside the four constants, which the AdInfo3
     * constructor or a direct write to kind can produce.
     */
    public String resolveLabel() {
        long startTime = System.currentTimeMillis();
        String label;
        if (isTypePrimary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isTypeSecondary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isTypeTertiary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isTypeNone()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

}
