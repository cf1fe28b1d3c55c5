/*
 * Serializable content configuration filled from JSON by fastjson, where JSONField maps server
 * keys onto differently named ad code fields. getChannelId turns the first entry of channelIds
 * into an int and falls back to 1090. getSessionId creates a request id on first use and caches
 * it, and setSessionId replaces it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportHelper2;
import unnamed.StringDecoder;

/**
 * 内容配置
 */

public class ContentConfig implements Serializable {

    /**
     * The JSON key, not the field name, is what binds. Renaming a field leaves the mapping intact,
     * but changing the name in the annotation breaks it.
     */
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    //章节中插feed
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    //章节前插feed
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;

    public String style;

    public String adPosId;

    public String contentPosId;

    public String stgId;

    public String contentPosName;

    public String platform;

    public String type;

    public String prdId;

    public String sourceId;

    public String promoteId;

    public String audienceId;

    /**
     * Only the first element is ever read, by getChannelId.
     */
    public List<String> channelIds;

    /**
     * Private and unannotated, so not bound from JSON; filled by setSessionId or generated on
     * demand.
     */
    private String mSessionId;

    /**
     * Examples: ["2001","5"] gives 2001. A null or empty list, a first entry of "", "abc", " 12"
     * or "99999999999" all give 1090.
     */
    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        if (channelIds == null || channelIds.isEmpty()) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1716189934310L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        String channelId = channelIds.get(0);
        if (TextUtils.isEmpty(channelId)) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1716189934310L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        int result;
        try {
            result = Integer.parseInt(channelId);
        } catch (Exception e) {
            result = 1090;
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934310L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // A null or empty id counts as unset, so after setSessionId(null) or setSessionId("") the
        // next call generates a fresh id.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportHelper2.createRequestId();
        }
        String sessionId = mSessionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934310L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        // Overwrites any cached or generated id without checks.
        mSessionId = sessionId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934310L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
