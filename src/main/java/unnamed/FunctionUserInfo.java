package unnamed;

/**
 * 用户信息功能。
 */
public interface FunctionUserInfo {
}
