/*
 * Three argument-free hooks: check started, permission granted, permission denied.
 */
package unnamed;

/** 主业务服务检查权限的结果回调。 */
public interface PermissionCallback {
    void onStart();

    void onGranted();

    void onDenied();
}
