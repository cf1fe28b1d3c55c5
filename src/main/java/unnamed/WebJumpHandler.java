/*
 * Parses a JSON request and, when its type field matches one decoded value and it carries a
 * parameter object, copies many of those parameters into Intent extras and launches
 * YGSdkWebActivity. It returns true only when the activity start call completes. Any parse or
 * launch exception is printed and turns into false, so the caller's chain can try another handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 解析 JSON 参数，类型匹配时带上参数打开 YGSdkWebActivity。
 */
public class WebJumpHandler extends AbstractChainHandler {
    @Override
    public boolean accepts(Context context, String json) {
        long startTime = System.currentTimeMillis();
        boolean handled = false;
        try {
            // Malformed JSON throws JSONException here, which skips straight to the catch and
            // returns false.
            JSONObject root = new JSONObject(json);
            String kind = root.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 类型不匹配或缺少参数对象时不处理
            if (!TextUtils.isEmpty(kind) && kind.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && params != null) {
                // optInt returns 0 when the key is missing or not numeric, so a missing code still
                // launches with 0.
                int code = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                // optString yields an empty string for missing keys, so every string extra is
                // non-null.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Kept in a variable because the same value is written again below under another
                // key and passed to AdRouter.
                String mainValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mainValue);
                // Each optBoolean carries its own default: true or false is what the activity
                // receives when the key is absent.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                // These two values are read in sequence and written below next to mainValue.
                String firstValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String secondValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mainValue);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The one-argument optBoolean defaults to false when the key is absent.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // Both AdRouter calls run after the individual extras are set, so any key they
                // write replaces an earlier one with the same name.
                AdRouter.putJsonExtra(intent, params);
                AdRouter.addExtrasToIntent(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), mainValue);

                intent.setClass(context, YGSdkWebActivity.class);
                // If no activity resolves or the start fails, the exception skips the next line,
                // leaving handled false.
                context.startActivity(intent);
                handled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        // Same elapsed-time print as in the other listeners, with its own threshold.
        if (endTime - startTime > 1716189927623L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Stays false on any exception or when the type check fails.
        return handled;
    }
}
