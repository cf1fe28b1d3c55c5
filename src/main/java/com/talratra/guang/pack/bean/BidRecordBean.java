package com.talratra.guang.pack.bean;

/**
 * The last bid recorded for an ad position: who bid, at what ecpm, when, and whether it was shown.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String adType;
    public String sourceId;
    public int positionId;
    public double ecpm;
    public String sourceType;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String adType, String sourceId, int positionId, double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adType = adType;
        this.sourceId = sourceId;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
