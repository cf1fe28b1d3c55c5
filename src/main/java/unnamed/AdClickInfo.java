/*
 * Holds one ad click: the ad id, the clicked app's package name and the click time. Gson maps the
 * last two to the keys adAppPackageName and clickTime, and adId, having no annotation, keeps its
 * field name. isClickExpired compares the stored time with the current clock. Every accessor and
 * toString wraps its work in a wall-clock timing check that prints only when the elapsed time
 * exceeds a fixed threshold.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 广告点击信息
 */
public class AdClickInfo {

    /**
     * 广告Id
     */
    private String adId;

    /**
     * 被点击的App包名
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * 广告点击时间
     */
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * 广告是否过期
     * 广告点击三天后过期
     */
    public boolean isClickExpired() {
        // startTime feeds only the timing check; the expiry test reads the clock again into
        // currentTimeTs, and clickTime must be epoch milliseconds for the subtraction to hold.
        long startTime = System.currentTimeMillis();
        // 259200000 ms is 3 × 24 × 3600 × 1000, three days. A click exactly 72 hours old counts as
        // expired because the test uses >=. A clickTime of 0, never set, is always expired, and a
        // future clickTime gives a negative difference and is not expired.
        long currentTimeTs = System.currentTimeMillis();

        // 如果当前时间与广告点击时间相差三天及以上，说明广告超时了
        boolean expired = (currentTimeTs - clickTime) >= 259200000L;
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        // The threshold is compared with this method's own elapsed time; when exceeded, the
        // elapsed value plus a decoded suffix goes to standard output, and the return value is
        // unaffected.
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String adId = this.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String adAppPackageName = this.adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAppPackageName;
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the adAppPackageName field, the one serialized as adAppPackageName.
     */
    public void setAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Includes the package name and click time but not adId; the package name is followed by a
        // quote and the text closes with a brace.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + "'"
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + clickTime + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927495L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
