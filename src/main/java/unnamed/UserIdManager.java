/*
 * Gets a device query ID from Main and spreads it through the app. init checks the ad hint,
 * restores a saved ID, starts Main and requests an ID. onQueryId checks the result, retries once
 * after a failure, and passes a valid ID to applyUserId, which sets it as the device value. If
 * user info is not there yet, the ID waits in pendingUserId until flushPendingUserId runs;
 * fetchUserInfo then uploads it and storeUserInfo saves it to preferences. The ad listener and
 * AdReporter2 both receive the final outcome. context, retryCount and pendingUserId live on the
 * one shared instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

/**
 * 管理用户ID相关的操作
 * 1. 初始化SDK（Main.init）
 * 2. 设置配置（setConfig）
 * 3. getQueryID获取查询ID
 * 4. 获取用户信息并存储
 * 5. 通知结果
 */
public class UserIdManager {

    /**
     * volatile so that double-checked locking gives other threads a fully constructed instance.
     */
    private static volatile UserIdManager instance;
    private Context context;
    private String pendingUserId;
    /**
     * Counts invalid results over the life of the instance and is never reset, so only the first
     * invalid result ever triggers a retry.
     */
    private int retryCount = 0; // 重试计数

    public static UserIdManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads from both constructing one.
        if (instance == null) {
            synchronized (UserIdManager.class) {
                if (instance == null) {
                    instance = new UserIdManager();
                }
            }
        }
        UserIdManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化SDK
     * 1. 检查广告提示
     * 2. 初始化SDK（Main.init）
     * 3. 设置配置（setConfig）
     * 4. 获取查询ID（getQueryID）
     *
     * @param application  应用实例
     * @param sourceConfig 广告源配置
     */
    public void init(Application application, AdSourceConfig sourceConfig) {
        long startTime = System.currentTimeMillis();
        String adHint = sourceConfig.getAdHint();
        // An empty hint ends init early: the listener gets false with a null ID, a warning is
        // logged, context is not assigned and no query is requested.
        if (TextUtils.isEmpty(adHint)) {
            AdListener adListener = sourceConfig.getAdListener();
            if (adListener != null) {
                adListener.onResult(false, null);
            }
            Logger.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Later calls to requestQueryId, onQueryId and storeUserInfo read this context, so init
        // must first succeed with a non-empty hint.
        this.context = application;

        // 如果有保存的设备ID则使用
        PrefsStore prefsStore = new PrefsStore(
                application, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String savedUserId = prefsStore.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // A saved ID becomes the device value before Main starts, so it is already in place even
        // if the new query fails.
        if (!TextUtils.isEmpty(savedUserId)) {
            // 使用保存的设备ID
            AppSdk.putDeviceValue(savedUserId);
        }

        // Main is initialized before both setConfig calls and before the query request that
        // follows.
        Main.init(application, adHint);

        // 设置SDK配置
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestQueryId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求查询ID
     */
    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        // The result comes back through onQueryId, which may call this method again once for the
        // retry.
        Main.getQueryID(context, AppSdk.getConfigKey(), null, 1, this::onQueryId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理查询ID结果（未通过时重试一次）
     */
    private void onQueryId(String queryId) {
        long startTime = System.currentTimeMillis();
        // 验证查询ID：非空且不全为'0'
        boolean empty = TextUtils.isEmpty(queryId);
        boolean isValid = false;
        if (!empty) {
            // Only a non-empty ID containing a character other than '0' after trimming is valid.
            // Examples: "000" stays invalid, " 0a0 " is valid, and null or "" never enter the loop
            // and stay invalid.
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    isValid = true;
                    break;
                }
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + queryId);

        if (!isValid) {
            String errorMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            Logger.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errorMsg);

            // 调试模式下提示用户
            if (AppSdk.isDebugMode()) {
                if (DeviceInfo.isNetworkConnected(context)) {
                    // The toast appears only when debug mode is on and the network is connected.
                    ToastUtil2.showToastWithDuration(context, errorMsg, true);
                }
            }

            // 重试一次
            if (++retryCount <= 1) {
                requestQueryId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927737L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            applyUserId(queryId);
        }

        // The listener reads the stored ID after applyUserId may have replaced it, so on success
        // it gets the new ID; on failure it gets whatever ID was stored before.
        AdListener adListener = AppSdk.getConfig().getAdListener();
        if (adListener != null) {
            String currentUserId = AppSdk.getDeviceStore().getPassword();
            adListener.onResult(isValid, currentUserId);
        }

        // 上报结果
        AdReporter2.reportFlag(isValid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用用户ID（必要时获取用户信息）
     */
    private void applyUserId(String queryId) {
        long startTime = System.currentTimeMillis();
        String currentDeviceId = AppSdk.getDeviceStore().getPassword();
        // If the ID matches the stored one, the method only warns; nothing is uploaded or saved.
        if (!queryId.equals(currentDeviceId)) {
            // 更新设备ID
            AppSdk.putDeviceValue(queryId);
            // 检查用户信息是否已存储
            Object userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            // The device value has already been updated before this check. Without user info the
            // upload is deferred, and a newer ID arriving before the flush overwrites
            // pendingUserId, so only the latest one is uploaded.
            if (userInfo == null) {
                pendingUserId = queryId;
                Logger.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927737L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 获取用户信息
            fetchUserInfo(queryId);
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从API获取用户信息并存储
     */
    private void fetchUserInfo(String queryId) {
        long startTime = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        // Success saves the ID; an error is only logged with its network response, so a failed
        // upload is neither retried here nor saved to preferences.
        userService.uploadJson(queryId,
                response -> {
                    // 存储用户信息
                    storeUserInfo(queryId, response);
                },
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error.networkResponse);
                    long errorElapsed = System.currentTimeMillis() - errorStartTime;
                    if (errorElapsed > 1716189927737L) {
                        System.out.println(errorElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 存储用户信息，值为 queryId
     */
    private void storeUserInfo(String queryId, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The response body is not used; only queryId is written, under a fixed decoded key.
        PrefsStore prefsStore = new PrefsStore(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        prefsStore.saveString(StringDecoder.decode(new byte[]{},
                new byte[]{}), queryId);
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理待处理的用户ID（当用户信息可用时）
     */
    public void flushPendingUserId() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchUserInfo(pendingUserId);
            // Cleared right after the upload starts and not restored if the upload fails, so later
            // calls do nothing until applyUserId defers another ID.
            pendingUserId = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927737L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
