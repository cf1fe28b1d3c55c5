/*
 * Seven public string fields carrying one payment's parameters, each null until assigned.
 */
package unnamed;

/** 服务端下发的微信支付参数，转成 PayReq。 */
public class WxPayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
