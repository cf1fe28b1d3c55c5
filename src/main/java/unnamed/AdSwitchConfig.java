/*
 * Reads the switch mode from the cached source config on every call and reports whether it equals
 * 1, 2, 3 or 4.
 */
package unnamed;

/**
 * 广告开关的档位（AdConfigManager 缓存的开关配置的 mode）
 */
public final class AdSwitchConfig {

    private static int mode() {
        AdConfig7 config = PositionCache.getSourceConfigs();
        // A missing config or switch section reads as mode 0, so every level check then returns
        // false.
        return config != null && config.switchConfig != null ? config.switchConfig.mode : 0;
    }

    public static boolean isFirstLevel() {
        return mode() == 1;
    }

    public static boolean isSecondLevel() {
        return mode() == 2;
    }

    public static boolean isThirdLevel() {
        return mode() == 3;
    }

    public static boolean isFourthLevel() {
        return mode() == 4;
    }
}
