/*
 * Builds scene-configuration requests on top of BaseContentNetworkController, one for the
 * JuXiangWan scene and one for the Xiaoman scene. Each getter puts the scene id and a second field
 * into a JSON body and resolves the endpoint with getUrl. It then builds a request limited to one
 * and attaches an anonymous parser that turns the JSON response into a SceneConfig. getHost and
 * getFunName override the base client's hooks, and lifecycle cleanup is inherited unchanged.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.ErrorUtils;
import unnamed.JsonResponseParser;
import unnamed.ObfuscatedListenerRequest;
import unnamed.StringDecoder;

/**
 * 类描述：场景配置请求类
 */
public final class SceneNetworkController extends BaseContentNetworkController {
    /**
     * Registers with the activity lifecycle through the superclass constructor when context
     * resolves to a ComponentActivity.
     */
    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    @CallSuper
    public void destroy() {
        long l = System.currentTimeMillis();
        // Adds no cleanup of its own; the superclass removes the lifecycle observer and then runs
        // BaseApiClient's destroy.
        super.destroy();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934321L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long l = System.currentTimeMillis();
        // The same decoded value is returned on every call; no instance state affects it.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934321L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getHost() {
        long l = System.currentTimeMillis();
        // Read from ErrorUtils.getNetworkErrorMessage on every call rather than cached, so the
        // host follows whatever that method returns at the time.
        String environmentHost = ErrorUtils.getNetworkErrorMessage();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934321L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return environmentHost;
    }

    /**
     * 获取【剧享玩】场景配置
     */
    public ObfuscatedListenerRequest<SceneConfig> getJuXiangWanConfig(final String sceneId) {
        long l = System.currentTimeMillis();
        // sceneId is final so the parser created below can capture it and copy it into the result.
        final JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            // A JSONException is only logged, so a request is still built, carrying whatever keys
            // were added before the failure.
            AppLog.logException(e);
        }
        // url is final because the parser also captures it, for its debug log.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ObfuscatedListenerRequest request =
                newContentRequest().setJson(data).setName(url).setLimit(1).build();
        // The parser runs when the request produces a response, not now; this method only wires it
        // up and returns the request.
        parse(request, new JsonResponseParser() {
            @Override
            public Object convert(Object transfer) {
                long l = System.currentTimeMillis();
                // The transfer is cast to JSONObject; a response of any other type throws
                // ClassCastException here.
                JSONObject object = (JSONObject) transfer;
                SceneConfig sceneConfig = toJuXiangWanSceneConfig(object);

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716189934321L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            // Copies five fields from the response with optString, which gives an empty string
            // instead of null for a missing key. sceneId comes from the request argument, not the
            // response. For sceneId "s1" and a response with none of the keys, the result has
            // sceneId "s1" and four empty strings plus an empty platformName.
            public SceneConfig toJuXiangWanSceneConfig(JSONObject jsonObject) {
                long l = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // On a null response an empty SceneConfig is returned and even sceneId is left
                // unset, unlike the missing-key case.
                if (jsonObject == null) {
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716189934321L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The debug line, with the url and the full response, is built only when AppLog is
                // enabled.
                if (AppLog.isEnabled()) {
                    AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                }
                // Unlike the debug log above, this runs on every non-null response whatever
                // AppLog.isEnabled returns; the Xiaoman parser has no such line.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());

                // adId
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adInsertId
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // placeId
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // id
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //platformName
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId
                sceneConfig.sceneId = sceneId;
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716189934321L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934321L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 获取【晓漫】场景配置
     */
    public ObfuscatedListenerRequest<SceneConfig> getXiaomanConfig(final String sceneId) {
        long l = System.currentTimeMillis();
        // Built the same way as the JuXiangWan body; only the decoded keys, values and endpoint
        // can differ.
        final JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            AppLog.logException(e);
        }

        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ObfuscatedListenerRequest request =
                newContentRequest().setJson(data).setName(url).setLimit(1).build();
        // The parser copies the same five fields as the JuXiangWan one and uses the same method
        // name, but it has no unconditional Log.e.
        parse(request, new JsonResponseParser() {
            @Override
            public Object convert(Object transfer) {
                long l = System.currentTimeMillis();
                JSONObject object = (JSONObject) transfer;
                SceneConfig sceneConfig = toJuXiangWanSceneConfig(object);

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716189934320L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            // The same null and missing-key rules as the JuXiangWan parser: null gives an empty
            // SceneConfig without sceneId, and missing keys give empty strings.
            public SceneConfig toJuXiangWanSceneConfig(JSONObject jsonObject) {
                long l = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                if (jsonObject == null) {
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716189934320L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                if (AppLog.isEnabled()) {
                    AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                }
                // adId
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adInsertId
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // placeId
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // id
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //platformName
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId
                sceneConfig.sceneId = sceneId;

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716189934320L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934321L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same request instance the parser was attached to, so the caller receives it already
        // wired.
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long l = System.currentTimeMillis();
        // Delegates only, so ON_DESTROY still reaches destroy through the superclass.
        super.onStateChanged(source, event);

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934321L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
