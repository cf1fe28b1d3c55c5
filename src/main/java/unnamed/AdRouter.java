/*
 * Routes an ad configuration response and builds Intent extras and JSON payloads for it. A static
 * initializer looks up, by reflection, two methods that each take a Context and a String.
 * handleAdResponse first stores values from the response's data object. It then offers the raw
 * response to the two methods in order and falls back to ValidatorChain when neither returns true.
 * A failed lookup leaves that handler null and is swallowed, so the handler is simply skipped; the
 * public methods also time themselves and may print the elapsed milliseconds.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRouter {

    /**
     * Set once during class initialization and invoked with a null receiver, so it must resolve to
     * a static method; stays null when the class or method cannot be found.
     */
    private static Method primaryHandler;
    private static Method secondaryHandler;

    static {
        try {
            primaryHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Context.class, String.class);
        } catch (Exception ignored) {
        }

        // Looked up in its own try block so that a failure resolving the primary handler does not
        // stop this one from being found.
        try {
            secondaryHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Context.class, String.class);
        } catch (Exception ignored) {
        }
    }


    /**
     * 将两个字段写入 Intent，第二个字段为空时不写入
     */
    public static void addExtrasToIntent(Intent intent, String signature, String dataType) {
        long startTime = System.currentTimeMillis();
        // A null intent or an empty signature writes nothing, so dataType is written only when a
        // signature is also present.
        if (intent != null && !TextUtils.isEmpty(signature)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            if (!TextUtils.isEmpty(dataType)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), dataType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建包含 token 和配置对象的 JSON
     *
     * @param token    token 字符串
     * @param configId 配置的 JSON 字符串
     * @return 组合后的 JSON 字符串
     */
    public static String buildJsonPayload(String token, String configId) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            // configId must be a JSON object string; if it fails to parse, the JSONException is
            // caught after the token is already added, so the result still carries the token but
            // no config entry.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new JSONObject(configId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 处理广告配置响应数据：
     * 1. 保存响应中的 token 与标记，按需启动配置中的页面。
     * 2. 通过反射依次尝试两个外部处理方法。
     * 3. 若两者都未处理成功，则交给 ValidatorChain 处理。
     *
     * 参数：
     *     context: 上下文对象，用于启动 Activity 及传给处理方法。
     *     response: 响应数据（JSON 字符串）。
     */
    public static void handleAdResponse(Context context, String response) {
        long startTime = System.currentTimeMillis();
        // Step 1: 处理 token 和标记，并判断是否需要启动页面
        try {
            // Any failure in this block, including a response that is not valid JSON, is
            // swallowed, and the same raw response still goes on to the handlers below.
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                String token = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(token)) {
                    AppSdk.setDeviceToken(token);
                }

                // optString yields an empty string for a missing key, so setPendingTag is called
                // with "" when the response has no such field.
                StatsTracker.setPendingTag(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                boolean initSdk = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // The page starts only when the flag is true and both the config and its component
                // class are non-null; getConfig is called again for each check.
                if (initSdk && AppSdk.getConfig() != null
                        && AppSdk.getConfig().initSdkComponents() != null) {
                    // 启动配置中指定的页面
                    Intent intent = new Intent(context, AppSdk.getConfig().initSdkComponents());
                    // Needed because context may not be an Activity; starting an activity from a
                    // non-activity context without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ignored) {
        }

        // Step 2: 尝试调用第一个处理方法
        boolean handled = false;
        try {
            if (primaryHandler != null) {
                // The cast unboxes the returned value; a null or non-Boolean return throws, and
                // the catch leaves handled false, so the secondary handler is tried next.
                handled = (boolean) primaryHandler.invoke(null, context, response);
            }
        } catch (Exception ignored) {
        }

        // Step 3: 如果未被处理，尝试调用第二个处理方法
        if (!handled) {
            try {
                if (secondaryHandler != null) {
                    handled = (boolean) secondaryHandler.invoke(null, context, response);
                }
            } catch (Exception ignored) {
            }
        }

        // Step 4: 若两个方法均未处理，交给 ValidatorChain
        if (!handled) {
            // Also reached when both handlers are null, so ValidatorChain receives every response
            // that no handler returned true for.
            ValidatorChain.validate(context, response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 JSON 对象中提取一个字符串字段，并放入 Intent 中。
     */
    public static void putJsonExtra(Intent intent, JSONObject adConfigJson) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // intent 或 adConfigJson 为空时直接跳过
        if (intent != null && adConfigJson != null) {
            // 从 JSON 中取出字段内容，作为字符串传入 Intent 中
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // 计算处理耗时，超过阈值则输出
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927622L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
