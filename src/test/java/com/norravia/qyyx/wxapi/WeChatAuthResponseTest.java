/*
 * Registers WxAuthPayHandler as the AuthService module, initialises the modules on the Robolectric
 * application, and adds a listener that records each onResp. It then builds WXEntryActivity and
 * feeds it a successful SendAuth.Resp. The test checks that this response reaches the listener
 * exactly once and that the activity finishes itself.
 */
package com.norravia.qyyx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthService;
import unnamed.Entry;
import unnamed.ModuleManager;
import unnamed.ResultListener;
import unnamed.WxAuthPayHandler;

/** 微信授权回应：回调入口把它交给微信授权模块，模块交给登记的登录监听。 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAuthResponseTest {

    @Test
    public void authResponseReachesTheLoginListenerThroughTheEntryActivity() {
        ModuleManager.registerModule(AuthService.class.getCanonicalName(), WxAuthPayHandler.class);
        ModuleManager.initModules(RuntimeEnvironment.getApplication());
        AuthService auth = ModuleManager.getModule(AuthService.class);

        List<BaseResp> received = new ArrayList<>();
        auth.addListener(new ResultListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                received.add(resp);
            }

            @Override
            public void onEntry(Entry entry) {
            }
        });

        // 登录发起时记下来源 2（通知登录监听的一路）
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2;
        // tempFrom is set before the activity is built and before onResp runs, so the response
        // takes the route for source 2.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        entry.onResp(resp);

        assertEquals(1, received.size());
        // assertSame, not assertEquals: the listener must receive the very object passed to
        // onResp.
        assertSame(resp, received.get(0));
        // The entry activity must close itself after handing on the response.
        assertTrue(entry.isFinishing());
    }
}
