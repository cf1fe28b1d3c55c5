/*
 * Holds a report record as a Document subclass, with integer constants, four string keys built at
 * class initialization, and a large set of private fields, several of which start at -1 or pick up
 * a runtime switch value. Most of the code is the equals override. It walks a fixed chain of
 * checks: identity, runtime type, an isOfType test on the other object, Document's own equality,
 * then every listed getter pair, primitive-valued ones first and object-valued ones after. The
 * first mismatch returns false at once. Every exit, including the final true, measures the time
 * since entry and prints it when it passes a fixed threshold.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Equality builds on Document's own equals, reached through the super.equals call, and then adds
 * the getter comparisons. The private fields declared here are not read directly by equals, which
 * works only through getter calls; a change to a field is seen by equals only if it changes what
 * those getters return.
 */
public class ReportData extends Document {
    /**
     * None of the integer constants below is read by the code in this class. They are compile-time
     * constants, so the compiler copies their values into any class that reads them; a class
     * compiled against an old value keeps that value until it is recompiled.
     */
    public static final int MAX_ITEMS = 4;
    /**
     * PRIORITY_NORMAL, MODE_TWO, RETRY_LIMIT2 and LEVEL_MEDIUM all hold 2. An int compared against
     * one of them matches all four, so the names cannot be told apart by value alone.
     */
    public static final int PRIORITY_NORMAL = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_TWO = 2;
    /**
     * LEVEL_WARN and MODE_THREE both hold 3, and LEVEL_HIGH, MODE_FOUR and MAX_ITEMS all hold 4. A
     * switch statement may not use two of these as case labels in the same switch, because
     * duplicate case values fail to compile.
     */
    public static final int LEVEL_WARN = 3;
    public static final int RETRY_LIMIT2 = 2;
    public static final int MODE_FOUR = 4;
    /**
     * PRIORITY_LOW, MODE_ONE and LEVEL_LOW all hold 1, in the same way that PRIORITY_NONE and
     * MODE_ZERO share 0.
     */
    public static final int PRIORITY_LOW = 1;
    /**
     * NO_VALUE holds -1, the same number used as the start value of lastShowTime, adIndex and the
     * four price-like doubles further down.
     */
    public static final int NO_VALUE = -1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int MODE_THREE = 3;
    public static final int PRIORITY_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_LOW = 1;
    /**
     * Each key is built by a StringDecoder.decode call when the class is initialized, not at
     * compile time. Because of that these static final Strings are not compile-time constants:
     * their values are not copied into other classes, and they cannot serve as case labels in a
     * switch on String. If decode throws, class initialization fails, and every later use of
     * ReportData in that class loader fails with NoClassDefFoundError.
     */
    public static final String KEY_ALPHA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Built the same way as KEY_ALPHA. The four keys are initialized in textual order during one
     * class initialization.
     */
    public static final String KEY_BETA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_DELTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Primitive fields with no initializer start at 0, 0.0, false or 0L. Object fields, including
     * the wrapper types Long, Boolean and Double, start at null.
     */
    private double baseRatio;
    private String caption;
    private String keyword;
    private String brandName;
    private String filename;
    /**
     * Long rather than long, so this field can be null, a fourth state beyond any number. Code
     * that unboxes it into a long while it is null throws NullPointerException.
     */
    private Long expireTime;
    private int displayMode;
    private long createTime;
    private String digest;
    private String alias;
    private String prefix;
    private String suffix;
    private boolean locked;
    private String topic;
    private String theme;
    private String locale;
    /**
     * Boolean, so it has three states: null, TRUE and FALSE. An if on the unboxed value throws
     * NullPointerException while it is still null.
     */
    private Boolean allowed;
    private String imageUrl;
    private String linkUrl;
    private boolean muted;
    /**
     * Double, so null can mean no price, apart from 0.0. Unboxing a null price throws
     * NullPointerException.
     */
    private Double price;
    private String packageName;
    private String appName;
    private String versionName;
    private String channel;
    private String country;
    private boolean cached;
    private long showTime;
    private String placementId;
    private String sourceId;
    /**
     * org.json's JSONObject does not override equals, so two JSONObject instances with the same
     * content still compare unequal through equals unless they are the same instance.
     */
    private JSONObject extras;
    private int width;
    private String buttonText;
    private String iconPath;
    private long clickTime;
    private int height;
    private String deepLink;
    private String trackingUrl;
    private String adType;
    private int orientation;
    private int slotCount;
    private String bodyText;
    private int maxShows;
    private int intervalSeconds;
    /**
     * Boolean, so it can be null in the same way as allowed and rewarded.
     */
    private Boolean closable;
    private String videoUrl;
    private String landingPage;
    private int sortOrder;
    private int weightValue;
    private String network;
    private String unitId;
    private String requestId;
    private String sessionId;
    private String campaignId;
    private String creativeId;
    private long loadTime;
    private String headerText;
    private long durationMillis;
    private String footerText;
    /**
     * Through the List interface, equals on two lists compares their elements one by one and in
     * order. ["a","b"] and ["b","a"] are unequal, and a null list is not the same as an empty
     * list.
     */
    private List<String> impressionUrls;
    private int retryLimit;
    private String currency;
    private String extraData;
    private int frequency;
    private String mimeType;
    private String rewardName;
    private int rewardAmount;
    private String userAgent;
    private boolean autoPlay;
    private int skipOffset;
    private boolean loaded;
    /**
     * The Deprecated annotation changes nothing at run time. The field is still stored and behaves
     * like the others.
     */
    @Deprecated
    private String legacyText;
    private String bundleId;
    /**
     * clickUrls follows the same List equality rules as impressionUrls.
     */
    private List<String> clickUrls;
    private String templateId;
    private boolean shown;
    private String callToAction;
    private double bidPrice;
    private String advertiser;
    /**
     * Boolean and nullable, like allowed and closable.
     */
    private Boolean rewarded;
    private long expireMillis;
    private String adMarkup;
    private long fetchTime;
    /**
     * Starts at -1L, not the default 0L, so a value of -1 shows that the field was not changed
     * after construction. A time read from System.currentTimeMillis on a correct clock is positive
     * and cannot collide with it.
     */
    private long lastShowTime = -1L;
    /**
     * minPrice, maxPrice, floorPrice and ecpm all start at -1.0. A price of 0.0 is then a real
     * value that can be told apart from the starting state. Code that sums or averages these must
     * skip the -1.0 values, or each unset field lowers the result by 1.
     */
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double floorPrice = -1.0;
    private double ecpm = -1.0;
    /**
     * The explicit 0 is the same as Java's default for int, so removing the initializer would not
     * change behaviour.
     */
    private int showCount = 0;
    /**
     * adIndex starts at -1, an index that no list or array position can have. Using it as an index
     * before it is set throws IndexOutOfBoundsException or ArrayIndexOutOfBoundsException.
     */
    private int adIndex = -1;
    /**
     * AdConfigManager.isSwitchOn() runs once for each new object, so each instance keeps the value
     * it had when that instance was created, and later changes to the switch do not reach existing
     * instances. Field initializers run only after Document's constructor returns, so code inside
     * Document's constructor that reads switchOn through an overridable method sees false.
     */
    private boolean switchOn = AdConfigManager.isSwitchOn();

    /**
     * Returns on the first difference, so later getters are called only if all earlier checks
     * passed. Each getter is called once on this and once on other at its step.
     */
    @Override
    public boolean equals(Object o) {
        // Wall-clock milliseconds at entry. Each exit subtracts this from a fresh reading. If the
        // system clock is set back during the call, the difference can be negative.
        long startTime=System.currentTimeMillis();
        // Identity shortcut: x.equals(x) is true without calling any getter, which keeps equals
        // reflexive even for values such as NaN.
        if (o == this) {
            // The exit timing step, repeated on every path. It computes elapsed milliseconds and
            // prints only when elapsed is larger than the fixed constant; otherwise nothing is
            // written. Because the decoded text is appended to a long with +, the output is the
            // number followed by that text.
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here before any getter can
        // throw. It is also false for objects of unrelated classes, so the cast below cannot fail.
        if (!(o instanceof ReportData)) {
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast is sound because of the instanceof test above. other can still be an instance
        // of a subclass of ReportData.
        ReportData other = (ReportData) o;
        // The call goes to other, with this as the argument, and runs before super.equals.
        // Document's comparison is therefore reached only for pairs that pass this test in that
        // direction; swapping receiver and argument changes which object's isOfType decides.
        if (!other.isOfType(this)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // super.equals receives o, the same reference passed in. Document's equality must hold
        // before any ReportData getter is compared.
        if (!super.equals(o)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Checks of this form use != and run before the equals-based checks, so a mismatch here
        // returns before any object equals is called. On primitives != compares values. If one of
        // these getters were changed to return a wrapper such as Long or Integer, != would compare
        // object references instead, and two separately boxed 1000 values would count as
        // different.
        if (getRatio() != other.getRatio()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // On primitive values the != checks are exact: two longs that differ by 1 make the objects
        // unequal, and no tolerance applies.
        if (getLastUpdate() != other.getLastUpdate()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getExpiresAt() != other.getExpiresAt()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The "2" in getRetries2 is part of the getter's name and separate from getRetries, which
        // is compared further down.
        if (getRetries2() != other.getRetries2()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPageCount() != other.getPageCount()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority4() != other.getPriority4()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare, unlike !=, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // For example, Double.compare(0.0, -0.0) returns 1, so the objects are unequal, while two
        // NaN weights compare as 0 and pass. This matches Double.equals, so hashing values derived
        // from these doubles agrees with this test.
        if (Double.compare(getWeight2(), other.getWeight2()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight3(), other.getWeight3()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getStartTime() is the object's own value and has no link to the local startTime used for
        // timing. The local only measures this call.
        if (getStartTime() != other.getStartTime()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastUpdated() != other.getLastUpdated()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each block declares its own local named elapsed, legal because each lives only inside
        // its if block. The last one, declared in method scope near the end, comes after all these
        // blocks have closed.
        if (getElapsed() != other.getElapsed()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset() != other.getOffset()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastUpdate2() != other.getLastUpdate2()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Uses the same Double.compare rule as the weights: NaN in both objects counts as equal,
        // and a sign difference on zero does not.
        if (Double.compare(getMaximumRatio(), other.getMaximumRatio()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getThreshold(), other.getThreshold()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDepth() != other.getDepth()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority3() != other.getPriority3()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastAccess() != other.getLastAccess()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFactor and getRating use the Double.compare rule, while getRatio near the top uses
        // !=. If getRatio returns a double, two NaN ratios make the objects unequal there, even
        // though two NaN factors would pass here.
        if (Double.compare(getFactor(), other.getFactor()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRating(), other.getRating()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetries() != other.getRetries()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit() != other.getLimit()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // On booleans, != is true exactly when one value is true and the other false. For example,
        // true versus false returns false here, and false versus false continues.
        if (isExpanded() != other.isExpanded()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled2() != other.isEnabled2()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compared with != like the other primitive getters, so two codes that differ by any
        // amount make the objects unequal.
        if (getEndpointUrlCode() != other.getEndpointUrlCode()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority5() != other.getPriority5()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount() != other.getRetryCount()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isActive3, isActive2 and isActive are separate getters, compared in that order. Changing
        // one does not affect the others.
        if (isActive3() != other.isActive3()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive2() != other.isActive2()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount() != other.getCount()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled3() != other.isEnabled3()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTier() != other.getTier()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getWeight is checked after getWeight2 and getWeight3. The order does not change the
        // result, only how many getters run before a mismatch stops the method.
        if (Double.compare(getWeight(), other.getWeight()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRating2(), other.getRating2()) != 0){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRevision() != other.getRevision()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority2() != other.getPriority2()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTag() != other.getTag()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPosition() != other.getPosition()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTotal is the last of the != checks. From the next block on, each value is read as
        // Object and compared null-safely.
        if (getTotal() != other.getTotal()){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Values are held as Object, so any primitive a getter returns is boxed here, and equality
        // goes to the runtime class's equals rather than !=.
        Object this$startMillis = getStartMillis();
        Object other$startMillis = other.getStartMillis();
        // Null-safe test. If this value is null, the check fails only when other's value is not
        // null. Otherwise this value's equals decides. For example, null against null passes; null
        // against "x" returns false; "x" against null calls "x".equals(null), which is false, so
        // it returns false.
        if (this$startMillis == null ? other$startMillis != null : !this$startMillis.equals(other$startMillis)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A boxed Double here follows Double.equals: NaN equals NaN, and 0.0 differs from -0.0. A
        // Double is never equal to an Integer or Long of the same number, because equals checks
        // the class first.
        Object this$score = getScore();
        Object other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$contentType = getContentType();
        Object other$contentType = other.getContentType();
        if (this$contentType == null ? other$contentType != null : !this$contentType.equals(other$contentType)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$favorite = getFavorite();
        Object other$favorite = other.getFavorite();
        if (this$favorite == null ? other$favorite != null : !this$favorite.equals(other$favorite)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$threshold2 = getThreshold2();
        Object other$threshold2 = other.getThreshold2();
        if (this$threshold2 == null ? other$threshold2 != null : !this$threshold2.equals(other$threshold2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$score2 = getScore2();
        Object other$score2 = other.getScore2();
        if (this$score2 == null ? other$score2 != null : !this$score2.equals(other$score2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The value is compared with equals and not by unboxing, so a null here is handled without
        // NullPointerException.
        Object this$enabled = getEnabled();
        Object other$enabled = other.getEnabled();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$headline = getHeadline();
        Object other$headline = other.getHeadline();
        if (this$headline == null ? other$headline != null : !this$headline.equals(other$headline)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$author = getAuthor();
        Object other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$token = getToken();
        Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$genre = getGenre();
        Object other$genre = other.getGenre();
        if (this$genre == null ? other$genre != null : !this$genre.equals(other$genre)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$note = getNote();
        Object other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$title2 = getTitle2();
        Object other$title2 = other.getTitle2();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$title4 = getTitle4();
        Object other$title4 = other.getTitle4();
        if (this$title4 == null ? other$title4 != null : !this$title4.equals(other$title4)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$slug = getSlug();
        Object other$slug = other.getSlug();
        if (this$slug == null ? other$slug != null : !this$slug.equals(other$slug)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$language = getLanguage();
        Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$zone = getZone();
        Object other$zone = other.getZone();
        if (this$zone == null ? other$zone != null : !this$zone.equals(other$zone)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$description = getDescription();
        Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$label = getLabel();
        Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // For collections, equality follows the runtime type's equals. A List compares elements in
        // order, while a Set ignores order, so the same elements in a different order can pass or
        // fail depending on which type the getter returns.
        Object this$tags = getTags();
        Object other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$subtitle2 = getSubtitle2();
        Object other$subtitle2 = other.getSubtitle2();
        if (this$subtitle2 == null ? other$subtitle2 != null : !this$subtitle2.equals(other$subtitle2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$description2 = getDescription2();
        Object other$description2 = other.getDescription2();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$notes = getNotes();
        Object other$notes = other.getNotes();
        if (this$notes == null ? other$notes != null : !this$notes.equals(other$notes)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$token2 = getToken2();
        Object other$token2 = other.getToken2();
        if (this$token2 == null ? other$token2 != null : !this$token2.equals(other$token2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$factor2 = getFactor2();
        Object other$factor2 = other.getFactor2();
        if (this$factor2 == null ? other$factor2 != null : !this$factor2.equals(other$factor2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$errorMessage = getErrorMessage();
        Object other$errorMessage = other.getErrorMessage();
        if (this$errorMessage == null ? other$errorMessage != null : !this$errorMessage.equals(other$errorMessage)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$iconUrl = getIconUrl();
        Object other$iconUrl = other.getIconUrl();
        if (this$iconUrl == null ? other$iconUrl != null : !this$iconUrl.equals(other$iconUrl)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$host = getHost();
        Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The locals are named this$mode and other$mode but hold getDetail() results. Only the
        // getter call decides what is compared.
        Object this$mode = getDetail();
        Object other$mode = other.getDetail();
        if (this$mode == null ? other$mode != null : !this$mode.equals(other$mode)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$region = getRegion();
        Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$checksum = getChecksum();
        Object other$checksum = other.getChecksum();
        if (this$checksum == null ? other$checksum != null : !this$checksum.equals(other$checksum)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$subtitle = getSubtitle();
        Object other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // equals is called on this object's value with other's value as the argument. If the two
        // values have different classes whose equals disagree, the direction decides the result.
        Object this$owner = getOwner();
        Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$endpoint = getEndpoint();
        Object other$endpoint = other.getEndpoint();
        if (this$endpoint == null ? other$endpoint != null : !this$endpoint.equals(other$endpoint)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$path = getPath();
        Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$title3 = getTitle3();
        Object other$title3 = other.getTitle3();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$author2 = getAuthor2();
        Object other$author2 = other.getAuthor2();
        if (this$author2 == null ? other$author2 != null : !this$author2.equals(other$author2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // If this getter returns a String, String.equals is case-sensitive and exact, so "Ad" and
        // "ad", or "ad" and "ad ", make the objects unequal.
        Object this$title = getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$groupName = getGroupName();
        Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$description3 = getDescription3();
        Object other$description3 = other.getDescription3();
        if (this$description3 == null ? other$description3 != null : !this$description3.equals(other$description3)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$message = getMessage();
        Object other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$label3 = getLabel3();
        Object other$label3 = other.getLabel3();
        if (this$label3 == null ? other$label3 != null : !this$label3.equals(other$label3)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$category = getCategory();
        Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$language2 = getLanguage2();
        Object other$language2 = other.getLanguage2();
        if (this$language2 == null ? other$language2 != null : !this$language2.equals(other$language2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$tag = getTag();
        Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$legacyId = getLegacyId();
        Object other$legacyId = other.getLegacyId();
        if (this$legacyId == null ? other$legacyId != null : !this$legacyId.equals(other$legacyId)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The locals named this$label5 and other$label5 hold getLabelText() values. The comparison
        // depends on that getter, not on the local names.
        Object this$label5 = getLabelText();
        Object other$label5 = other.getLabelText();
        if (this$label5 == null ? other$label5 != null : !this$label5.equals(other$label5)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The durationObject locals hold getPayloadJson() results. If that getter returns an
        // org.json JSONObject, equals on it compares identity, as noted at the extras field.
        Object this$durationObject = getPayloadJson();
        Object other$durationObject = other.getPayloadJson();
        if (this$durationObject == null ? other$durationObject != null : !this$durationObject.equals(other$durationObject)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$identifier = getIdentifier();
        Object other$identifier = other.getIdentifier();
        if (this$identifier == null ? other$identifier != null : !this$identifier.equals(other$identifier)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$parentName = getParentName();
        Object other$parentName = other.getParentName();
        if (this$parentName == null ? other$parentName != null : !this$parentName.equals(other$parentName)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The null-safe pattern continues unchanged. Inserting a new check anywhere in the chain
        // changes only which getters run before a mismatch, not the final true or false.
        Object this$name = getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // If this getter returns an enum, equals on enum constants is identity, which is exact
        // because each constant exists only once.
        Object this$status = getStatus();
        Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$tagList = getTagList();
        Object other$tagList = other.getTagList();
        if (this$tagList == null ? other$tagList != null : !this$tagList.equals(other$tagList)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$items = getItems();
        Object other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // If this getter returns an array, Object.equals on arrays compares references, so two
        // arrays with the same contents count as different.
        Object this$rawData = getRawData();
        Object other$rawData = other.getRawData();
        if (this$rawData == null ? other$rawData != null : !this$rawData.equals(other$rawData)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$path2 = getPath2();
        Object other$path2 = other.getPath2();
        if (this$path2 == null ? other$path2 != null : !this$path2.equals(other$path2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$publisher = getPublisher();
        Object other$publisher = other.getPublisher();
        if (this$publisher == null ? other$publisher != null : !this$publisher.equals(other$publisher)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$category2 = getCategory2();
        Object other$category2 = other.getCategory2();
        if (this$category2 == null ? other$category2 != null : !this$category2.equals(other$category2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$description4 = getDescription4();
        Object other$description4 = other.getDescription4();
        if (this$description4 == null ? other$description4 != null : !this$description4.equals(other$description4)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOwner2 is compared separately from getOwner above. Two objects must match on both to
        // be equal.
        Object this$owner2 = getOwner2();
        Object other$owner2 = other.getOwner2();
        if (this$owner2 == null ? other$owner2 != null : !this$owner2.equals(other$owner2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$summary = getSummary();
        Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The bounds value's own equals decides the result, whatever its class defines equality to
        // be.
        Object this$bounds = getBounds();
        Object other$bounds = other.getBounds();
        if (this$bounds == null ? other$bounds != null : !this$bounds.equals(other$bounds)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$label2 = getLabel2();
        Object other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCode is the last check in the chain. A new comparison added after it still runs
        // before the final true.
        Object this$code = getCode();
        Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)){
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716189927590L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only reached when every check above passed. The same timing step as on the early exits
        // runs once more before returning.
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716189927590L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only after identity failed and all type, super and getter checks matched, which
        // makes the result consistent with the identity shortcut for equal pairs.
        return true;
    }

}
