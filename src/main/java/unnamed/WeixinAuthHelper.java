/*
 * Wraps the sharing SDK for the WEIXIN platform with two asynchronous calls. deleteAuth revokes
 * the stored authorization, and fetchUserInfo fetches the profile and copies eleven keyed values
 * into an AuthInfo. Results never come back as return values; the SDK later calls an anonymous
 * UMAuthListener, which forwards the outcome to onSuccess, onError or onCancel. onStart is
 * ignored. A null callback is accepted: the SDK call still runs, but its outcome is discarded.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    /**
     * On success the callback receives null rather than an AuthInfo, so callers must not read
     * fields from the result.
     */
    public static void deleteAuth(Activity context, AuthCallback callback) {
        UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The platform, action code and throwable are dropped; the caller gets only a
                    // fixed decoded message.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchUserInfo(Activity context, AuthCallback callback) {
        // The Activity is passed both to obtain the SDK instance and to the request itself.
        UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    AuthInfo authInfo = new AuthInfo();
                    // Each field is looked up by its own decoded key; a key missing from the
                    // returned map leaves that field null.
                    authInfo.platformValue1 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue2 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue3 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue4 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue5 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue6 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue7 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue8 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue9 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue10 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authInfo.platformValue11 = data.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The AuthInfo is delivered even when some of its fields are null, so callers
                    // check each value they need.
                    callback.onSuccess(authInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The message is a decoded prefix, then the numeric action code, then a
                    // decoded separator, then the throwable's message, or nothing when there is no
                    // throwable. Example: action 2 with message m gives prefix, "2", separator, m.
                    callback.onError(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(action).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(t != null ? t.getMessage() : "").toString());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    // A cancel is forwarded with no platform or action detail.
                    callback.onCancel();
                }
            }
        });
    }
}
