package com.talratra.guang.adcore.ad.loader;

/**
 * 内置的广告源：源名与源码值（按声明次序）
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    public int getTargetCode() {
        return ordinal() + 1;
    }

    public String getTargetName() {
        return name();
    }
}
