package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的账号配置（服务端下发，JSON 解析）
 */
public class AdSourceIDConfig {

    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", bidType=" + bidType + "}";
    }
}
