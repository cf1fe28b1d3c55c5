/*
 * Holds the mutable description of one ad placement as plain fields (unit and slot ids, eCPM,
 * code, title, source name, AdSourceType, an active flag, a nullable enabled flag and a count),
 * read and written through getters and setters. Every accessor wraps its single field read or
 * write in the same timing block: it takes System.currentTimeMillis() before, computes the elapsed
 * milliseconds after, and prints only when that value exceeds a fixed long constant. No accessor
 * checks or transforms its argument, so null strings, a null enabled flag and any double or int
 * are stored exactly as given.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdInfo3 {
    /**
     * Status codes grouped as interface constants: SUCCESS is 1, FAILURE is -1 and NONE is 0, so
     * success and failure differ by sign and 0 means neither.
     */
    public interface ResultCode {
        int SUCCESS = 1;
        int FAILURE = -1;
        int NONE = 0;
    }

    /**
     * Both identifiers start as null and change only through setAdUnitId and setSlotId.
     */
    private String adUnitId;
    private String slotId;

    /**
     * Defaults to 0.0 until setEcpm is called; there is no range check, so negative or NaN values
     * are kept as given.
     */
    private double ecpm;

    /**
     * Null until setCode is called.
     */
    private String code;

    /**
     * 广告名
     */
    private String title;

    /**
     * 是否激活
     */
    private boolean active = true;

    /**
     * 当前广告位配置启用状态
     */
    private Boolean enabled;

    /**
     * 广告平台
     */
    private String sourceName;


    /**
     * 广告枚举类型
     */
    private AdSourceType adSourceType;

    /**
     * Holds whatever value was last passed to setCount, 0 initially; nothing in this class
     * increments it.
     */
    private int count;

    private int retryCount = 0;

    /**
     * Replaces the stored AdSourceType reference, including with null.
     */
    public void setAdSourceType(AdSourceType adSourceType) {
        long sysTime = System.currentTimeMillis();
        this.adSourceType = adSourceType;
        // The elapsed time covers only the one assignment between the two clock reads; when it
        // exceeds the constant, the printed line is that number followed by the string returned by
        // IIi1Ill.li1llI1ll.
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the boxed Boolean, which is null until setEnabled is called, so unboxing the result
     * straight into a primitive boolean would throw a NullPointerException before configuration.
     */
    public Boolean getEnabled() {
        long sysTime = System.currentTimeMillis();
        // Reads the field into a local first, so the returned value is the one captured before the
        // timing check runs.
        Boolean enabled = this.enabled;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * active starts as true, so a placement counts as active until this is called with false.
     */
    public void setActive(boolean active) {
        long sysTime = System.currentTimeMillis();
        this.active = active;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long sysTime = System.currentTimeMillis();
        this.title = title;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns 0.0 when setEcpm has never been called, since the primitive field cannot be null.
     */
    public double getEcpm() {
        long sysTime = System.currentTimeMillis();
        double ecpm = this.ecpm;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        long sysTime = System.currentTimeMillis();
        this.ecpm = ecpm;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setSourceName is called.
     */
    public String getSourceName() {
        long sysTime = System.currentTimeMillis();
        String sourceName = this.sourceName;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public String getAdUnitId() {
        long sysTime = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Overwrites rather than adds, so counting is up to the caller: getCount() returning 2
     * followed by setCount(3) leaves 3.
     */
    public void setCount(int count) {
        long sysTime = System.currentTimeMillis();
        this.count = count;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    public AdSourceType getAdSourceType() {
        long sysTime = System.currentTimeMillis();
        AdSourceType adSourceType = this.adSourceType;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    public void setSourceName(String sourceName) {
        long sysTime = System.currentTimeMillis();
        this.sourceName = sourceName;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotId(String slotId) {
        long sysTime = System.currentTimeMillis();
        this.slotId = slotId;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the primitive flag, which is never null and is true unless setActive(false) was
     * called.
     */
    public boolean getActive() {
        long sysTime = System.currentTimeMillis();
        boolean active = this.active;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Accepts null, which puts the flag back into the unset state that getEnabled reports as null.
     */
    public void setEnabled(Boolean enabled) {
        long sysTime = System.currentTimeMillis();
        this.enabled = enabled;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the last value given to setCount, or 0.
     */
    public int getCount() {
        long sysTime = System.currentTimeMillis();
        int count = this.count;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return count;
    }
    public String getSlotId() {
        long sysTime = System.currentTimeMillis();
        String slotId = this.slotId;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public String getTitle() {
        long sysTime = System.currentTimeMillis();
        String title = this.title;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setAdUnitId(String adUnitId) {
        long sysTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getCode() {
        long sysTime = System.currentTimeMillis();
        String code = this.code;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setCode(String code) {
        long sysTime = System.currentTimeMillis();
        this.code = code;
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927356L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
