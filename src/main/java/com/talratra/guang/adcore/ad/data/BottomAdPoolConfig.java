/*
 * A serializable holder of two lists of fallback pool entries, one for the success case and one
 * for the error case. Both entry types extend PositionConfigBean, so each carries a full position
 * config. isSuccess tells them apart by class alone, whatever errorMsg holds.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 兜底广告池配置
 */
public class BottomAdPoolConfig implements Serializable {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /**
     * Abstract, so every entry is one of the two subclasses below, and each answers isSuccess with
     * a constant.
     */
    public abstract static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        public abstract boolean isSuccess();
    }

    /**
     * 广告位缓存成功时的广告池
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * Found only on success entries; it is 0 when the config does not set it.
         */
        public int minCacheAdCount;

        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    /**
     * 广告位配置拉取失败时的广告池
     */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
