/*
 * Carries an integer error code and a message, built either directly or from a Volley error.
 * fromVolleyError keeps the server's code and message only for a YGServerError; any other
 * VolleyError, and null, maps to code -1 with an empty message. The getters and setters are plain
 * field access, wrapped in the same elapsed-time check as the factory.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo {
    /**
     * Either the server's error code or -1 when the source was not a YGServerError. Nothing here
     * checks its range.
     */
    private int code;
    private String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
    public static ErrorInfo fromVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        ErrorInfo nonServerError;
        // instanceof is false for null, so a null error reaches the default branch below instead
        // of throwing NullPointerException.
        if (error instanceof YGServerError) {
            // The message comes from Throwable.getMessage, so it can be null if the server error
            // carried none.
            nonServerError = new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189928203L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nonServerError;
        }

        // 对于非 ServerError 类型的错误返回一个默认的值
        nonServerError = new ErrorInfo(-1, "");
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189928203L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Example: a YGServerError whose getErrorCode returns 401 becomes ErrorInfo(401, its
        // message), while any other VolleyError becomes ErrorInfo(-1) with an empty message.
        return nonServerError;

    }

    /**
     * Replaces the message in place. Callers holding this object see the change, because
     * fromVolleyError returns a new instance on every call.
     */
    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189928203L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int ret = this.code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189928203L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189928203L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String ret = message;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189928203L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
