package com.talratra.guang.adsource.gdtsource.apk;

/**
 * What the GDT app dialog offers for a downloaded app.
 */
public class GdtApkType {
    public enum Type {
        NO_APP, INSTALL, OPEN
    }
}
