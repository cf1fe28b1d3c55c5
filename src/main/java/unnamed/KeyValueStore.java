/*
 * Keeps the user id and token in memory and in an MMKV instance from MmkvManager, reading MMKV
 * only while the in-memory copy is empty. The setters ignore empty values, so neither value can be
 * cleared through them. requestUserId and requestToken first ask the user service to refresh user
 * info and then answer with the stored value, whatever the refresh result. getStore opens a
 * separate MMKV instance whose ID is the given name with a process-based prefix that is computed
 * once.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

/**
 * 基础的键值存储类，主要用来存储一些比较关键的值
 *
 */
public class KeyValueStore {
    private String userId, token;

    private static final String spareKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private final MMKV store;

    public KeyValueStore() {
        store = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The instance is built once, under the JVM's class-initialisation lock, when InstanceHolder
     * is first used.
     */
    public static class InstanceHolder {
        private final static KeyValueStore instance = new KeyValueStore();

        private InstanceHolder() {
        }

        public static KeyValueStore getInstance() {
            return instance;
        }
    }

    public static KeyValueStore getInstance() {
        return InstanceHolder.getInstance();
    }

    // 组件回调后再把本地保存的值交给调用者
    public void requestUserId(BooleanCallback<String> callback) {
        ComponentManager.Companion.getInstance().getUserService().refreshUserInfo(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // The Boolean from refreshUserInfo is ignored; a failed refresh still yields the
                // stored id, which may be null.
                callback.onResult(getUserId());
            }
        });
    }

    public void requestToken(BooleanCallback<String> callback) {
        ComponentManager.Companion.getInstance().getUserService().refreshUserInfo(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                callback.onResult(getToken());
            }
        });
    }

    public void setToken(String token) {
        if (!TextUtils.isEmpty(token)){
            this.token = token;
            store.encode(tokenKey,token);
        }
    }

    public String getUserId() {
        // An empty field falls back to MMKV on each call until a non-empty value is found; after
        // that, the value comes from memory.
        if (TextUtils.isEmpty(userId)) {
            userId = store.decodeString(userIdKey);
        }

        return userId;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)){
            token = store.decodeString(tokenKey);
        }

        return token;
    }

    public void setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
            store.encode(userIdKey, userId);
        }
    }

    // 按当前进程名得出的 MMKV ID 前缀，首次使用时计算
    private static String processPrefix;

    public static MMKV getStore(String name) {
        // The elapsed time is printed only when it exceeds the fixed threshold used throughout
        // this class.
        long st = System.currentTimeMillis();
        initProcessPrefix();
        // When the process name lacks the marker, the prefix is empty and the MMKV ID is just
        // name.
        MMKV result = MMKV.mmkvWithID(processPrefix + name);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1716189928206L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static void initProcessPrefix() {
        long st = System.currentTimeMillis();
        if (processPrefix != null) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1716189928206L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Runs only while the prefix is null. A process name containing the marker goes
            // through replaceAll, which reads its first argument as a regular expression, and the
            // result gets a suffix appended. Any other name gives an empty prefix.
            String processName = ProcessUtils.getCurrentProcessName();
            if (processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String normalizedName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                processPrefix = normalizedName + StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - st;
                if (duration > 1716189928206L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                processPrefix = "";
                long duration = System.currentTimeMillis() - st;
                if (duration > 1716189928206L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }
}
