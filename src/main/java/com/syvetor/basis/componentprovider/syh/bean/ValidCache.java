/*
 * Reads one AdLoader's ad id, uuid, ad type and ecpm once, at construction. It also defines the
 * price order that SyhService's sorted set relies on.
 */
package com.syvetor.basis.componentprovider.syh.bean;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位上一条已加载、未展示、未过期的广告缓存。按价格从高到低排序。
 */
public class ValidCache implements Comparable<ValidCache> {

    private final String adId;

    private final String cacheId;

    private final int cacheType;

    private final double ecpm;

    public ValidCache(AdLoader loader) {
        this.adId = loader.getAdId();
        this.cacheId = loader.getUuid();
        this.cacheType = loader.getAdType();
        this.ecpm = loader.getEcpm();
    }

    /** 广告源 id */
    public String getAdId() {
        return adId;
    }

    /** 这条缓存（加载器）的唯一标识 */
    public String getCacheId() {
        return cacheId;
    }

    /** 广告类型 */
    public int getCacheType() {
        return cacheType;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** 红包按这条缓存的价格判定 */
    public double getRedPackets() {
        return ecpm;
    }

    @Override
    public int compareTo(ValidCache other) {
        // The arguments are swapped so that a higher ecpm sorts first. For example, this at 8.0
        // against another at 5.0 gives -1. Ties fall back to cacheId, and String.valueOf turns a
        // null id into "null" so the comparison does not throw.
        int byPrice = Double.compare(other.ecpm, ecpm);
        return byPrice != 0 ? byPrice : String.valueOf(cacheId).compareTo(String.valueOf(other.cacheId));
    }
}
