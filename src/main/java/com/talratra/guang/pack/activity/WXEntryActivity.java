/*
 * Receives WeChat SDK callbacks. It creates an IWXAPI, lets it parse the launching intent or any
 * new one, and finishes after each request or response. Responses go to the AuthService module
 * together with the current value of the static tempFrom.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AdSourceConfig;
import unnamed.AppSdk;
import unnamed.AuthService;
import unnamed.ModuleManager;

/**
 * 微信回调入口：把微信返回的授权、支付回应交给微信授权模块，随后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** 发起授权时的来源，回应按它交给对应的监听。 */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSourceConfig config = AppSdk.getConfig();
        // The app id comes from config.clearCache(); with no config, null is passed.
        api = WXAPIFactory.createWXAPI(this, config != null ? config.clearCache() : null, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AuthService authService = ModuleManager.getModule(AuthService.class);
        // With no AuthService module the response is dropped, but the activity still finishes.
        if (authService != null) {
            authService.onResp2(tempFrom, resp);
        }
        finish();
    }
}
