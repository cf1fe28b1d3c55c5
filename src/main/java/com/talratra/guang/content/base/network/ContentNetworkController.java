/*
 * Builds network requests that fetch a content configuration and a table of platform keys,
 * attaching to each request a parser that turns the JSON response into model objects.
 * getContentConfig sends a channel parameter, stores the target URL in mUrl, and stamps the parsed
 * ContentConfig with the controller's session id before sending a tracking event; network errors
 * and empty or unparseable bodies send events tagged with the same id. getContentKeyConfig
 * decrypts one field of the response, reads it as a JSON array and builds a map of
 * ContentPlatformKey objects. The static update method builds and starts that key request on a
 * dispatched task and passes a non-null result to PlatformKeyStore, while getContentConfig returns
 * its request without calling start.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig4;
import unnamed.AppLog;
import unnamed.Callbacks;
import unnamed.DecryptUtil;
import unnamed.EventTracker2;
import unnamed.ErrorUtils;
import unnamed.JsonResponseParser;
import unnamed.ObfuscatedListenerRequest;
import unnamed.PlatformKeyStore;
import unnamed.ReportHelper2;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;

/**
 * Each instance carries one session id, which every tracking event sent by its config request
 * reads, so a new controller or a setSessionId call is needed to start a new session.
 */
public final class ContentNetworkController extends BaseContentNetworkController {
    /**
     * Written by getContentConfig and read later by its parser's debug log, so a second
     * getContentConfig call on the same controller changes the URL the first request's parser
     * logs.
     */
    private String mUrl;
    /**
     * Created once per instance in the constructor and replaced only by setSessionId; callbacks
     * read the field when they run rather than capturing it at build time.
     */
    private String mSessionId;

    public ContentNetworkController(Context cxt) {
        super(cxt);
        mSessionId = ReportHelper2.createRequestId();
    }

    /**
     * Returns as soon as the task is posted; a fresh controller is built on the dispatched task
     * from the given context, and the shared key store changes only if a response later yields a
     * non-null map.
     */
    public static void update(final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskDispatcher.postImmediate(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                ContentNetworkController controller = new ContentNetworkController(context);
                controller.getContentKeyConfig()
                        .setTypedListener(new Callbacks.SuccessListener() {
                            // Receives the result of the key request's parser, so null here means
                            // a null body or an empty cipher field.
                            public void onKeyMapLoaded(Map<String, ContentPlatformKey> keyMap) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // A null map leaves the store untouched, but an empty map
                                // (decrypted text that is not a JSON array) is not null and is
                                // still passed on to the store.
                                if (keyMap == null) {
                                    long l = System.currentTimeMillis() - currentTimeMillis;
                                    if (l > 1716189934316L) {
                                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return;
                                }
                                // Hands the parsed map to the process-wide PlatformKeyStore
                                // singleton; whether entries are merged or replaced is decided
                                // there.
                                PlatformKeyStore.getInstance().update(keyMap);
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1716189934316L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }

                            @Override
                            public void onResponse(Object response) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Unchecked cast: the response is the object returned by the
                                // parser's convert, a LinkedHashMap or null.
                                onKeyMapLoaded((Map) response);
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1716189934316L) {
                                    System.out.println(l + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        })
                        .start();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716189934316L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards teardown to the base controller; this class adds no state beyond two strings.
     */
    @Override
    @CallSuper
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a built request with its parser attached; the caller decides when to start it.
     */
    public ObfuscatedListenerRequest<ContentConfig> getContentConfig(@Nullable String channel) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null channel sends a body
            // without the channel field.
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        } catch (JSONException e) {
            // A failed put is only logged and the request is still built with whatever the body
            // holds.
            AppLog.logException(e);
        }
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ObfuscatedListenerRequest request = newContentRequest()
                .setName(mUrl)
                .setJson(param)
                .setCallback(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716189934316L) {
                            System.out.println(l
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        // convert is the parser's entry point: it casts the raw response to JSONObject and
        // delegates to parseJson, whose return value becomes the request's result.
        parse(request, new JsonResponseParser() {
            public ContentConfig parseJson(JSONObject jsonObject) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null body and a body that fastjson binds to null each send a failure event
                // carrying the session id and yield null.
                if (jsonObject == null) {
                    EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716189934316L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // The body is turned back into text so fastjson can bind it to ContentConfig;
                // fields missing from the JSON keep the model's defaults.
                String respStr = jsonObject.toString();
                ContentConfig config = JSON.parseObject(respStr, ContentConfig.class);
                if (config == null) {
                    EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716189934316L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // The debug line with URL and full response is built only when AppLog is enabled.
                if (AppLog.isEnabled()) {
                    AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + respStr);
                }
                // The config is stamped before the success event is sent, so the event and any
                // later reader of the config carry the same id as the failure events of this
                // controller.
                config.setSessionId(mSessionId);
                EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setContentConfig(config)
                        .send();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189934316L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            @Override
            public Object convert(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                ContentConfig config = parseJson((JSONObject) response);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189934316L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Uses a local URL rather than mUrl, captured by the parser for its debug log; the request
     * asks for a limit of one and carries one parameter set to AppConfig4.maxIntValue.
     */
    public ObfuscatedListenerRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ObfuscatedListenerRequest request = newContentRequest()
                .setName(url)
                .setLimit(1)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig4.maxIntValue)
                .build();
        parse(request, new JsonResponseParser() {
            public Map<String, ContentPlatformKey> parseJson(JSONObject jsonObject) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Three outcomes: null for a null body or empty cipher field, an empty map when
                // the decrypted text is not a JSON array, and a filled map otherwise.
                if (jsonObject == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716189934316L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // optString yields an empty string for a missing key, so an absent field and an
                // empty one both take the null return below.
                String cipherText = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(cipherText)) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716189934316L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // The cipher field is decrypted with a fixed key string and the plain text is
                // expected to be a JSON array of platform entries.
                String plainText = DecryptUtil.decryptWithKey(cipherText,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AppLog.isEnabled()) {
                    AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps the array's order; a repeated key keeps its first position
                // but takes the later entry's value.
                Map<String, ContentPlatformKey> keyMap = new LinkedHashMap<>();
                JSONArray respJsonArray = null;
                try {
                    respJsonArray = new JSONArray(plainText);
                } catch (JSONException e) {
                    AppLog.logException(e);
                }
                if (respJsonArray == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716189934316L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // Returned empty rather than null, which lets update still forward it to the
                    // store.
                    return keyMap;
                }
                // One try wraps the whole loop, so a JSONException from a bad nested partner
                // string ends the loop and the map keeps only entries built before it.
                try {
                    for (int i = 0; i < respJsonArray.length(); i++) {
                        JSONObject item = respJsonArray.optJSONObject(i);
                        ContentPlatformKey platformKey = new ContentPlatformKey();
                        platformKey.platform = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.platformType = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appKey = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The partner data arrives as a JSON object encoded inside a string, hence
                        // the second parse; an empty string skips it and leaves the partner fields
                        // unset.
                        String appPartnerStr = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(appPartnerStr)) {
                            JSONObject appPartnerObj = new JSONObject(appPartnerStr);
                            platformKey.appPartner = appPartnerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appWebKey = appPartnerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appSecureKey = appPartnerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A second field of the partner object is used only when the first
                            // secure-key field is absent or empty.
                            if (TextUtils.isEmpty(platformKey.appSecureKey)) {
                                platformKey.appSecureKey = appPartnerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one specific platform value the top-level appId is replaced by a
                            // value from the partner object; every other platform keeps its
                            // top-level appId.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformKey.platform)) {
                                platformKey.appId = appPartnerObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The key is the plain concatenation of platform and type: platform "a"
                        // with type "b" gives "ab", as does platform "ab" with an empty type, so
                        // the later of such entries replaces the earlier.
                        keyMap.put(platformKey.platform + platformKey.platformType, platformKey);
                    }
                } catch (JSONException e) {
                    AppLog.logException(e);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716189934316L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keyMap;
            }

            @Override
            public Object convert(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                // Unchecked cast of the raw response; the map returned here is what the typed
                // listener in update receives.
                Map<String, ContentPlatformKey> keyMap = parseJson((JSONObject) response);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189934316L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keyMap;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Returns the application context rather than the one passed to the constructor, so callers
     * hold a context that outlives any Activity.
     */
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context applicationContext = mContext.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    /**
     * Supplies the base controller's host from ErrorUtils.getNetworkStatusHint instead of a stored
     * value, so it is looked up on every call.
     */
    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = ErrorUtils.getNetworkStatusHint();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Supplies the base controller with a fixed name string decoded on each call.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Forwards lifecycle events unchanged to the base controller, which owns the lifecycle
     * handling.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also affects requests already built, since their callbacks read mSessionId only when they
     * run.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189934317L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
