package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值配置（调试开关、设备号等），保存在应用的偏好文件里。
 */
public class Properties {
    private static final String FILE_NAME = "properties";
    private static final Properties INSTANCE = new Properties();

    private Properties() {
    }

    public static Properties getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ConfigProvider3.getInstance().getConfig().getApplicationContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
