/*
 * Runs an Alipay sign-in: it fetches an encoded parameter string through UserAccountApi,
 * Base64-decodes and decompresses it, passes the result to AuthTask.authV2, and maps the returned
 * map to success, cancel or error on the caller's callback. Every report goes through a notify
 * helper that does nothing when the callback is null. The status and code constants it compares
 * against are decoded once when the class is loaded.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权
 */
public class AlipayAuthHelper {
    /**
     * Decoded once at class load and compared with TextUtils.equals, which treats two nulls as
     * equal and a null against a non-null as unequal.
     */
    private static final String RESULT_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String CANCEL_STATUS = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String ERROR_STATUS = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String RESULT_CODE_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String SUCCESS_CODE = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String FAILURE_CODE = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String EMPTY_TOKEN_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * The three notify helpers make a null callback legal for loginWithAlipay: the flow still
     * runs, and results are dropped.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Each branch in the success lambda ends by calling at most one notify helper; a Volley
     * failure is reported as an error carrying that error's message, which may itself be null.
     */
    public static void loginWithAlipay(final Activity activity, AlipayAuthCallback callback) {
        try {
            UserAccountApi.getInstance().deleteAccount(jsonObject -> {
                JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Without the data object there is nothing to authorize, so the flow stops here
                // and Alipay is never opened.
                if (data == null) {
                    notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                String authString = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));

                // optString yields an empty string for a missing key, so this one check covers
                // both an absent and a blank value.
                if (TextUtils.isEmpty(authString)) {
                    notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }

                //Base64 解码后再还原出授权参数
                byte[] originBytes = ByteCompressor.decompress(Base64.decode(authString, Base64.DEFAULT));
                String decodedAuthString = new String(originBytes, StandardCharsets.UTF_8);

                //调起支付宝授权
                Map<String, String> resultMap = new AuthTask(activity).authV2(decodedAuthString, true);
                // The result map is read through AdConfigParser: getDeviceId supplies the status,
                // getOsVersion the result code, and getSessionId with getChannelId the two values
                // for the bean.
                AdConfigParser authResult = new AdConfigParser(resultMap, true);
                String resultStatus = authResult.getDeviceId();

                // Success needs both the success status and the success code, plus both bean
                // values non-empty; a matching status with a blank value is reported as an error,
                // not a success.
                if (TextUtils.equals(resultStatus, SUCCESS_STATUS) && TextUtils.equals(authResult.getOsVersion(), SUCCESS_CODE)) {
                    if (!TextUtils.isEmpty(authResult.getSessionId()) && !TextUtils.isEmpty(authResult.getChannelId())) {
                        AlipayAuthBean authBean = new AlipayAuthBean(authResult.getSessionId(), authResult.getChannelId());
                        notifySuccess(callback, authBean);
                    } else {
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                        notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                } else if (TextUtils.equals(resultStatus, CANCEL_STATUS)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, ERROR_STATUS)) {
                    notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else if (TextUtils.equals(authResult.getOsVersion(), FAILURE_CODE)) {
                    notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }, volleyError -> {
                notifyError(callback, volleyError.getMessage());
            });

        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
