/*
 * Acts on a downloaded app of the given type; the Silent variant skips the prompt.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 对已下载应用执行安装/打开（带提示或静默）
 */
public interface ApkActionHandler {
    void performAction(GdtApkType.Type type);

    void performActionSilent(GdtApkType.Type type);
}
