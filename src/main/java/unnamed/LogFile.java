/*
 * Appends text lines to a per-name log file in a files directory that FileUtils3 resolves
 * (external, or internal storage), and does the file work on the ThreadUtils IO pool. appendLog
 * only schedules the task. The background task gets the Application through ModuleManager, builds
 * the path from the stored name, deletes the file if it has grown past the size cap, and then
 * appends the line. Failures and cancellation are not reported back to the caller.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFile {

    private static final String DEFAULT_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * 256 * 1024 * 1024 is 268,435,456 bytes; the int product stays below Integer.MAX_VALUE before
     * it is widened to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private final String name;

    public LogFile(@Nullable String name) {
        // A null or empty name falls back to a fixed default, so every instance has a file name.
        if (TextUtils.isEmpty(name)) {
            this.name = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            this.name = name;
        }
    }

    public void appendLog(String log) {
        long l = System.currentTimeMillis();
        // Returns before the write happens, so the caller cannot tell whether or when the line
        // reached the file.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long l = System.currentTimeMillis();
                final Application application = ModuleManager.getModule(AppConfig.class).getApplication();
                // Without an Application there is no files directory to resolve, so the line is
                // dropped.
                if (application == null) {
                    long acc = (System.currentTimeMillis() - l);
                    if (acc > 1716189928211L) {
						System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return null;
                }
                File file = new File(FileUtils3.getExternalFilesDirOrInternal(application, StringDecoder.decode(new byte[] {}, new byte[] {})), LogFile.getName(LogFile.this));
                long size = FileUtils3.getSize(file);
                // Drop the file once it grows past the size limit, then keep appending
                if (file.exists() && size > MAX_FILE_SIZE) {
                    FileUtils3.deleteFile(file.getPath());
                }
                // The true flag appends, and the added newline keeps one entry per line.
                FileIOUtils.writeFileFromString(file, log + "\n", true);
                long acc = (System.currentTimeMillis() - l);
                if (acc > 1716189928211L) {
					System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long l = System.currentTimeMillis();
                long acc = (System.currentTimeMillis() - l);
                if (acc > 1716189928211L) {
					System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onCancel() {
                long l = System.currentTimeMillis();
                long acc = (System.currentTimeMillis() - l);
                if (acc > 1716189928211L) {
					System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long l = System.currentTimeMillis();
                long acc = (System.currentTimeMillis() - l);
                if (acc > 1716189928211L) {
					System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189928212L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * A static accessor that takes the instance explicitly; the background task calls it with
     * LogFile.this.
     */
    public static String getName(LogFile this_) {
        long l = System.currentTimeMillis();
        String ret = this_.name;
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189928212L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }
}
