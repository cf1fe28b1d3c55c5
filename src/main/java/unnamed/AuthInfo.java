/*
 * A mutable holder for what an authorization returns: eleven numbered platform values, then the
 * account fields used when binding. Every field is public and starts null.
 */
package unnamed;

/** 授权得到的账号信息：平台返回的各项取值，及绑定账号时上报的字段。 */
public class AuthInfo {
    public String platformValue1;
    public String platformValue2;
    public String platformValue3;
    public String platformValue4;
    public String platformValue5;
    public String platformValue6;
    public String platformValue7;
    public String platformValue8;
    public String platformValue9;
    public String platformValue10;
    public String platformValue11;

    public String userId;
    public String token;
    public String nickname;
    public String openId;
    public String avatar;
    public String phone;
    public String unionId;
}
