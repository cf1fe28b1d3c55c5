/*
 * Eager singleton whose only action logs a warning; it keeps no state, so repeated calls simply
 * log again.
 */
package unnamed;

/**
 * 配置要求启动处理而用户尚未同意隐私协议时，记下此次被拦下
 */
public class PrivacyGuard {

    private static final PrivacyGuard INSTANCE = new PrivacyGuard();

    public static PrivacyGuard getInstance() {
        return INSTANCE;
    }

    public void onPrivacyNotAccepted() {
        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
