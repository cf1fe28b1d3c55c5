/*
 * An abstract success and error pair; subclasses receive either a UserInfo2 or an error string.
 */
package unnamed;

/** 等用户信息就绪后的回调。 */
public abstract class ConfigCallback {
    public abstract void onSuccess(UserInfo2 info);

    public abstract void onError(String s);
}
