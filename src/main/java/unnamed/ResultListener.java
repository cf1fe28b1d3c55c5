/*
 * Three independent hooks: user info, a WeChat SDK BaseResp, and an Entry.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** 微信登录的结果：用户信息、微信回调响应、登录结果条目。 */
public interface ResultListener {
    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);

    void onEntry(Entry entry);
}
