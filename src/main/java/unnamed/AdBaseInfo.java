/*
 * Holds the descriptive data for one ad position in eleven private fields, ten strings and one int
 * priority. Each field is reached only through a public getter and setter that read or write it
 * directly with no validation, so null, empty and repeated values are all stored as given. Every
 * accessor is wrapped in the same timing block. That block reads System.currentTimeMillis before
 * and after its work and prints the elapsed value only when it exceeds a fixed threshold. The
 * class is abstract, so instances come from subclasses, and nothing here links the fields to each
 * other or requires a call order.
 */
package unnamed;

public abstract class AdBaseInfo {
    private String positionId;
    private String platformName;
    private String productName;
    private String slotCode;
    /**
     * The only non-string field. It reads 0 until setPriority is called, and any int, including a
     * negative one, is kept unchanged.
     */
    private int priority;
    /**
     * Kept as plain text; nothing in this class loads or checks a class by this name.
     */
    private String loaderClassName;
    private String adId;
    private String adType;
    private String appId;
    private String targetUrl;
    private String sdkVersion;

    public void setPositionId(String positionId) {
        // The two clock reads bracket the assignment, so the measured span covers only this store.
        // Because currentTimeMillis follows the wall clock, a backward clock adjustment can make
        // the difference negative, which simply fails the threshold test.
        long start5 = System.currentTimeMillis();

        // Null is accepted and replaces any earlier value; getPositionId later returns exactly
        // this reference.
        this.positionId = positionId;

        long end5 = System.currentTimeMillis() - start5;
        // Output happens only when the elapsed milliseconds exceed this threshold.
        // IIi1Ill.li1llI1ll is evaluated only inside the branch, so the normal path never calls
        // it.
        if (end5 > 1716189927588L) {
            System.out.println(end5
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long start6 = System.currentTimeMillis();

        // In every getter the end time is taken before the field is read, so the measured span
        // holds no work and the returned value does not depend on whether anything prints.
        long end6 = System.currentTimeMillis() - start6;
        if (end6 > 1716189927588L) {
            System.out.println(end6
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Returns null if setAdId has not been called on this instance.
        return adId;
    }

    public void setAdId(String adId) {
        long start7 = System.currentTimeMillis();

        // Unlike the getters, the store sits between the two clock reads, so it is part of the
        // timed span.
        this.adId = adId;
        long end7 = System.currentTimeMillis() - start7;
        if (end7 > 1716189927588L) {
            System.out.println(end7
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppId(String appId) {
        long start8 = System.currentTimeMillis();

        // Overwrites any earlier appId; calling it twice keeps only the second value.
        this.appId = appId;

        long end8 = System.currentTimeMillis() - start8;
        if (end8 > 1716189927588L) {
            System.out.println(end8
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdType() {
        long start9 = System.currentTimeMillis();

        long end9 = System.currentTimeMillis() - start9;
        if (end9 > 1716189927588L) {
            System.out.println(end9
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Returns null until setAdType has stored a value.
        return adType;
    }

    public String getTargetUrl() {
        long start10 = System.currentTimeMillis();

        long end10 = System.currentTimeMillis() - start10;
        if (end10 > 1716189927588L) {
            System.out.println(end10
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return targetUrl;
    }

    public void setPriority(int priority) {
        long start11 = System.currentTimeMillis();

        // Stored as is: setPriority(-5) followed by getPriority() yields -5.
        this.priority = priority;

        long end11 = System.currentTimeMillis() - start11;
        if (end11 > 1716189927588L) {
            System.out.println(end11
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getLoaderClassName() {
        long start12 = System.currentTimeMillis();

        long end12 = System.currentTimeMillis() - start12;
        if (end12 > 1716189927588L) {
            System.out.println(end12
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loaderClassName;
    }

    public String getAppId() {
        long start13 = System.currentTimeMillis();

        long end13 = System.currentTimeMillis() - start13;
        if (end13 > 1716189927588L) {
            System.out.println(end13
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public void setLoaderClassName(String loaderClassName) {
        long start14 = System.currentTimeMillis();

        // Accepts any string, including one that names no existing class; nothing here checks it.
        this.loaderClassName = loaderClassName;

        long end14 = System.currentTimeMillis() - start14;
        if (end14 > 1716189927588L) {
            System.out.println(end14
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long start15 = System.currentTimeMillis();

        long end15 = System.currentTimeMillis() - start15;
        if (end15 > 1716189927588L) {
            System.out.println(end15
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Returns the default 0 if setPriority was never called.
        return priority;
    }

    public void setAdType(String adType) {
        long start16 = System.currentTimeMillis();

        this.adType = adType;

        long end16 = System.currentTimeMillis() - start16;
        if (end16 > 1716189927588L) {
            System.out.println(end16
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotCode(String slotCode) {
        long start17 = System.currentTimeMillis();

        // Stores the reference as passed; no trimming or normalising takes place.
        this.slotCode = slotCode;

        long end17 = System.currentTimeMillis() - start17;
        if (end17 > 1716189927588L) {
            System.out.println(end17
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setSdkVersion(String sdkVersion) {
        long start18 = System.currentTimeMillis();

        this.sdkVersion = sdkVersion;

        long end18 = System.currentTimeMillis() - start18;
        if (end18 > 1716189927588L) {
            System.out.println(end18
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getSdkVersion() {
        long start19 = System.currentTimeMillis();

        long end19 = System.currentTimeMillis() - start19;
        if (end19 > 1716189927588L) {
            System.out.println(end19
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Returns exactly what setSdkVersion last stored, or null if it was never called.
        return sdkVersion;
    }

    public void setTargetUrl(String targetUrl) {
        long start20 = System.currentTimeMillis();

        this.targetUrl = targetUrl;

        long end20 = System.currentTimeMillis() - start20;
        if (end20 > 1716189927588L) {
            System.out.println(end20
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionId() {
        long start21 = System.currentTimeMillis();

        long end21 = System.currentTimeMillis() - start21;
        if (end21 > 1716189927588L) {
            System.out.println(end21
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // The timing block above has already finished, so this read happens outside the measured
        // span.
        return positionId;
    }

    public String getPlatformName() {
        long start22 = System.currentTimeMillis();

        long end22 = System.currentTimeMillis() - start22;
        if (end22 > 1716189927588L) {
            System.out.println(end22
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return platformName;
    }

    public String getSlotCode() {
        long start23 = System.currentTimeMillis();

        long end23 = System.currentTimeMillis() - start23;
        if (end23 > 1716189927588L) {
            System.out.println(end23
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return slotCode;
    }

    public void setProductName(String productName) {
        long start24 = System.currentTimeMillis();

        // Null or empty values are stored the same way as any other string.
        this.productName = productName;

        long end24 = System.currentTimeMillis() - start24;
        if (end24 > 1716189927588L) {
            System.out.println(end24
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getProductName() {
        long start25 = System.currentTimeMillis();

        long end25 = System.currentTimeMillis() - start25;
        if (end25 > 1716189927588L) {
            System.out.println(end25
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // Returns null until setProductName has been called.
        return productName;
    }

    public void setPlatformName(String platformName) {
        long start26 = System.currentTimeMillis();

        // Last setter in the class; like the others it returns nothing and performs no check
        // before the store.
        this.platformName = platformName;

        long end26 = System.currentTimeMillis() - start26;
        if (end26 > 1716189927588L) {
            System.out.println(end26
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
