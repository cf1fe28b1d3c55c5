package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 调试用的键值：存成一个 properties 文件，放在应用的下载目录里
 */
public class MediaStoreProperties {
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Properties properties = new Properties();
    private final File file;

    public static MediaStoreProperties getInstance() {
        return Holder.INSTANCE;
    }

    private MediaStoreProperties() {
        Context context = AppHelper2.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        file = new File(dir != null ? dir : context.getFilesDir(), AppConfig3.APP_FOLDER + FILE_NAME);
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized String get(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class Holder {
        private static final MediaStoreProperties INSTANCE = new MediaStoreProperties();
    }
}
