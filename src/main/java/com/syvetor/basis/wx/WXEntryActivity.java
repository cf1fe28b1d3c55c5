package com.syvetor.basis.wx;

/** 微信登录回调入口：同一个微信回调入口处理。 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
