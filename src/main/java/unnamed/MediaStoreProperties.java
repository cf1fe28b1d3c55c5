/*
 * A singleton key-value store backed by a properties file in the app's files directory. The file
 * is read lazily on the first get or put, and every put rewrites the whole file. Both public
 * methods are synchronized, which also guards the lazy load.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** 调试用的键值配置：存放在应用文件目录下的属性文件里。 */
public class MediaStoreProperties {
    private static final MediaStoreProperties INSTANCE = new MediaStoreProperties();
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Properties properties = new Properties();
    private boolean loaded;

    public static MediaStoreProperties getInstance() {
        return INSTANCE;
    }

    private File file() {
        return new File(AppHelper2.getApplication().getFilesDir(), FILE_NAME + ".properties");
    }

    private void load() {
        if (loaded) {
            return;
        }
        // loaded is set before reading, so a missing or unreadable file is not retried and the
        // store starts empty.
        loaded = true;
        File file = file();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException ignored) {
                // an unreadable file counts as empty
            }
        }
    }

    public synchronized String get(String key, String defaultValue) {
        load();
        return properties.getProperty(key, defaultValue);
    }

    public synchronized void put(String key, String value) {
        load();
        properties.setProperty(key, value);
        // If the write fails, the new value lives only in memory and is lost when the process
        // ends.
        try (OutputStream out = new FileOutputStream(file())) {
            properties.store(out, null);
        } catch (IOException ignored) {
            // kept in memory when the file cannot be written
        }
    }
}
