/*
 * A serializable set of four lists: high-eCPM pool entries for the success and error cases, plus
 * fallback pool entries of each kind reused from BottomAdPoolConfig.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 高价广告池配置：缓存成功/失败两组广告池及兜底广告池
 */
public class HighEcpmPositionConfigBean implements Serializable {

    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    /**
     * These keep the fixed isSuccess of the BottomAdPoolConfig classes, unlike the items above.
     */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 高价广告池：最少缓存个数与重试间隔（从 minDuration 分 stepCount 步增到 maxDuration）
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        /** 竞价底价：低于它的加载器不进高价池 */
        public Double bidLimitEcpm;
        /** 配置拉取失败时的原因 */
        public String errorMsg;

        /**
         * Here success depends on errorMsg being null, so an entry in poolConfigs that carries an
         * errorMsg still reports false.
         */
        public boolean isSuccess() {
            return errorMsg == null;
        }
    }
}
