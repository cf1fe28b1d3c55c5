/*
 * Success delivers an AppConfig2 and errors arrive as a plain string; both methods are abstract.
 */
package unnamed;

/** 账号绑定信息的回调。 */
public interface ConfigCallback3 {
    void onSuccess(AppConfig2 info);

    void onError(String s);
}
