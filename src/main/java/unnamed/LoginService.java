/*
 * Two login entry points, each reporting its outcome to an AuthCallback.
 */
package unnamed;

import android.content.Context;

/** 登录：手机号与一键（微信）登录。 */
public interface LoginService {
    void loginByPhone(Context context, AuthCallback authCallback);

    void loginOneKey(Context context, AuthCallback callback);
}
