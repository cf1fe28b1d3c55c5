package unnamed;

/**
 * 用户信息模块。
 */
public interface UserModule extends BaseBridge, FunctionUserInfo {
}
