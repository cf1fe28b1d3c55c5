package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 微信授权回调：登录代理把微信响应与登录结果交给登记的监听。 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginProxyTest {

    @Test
    public void wechatAuthResponseAndLoginResultReachTheRegisteredListener() {
        List<Object> received = new ArrayList<>();
        WxLoginProxy proxy = new WxLoginProxy();
        proxy.setDelegate(new ResultListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                received.add(userInfo);
            }

            @Override
            public void onResp(BaseResp resp) {
                received.add(resp);
            }

            @Override
            public void onEntry(Entry entry) {
                received.add(entry);
            }
        });

        // 微信授权响应（SendAuth 类型），用户取消
        BaseResp cancelled = new BaseResp() {
            @Override
            public int getType() {
                return ConstantsAPI.COMMAND_SENDAUTH;
            }

            @Override
            public boolean checkArgs() {
                return true;
            }
        };
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        proxy.onResp(cancelled);
        Entry failed = new Entry();
        failed.setLevel(-1);
        proxy.onEntry(failed);

        assertEquals(2, received.size());
        assertSame(cancelled, received.get(0));
        assertSame(failed, received.get(1));
    }
}
