/*
 * Every callback gets a context map, and only onFailure adds a code and message. There are no
 * defaults, so implementers supply all ten.
 */
package unnamed;

import java.util.Map;

/**
 * 任务生命周期监听
 */
public interface EventListener2 {
    void onStart(Map<String, Object> context);

    void onResume(Map<String, Object> context);

    void onFailure(int code, String message, Map<String, Object> context);

    void onPause(Map<String, Object> context);

    void onStop(Map<String, Object> context);

    void onDestroy(Map<String, Object> context);

    void onFinish(Map<String, Object> context);

    void onRetry(Map<String, Object> context);

    void onSuccess(Map<String, Object> context);

    void onCancel(Map<String, Object> context);
}
