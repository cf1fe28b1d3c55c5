/*
 * A mutable bean of private fields with getters and setters, holding the current loader's details
 * for one shown ad.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一次展示的广告信息：广告类型与上报用的事件 ID、事件详情，以及广告位控制器填入的当前加载器信息。
 */
public class AdInfo2 {
    private AInfoAdSourceType sourceType;
    private String eventId;
    private String eventDetail;
    private String adKey;
    private int priority;
    private int adType;
    private String loaderClassName;
    private String adId;
    private String positionId;
    private boolean ready;
    private String errorCode;
    private Double price;

    /**
     * Both this getter and getAdSourceType return the same sourceType field, which setAdSourceType
     * sets.
     */
    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public AInfoAdSourceType getAdSourceType() {
        return sourceType;
    }

    public void setAdSourceType(AInfoAdSourceType adSourceType) {
        this.sourceType = adSourceType;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    /**
     * priority and adType default to 0 until they are set.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getLoaderClassName() {
        return loaderClassName;
    }

    public void setLoaderClassName(String loaderClassName) {
        this.loaderClassName = loaderClassName;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * false until setReady(true) is called.
     */
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * The error code is kept as text, not as a number.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    /** 当前加载器的出价（eCPM），未出价时为 null。 */
    public Double getPrice() {
        return price;
    }

    /**
     * Accepts null, which clears the price.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Formats with String.valueOf, so 1.5 gives "1.5" and 2.0 gives "2.0"; a null price yields
     * null rather than the text "null".
     */
    public String getPriceText() {
        return price == null ? null : String.valueOf(price);
    }
}
