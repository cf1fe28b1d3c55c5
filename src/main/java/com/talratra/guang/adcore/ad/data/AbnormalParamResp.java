/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the response and
 * for each entry.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

import lombok.Data;

/**
 * 风险平台配置（服务端下发的 JSON）：这些平台的哪些广告 id、广告类型在多少 eCPM 以下不再加载
 */
@Data
public class AbnormalParamResp {

    private List<AbnormalParam> riskPlatforms;

    @Data
    public static class AbnormalParam {
        private String platform;
        private List<String> adIds;
        /** 含 -99 时不限广告类型 */
        private List<Integer> adPosTypes;
        private double ecpm;
        private boolean includeBid;
    }
}
