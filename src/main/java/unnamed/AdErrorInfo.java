/*
 * An immutable pair; AdListener3 turns it into a CodeMessage with the same code and message.
 */
package unnamed;

/** 广告展示失败的错误码与信息。 */
public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
