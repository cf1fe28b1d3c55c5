/*
 * Public fields for a bound account: its id, names and avatar links, each null until parsed.
 */
package unnamed;

/** 账号绑定信息（服务端会话接口返回，fastjson 按字段名解析）。 */
public class AppConfig2 {
    public String openId;
    public String nickname;
    public String accountName;
    public String headUrl;
    public String userHeadUrl;
    public String defaultHeadUrl;
}
