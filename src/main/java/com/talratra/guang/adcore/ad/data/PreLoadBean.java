/*
 * Plain data holder for the startup preload settings: a load queue size and the ad position id
 * pairs to preload.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 启动预加载的配置：要预加载的广告位与加载队列长度（服务端下发的 JSON）
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
