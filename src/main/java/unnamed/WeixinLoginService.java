/*
 * Starts a WeChat login for the given source; callback may be null, as its annotation allows.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** 微信登录。 */
public interface WeixinLoginService {
    void loginWeixin(String from, Context context, @Nullable LoginCallback callback);
}
