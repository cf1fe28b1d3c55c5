package com.talratra.guang.adcore.ad.loader.config;

/**
 * 商品 id 到广告位 id 的对应（服务端下发或随包的 JSON）
 */
public class AdProdID2PosAdIDBean {

    public String productID;
    public String positionId;
}
