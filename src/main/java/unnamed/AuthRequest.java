/*
 * Turns a raw authorization result map into a status, result text and message, then searches the
 * result text for the auth code. The text is split into pieces, and the first piece that starts
 * with the auth-code prefix supplies the code. Surrounding double quotes are dropped when the
 * caller asks. A null map or an empty result leaves the later fields null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的结果：结果码、结果串、说明，以及结果串里的授权码。
 */
public class AuthRequest {
    private String resultStatus;
    private String result;
    private String errorMessage;
    private String authCode;

    public AuthRequest(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result = rawResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessage = rawResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String authCodePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String.split treats its argument as a regular expression, so a separator with regex meta
        // characters would split differently.
        for (String item : result.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (item.startsWith(authCodePrefix)) {
                authCode = valueOf(item.substring(authCodePrefix.length()), removeBrackets);
                // Only the first matching piece is used; any later match is ignored.
                break;
            }
        }
    }

    // 去掉值两端的引号
    private static String valueOf(String value, boolean removeBrackets) {
        // length > 1 stops a lone quote from counting as a pair. For example, "abc" in quotes
        // becomes abc, while a single quote character stays as it is.
        if (removeBrackets && value.length() > 1 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getAuthCode() {
        return authCode;
    }
}
