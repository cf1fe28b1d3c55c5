/*
 * Unset fields keep their defaults: userId is null and time is 0.
 */
package unnamed;

/** 服务端用户接口返回的用户信息（fastjson 按字段名解析）。 */
public class UserInfo2 {
    public String userId;
    public long time;
}
