/*
 * Listener that UserService.setConfig and addListener take; it receives the UserInfo or a failure
 * message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** 等待用户信息的监听：用户信息拉取成功或失败时回调。 */
public interface ServiceConfig {
    void onUserReady(UserInfo userInfo);

    void onUserFailed(String message);
}
