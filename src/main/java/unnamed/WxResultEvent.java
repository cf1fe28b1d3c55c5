/*
 * A result's int code and message; code starts at 0.
 */
package unnamed;

/** 微信支付结果的事件：状态码与信息。 */
public class WxResultEvent {
    public int code;
    public String message;
}
