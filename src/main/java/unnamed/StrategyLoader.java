/*
 * Loads the preset ad strategy for the configured app id and turns it into an AdConfig5.
 * loadStrategies reads a bundled asset (in debug mode it can fall back to a file of the same name
 * in the external cache directory), parses it as a protobuf PresetStrategyData into AdPosition
 * entries, sets the enabled and forceShow flags, and reports the outcome through logLoadState. In
 * debug mode it then hands the result to a worker thread, where saveStrategies writes the
 * positions as JSON through StrategyCache, or deletes the cached file when there are none. Most
 * methods also time themselves and print the elapsed milliseconds when they pass a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 策略加载模块.
 */
public class StrategyLoader {

    /**
     * Appended to AppSdk.getConfigAppId() in loadStrategies to form the asset name that
     * readFileBytes opens.
     */
    public static final String cacheFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final boolean enabled = true;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the whole content of the named asset, or null when nothing could be opened. Only in
     * debug mode, and only when the asset is missing, does it try a file of that name under the
     * external cache directory; a missing file there is printed and also ends in null.
     */
    private byte[] readFileBytes(String fileName) {
        long startTime = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
            // ignore
        }
        if (AppSdk.isDebugMode() && inputStream == null) {
            try {
                // 开发模式读取缓存文件
                String filePath = AppSdk.getAppContext().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] bytes = null;
        if (inputStream != null) {
            // Copies the stream fully into memory, so an empty but existing source gives a
            // zero-length array rather than null.
            bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }
        // Same timing pattern as in the other methods: elapsed milliseconds since startTime,
        // printed to stdout only above the threshold.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927353L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    /**
     * Runs on a worker thread started by loadStrategies; config.positions may be null here, in
     * which case saveStrategies clears the cache instead of writing.
     */
    private void saveResult(AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        saveStrategies(config.positions);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927354L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one AdPosition per protobuf entry, in the same order, or null when the bytes fail to
     * parse or hold zero entries, so callers never get an empty list from here. For example, a
     * buffer with three entries gives a three-element list, while an invalid buffer is caught,
     * printed and gives null.
     */
    private List<AdConfig5.AdPosition> parseStrategies(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        List<AdConfig5.AdPosition> list = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData != null && presetStrategyData.getDataCount() != 0) {
            for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
                AdConfig5.AdPosition position = new AdConfig5.AdPosition();
                AdPresetStrategyProto.PersetStrategy presetStrategy = presetStrategyData.getData(i);
                position.config = ConfigConverter.toPositionConfig(presetStrategy.getAdConfig());
                position.adIds = presetStrategy.getAdPositionIdListList();
                // The debug dump of each position is handed to a worker thread instead of being
                // logged inside the parse loop.
                Runnable task = () -> {
                    long taskStartTime = System.currentTimeMillis();
                    Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                    long costTime2 = System.currentTimeMillis() - taskStartTime;
                    if (costTime2 > 1716189927354L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                ThreadUtils3.executeOnWorker(task);
                position.positionType = presetStrategy.getAdPositionType();
                PositionConfigBean config = position.config;
                // The type name is copied only when the converter produced a config; a null config
                // is kept as it is and the position is still added.
                if (config != null) {
                    config.setAdPositionTypeName(presetStrategy.getAdPositionTypeName());
                }
                list.add(position);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927353L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1716189927353L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A non-empty list is serialized to the cache file and the callback, called synchronously on
     * this same thread from writeCacheFile, logs whether the file exists afterwards. A null or
     * empty list deletes any earlier cache file, so a previous result does not outlive an empty
     * one.
     */
    @WorkerThread
    private void saveStrategies(List<AdConfig5.AdPosition> positions) {
        long startTime = System.currentTimeMillis();
        if (positions != null && positions.size() > 0) {
            StrategyCache.writeCache(positions, new ResultCallback<File>() { @Override public void onResult(File file) {
                long taskStartTime = System.currentTimeMillis();
                if (!file.exists()) {
                    Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                long costTime = System.currentTimeMillis() - taskStartTime;
                if (costTime > 1716189927354L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }});
        } else {
            StrategyCache.clearCache();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927353L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success logs at info level; failure logs at warn level and also chooses a toast text, which
     * is shown only in debug mode. fromServer only picks between the two failure texts and is
     * ignored on success.
     */
    public static void logLoadState(boolean fromServer, boolean success) {
        long startTime = System.currentTimeMillis();
        boolean isInfo;
        String s;
        String toastMsg = null;
        if (success) {
            isInfo = true;
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            isInfo = false;
            if (fromServer) {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                toastMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // A common prefix is added to every message, whichever branch produced it.
        s = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
        if (isInfo) {
            Logger.info(TAG, s);
        } else {
            Logger.warn(TAG, s);
        }
        if (AppSdk.isDebugMode() && !TextUtils.isEmpty(toastMsg)) {
            ToastUtils.showLong(toastMsg);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927353L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public AdConfig5 loadStrategies(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfig5 config = new AdConfig5();
        // 从本地读取广告策略数据
        byte[] bytes = readFileBytes(AppSdk.getConfigAppId() + cacheFileSuffix);
        // True exactly when readFileBytes returned at least one byte, whether from the asset or
        // from the debug fallback file.
        boolean fromServer = bytes != null && bytes.length > 0;
        List<AdConfig5.AdPosition> positions = null;
        if (fromServer) {
            positions = parseStrategies(bytes);
        }
        // enabled follows whether bytes were read, while forceShow and success follow whether
        // parsing gave a list. Bytes that are read but fail to parse therefore give enabled true,
        // forceShow false and null positions.
        config.positions = positions;
        config.enabled = fromServer;
        config.forceShow = positions != null;
        boolean success = positions != null;
        // Maps to three outcomes: nothing read gives (false, false), bytes read but no positions
        // gives (true, false), and parsed positions give (true, true).
        if (!success) {
            if (!fromServer) {
                logLoadState(false, false);
            } else {
                logLoadState(true, false);
            }
        } else {
            logLoadState(true, true);
        }
        // The save is asynchronous and may still be running after this method returns; the task
        // holds the same config object that is handed to the caller.
        if (AppSdk.isDebugMode()) {
            Runnable task = () -> saveResult(config);
            ThreadUtils3.executeOnWorker(task);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189927353L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Static-only helper that owns the JSON cache file in the external cache directory; the
     * private constructor prevents instances.
     */
    public static final class StrategyCache {

        private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Computed once when the class is first initialized, so it keeps the app id returned at
         * that moment for the rest of the process.
         */
        public static final String cacheFileName = AppSdk.getConfigAppId() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private StrategyCache() {
            // disable construct and subclass
        }

        private static File childFile(File p, String fileName) {
            long startTime = System.currentTimeMillis();
            File file = new File(p, fileName);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927353L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        public static void clearCache() {
            long startTime = System.currentTimeMillis();
            deleteCacheFile();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927353L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates the cache directory if it is missing, serializes the positions with fastjson,
         * writes the text to the cache file and then passes that file to the callback on the
         * calling thread.
         */
        private static void writeCacheFile(List<AdConfig5.AdPosition> positions, ResultCallback<File> resultCallback) {
            long startTime = System.currentTimeMillis();
            File dir = getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = childFile(dir, cacheFileName);
            String text = JSON.toJSONString(positions);
            FileIOUtils.writeFileFromString(file, text);
            resultCallback.onResult(file);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927353L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long startTime = System.currentTimeMillis();
            File dir = AppSdk.getAppContext().getExternalCacheDir();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927353L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dir;
        }

        /**
         * Deletes the file only when it exists and is writable; in every other case it is left
         * untouched and no error is raised.
         */
        private static void deleteCacheFile() {
            long startTime = System.currentTimeMillis();
            File dir = getCacheDir();
            File f = childFile(dir, cacheFileName);
            if (f.exists() && f.canWrite()) {
                f.delete();
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927353L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes raw List and ResultCallback types and forwards them unchecked, so callers must
         * pass AdPosition elements and a File callback.
         */
        public static void writeCache(List positions, ResultCallback resultCallback) {
            long startTime = System.currentTimeMillis();
            // 保存广告策略信息
            writeCacheFile(positions, resultCallback);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927353L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
