/*
 * A plain holder for the two identifiers returned by authorization; both fields are public and can
 * be changed.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/** 支付宝授权结果：绑定账号时上报的支付宝 openId 与用户 id。 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
