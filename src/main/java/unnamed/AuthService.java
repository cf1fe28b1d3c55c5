package unnamed;

import android.content.Context;

/**
 * 微信授权模块：登录并把结果交给监听。
 */
public interface AuthService extends BaseBridge {
    void addListener(ResultListener listener);

    void login(Context context, int tempFrom, ResultListener listener);
}
