/*
 * Bridge interface whose callbacks report a success flag, a code, a message and a JSON object;
 * addScopedCallback also takes a scope string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 验证码模块：是否已有保存的值、剩余秒数、请求验证码。
 */
public interface RegistrySourceC extends BaseBridge {
    boolean isEnabled();

    long getLimit();

    void addCallback(String title, ServiceCallback callback);

    void addScopedCallback(String title, String scope, ServiceCallback callback);

    String getLabel();

    interface ServiceCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
