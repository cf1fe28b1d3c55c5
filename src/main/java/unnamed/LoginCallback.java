package unnamed;

/**
 * 登录流程的回调。
 */
public interface LoginCallback {
}
