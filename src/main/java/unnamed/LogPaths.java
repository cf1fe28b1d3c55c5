/*
 * A single constant path to app.log in the app's private files directory, fixed when the class
 * loads.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 日志文件路径：应用私有目录下的日志文件
 */
public class LogPaths {
    public static final String packageRoot = Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "app.log";
}
