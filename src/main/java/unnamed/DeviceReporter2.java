/*
 * Collects device details such as time, MAC address, an optional location, language, network type
 * and system info, and posts them as JSON to a URL built from an SDK token and this reporter's
 * function name. collectDeviceInfo fills the parameters and starts a URL-config request that adds
 * allowed URLs to a shared set. It then asks BlackBoxManager for a token, and that callback hands
 * everything to sendReport. After sending, saveTime stores the reported time and logs a local
 * event when it has changed, while reportEvent posts one named event without listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息上报器
 */
public class DeviceReporter2 extends BaseApiClient {
    /**
     * Preference store opened on the application context, holding the last reported time under one
     * key.
     */
    private PrefsStore prefs;
    /**
     * In-memory copy of that stored time, loaded in the constructor; saveTime compares against it
     * so an unchanged timestamp is not stored or logged again.
     */
    private long lastTime = 0L;

    public DeviceReporter2(Context context) {
        super(context);
        prefs = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        lastTime = prefs.getLong(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[] {  }, new byte[] {  });
        } finally {
            long finishTime = System.currentTimeMillis() - start;
            if (finishTime > 1716189927661L) {
                System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }
    }

    /**
     * 收集设备信息
     */
    public void collectDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The URL is built before the try block, so an exception from getUrl reaches the caller
        // instead of being printed.
        String url = getUrl(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        try {
            JSONObject params = new JSONObject();

            // 获取并添加各种设备信息
            long currentTime = DeviceInfo.getCurrentTime(mContext);
            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), currentTime);

            String mac = DeviceInfo.getMacAddress();
            String deviceSs = DeviceInfo.getDeviceSs();

            // The MAC and the deviceSs value are URL-encoded with the platform default charset and
            // are left out entirely when empty or null.
            if (!TextUtils.isEmpty(mac)) {
                params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), URLEncoder.encode(mac));
            }

            if (!TextUtils.isEmpty(deviceSs)) {
                params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), URLEncoder.encode(deviceSs));
            }

            if (AppSdk.getConfig().isLocationEnabled()) {
                // Location is added only when the SDK config enables it and a non-null array comes
                // back; index 0 and index 1 go under two separate keys.
                double[] location = DeviceInfo.getLocation(mContext);
                if (location != null) {
                    params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), location[0]);
                    params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), location[1]);
                }
            }

            String language = DeviceInfo.getLanguage(mContext);
            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), language);

            String networkType = DeviceInfo.getNetworkType(mContext);
            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), networkType);

            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), NetworkUtils2.hasMatchingInterface());
            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }),
                    DeviceInfo.getSystemInfo());
            // The current URL from UrlConfigManager is sent as a one-element array, and only when
            // it is non-empty.
            String lastSuccessUrl = UrlConfigManager.getInstance().getCurrentUrl();
            if (!TextUtils.isEmpty(lastSuccessUrl)) {
                JSONArray abnormalArray = new JSONArray();
                abnormalArray.put(lastSuccessUrl);
                params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), abnormalArray);
            }

            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), 1);

            // Shared by the two callbacks below: onUrlReady fills it and sendReport reads it when
            // the token arrives, so the report carries only URLs added by that moment.
            Set<String> set = new HashSet<>();

            UrlConfigManager.getInstance().requestConfig(mContext, new UrlConfigManager.UrlCallback() {
            @Override
            public void onUrlReady(String black) {
                long start = System.currentTimeMillis();
                try {
                    set.addAll(UrlConfigManager.getInstance().getAllowedUrls());
                } finally {
                    long finishTime = System.currentTimeMillis() - start;
                    if (finishTime > 1716189927661L) {
                        System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    }
                }
            }
        });

            // The request is sent only from this callback, so nothing goes out until a token is
            // delivered; an empty or null token still leads to a send, just without the token key.
            BlackBoxManager.requestToken(new BlackBoxManager.TokenCallback() {
            @Override
            public void onTokenReady(String black) {
                sendReport(params, set, url, successListener, errorListener, currentTime, black);
            }
        });

        } catch (Exception e) {
            // A failure while building parameters is only printed; neither listener is told of it
            // here.
            e.printStackTrace();
        } finally {
            long finishTime = System.currentTimeMillis() - start;
            if (finishTime > 1716189927661L) {
                System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }
    }

    /**
     * Adds the token and the allowed-URL set to params, then sends; a JSON error while adding them
     * is printed and the request still goes out with whatever was added.
     */
    private void sendReport(final JSONObject params, final Set<String> set, final String url,
            final Callbacks.SuccessListener<JSONObject> successListener,
            final Callbacks.ErrorListener errorListener, final long currentTime, String black) {
        long start = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(black)) {
                params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), black);
            }
            JSONArray jsonArray = new JSONArray();
            int i = 0;
            // The set is copied by index in its iteration order, which for a HashSet is
            // unspecified, so the array order can differ between runs.
            for (String str : set) {
                jsonArray.put(i, str);
                i++;
            }
            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full payload is logged only in debug mode.
        if (AppSdk.isDebugMode()) {
            Logger.debugChunked(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }) + params.toString());
        }

        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2();

        request.send();

        // The time is saved here, after send() returns, whichever listener the request later
        // calls.
        saveTime(currentTime);
        long finishTime = System.currentTimeMillis() - start;
        if (finishTime > 1716189927661L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 更新时间
     */
    private void saveTime(long currentTime) {
        long start = System.currentTimeMillis();
        // Example: if lastTime holds 1000 and currentTime is 1000, nothing is stored or logged;
        // with 2000 both happen and lastTime becomes 2000.
        if (currentTime != lastTime) {
            lastTime = currentTime;
            prefs.saveLong(StringDecoder.decode(new byte[] {  }, new byte[] {  }), currentTime);
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), AppSdk.getConfigAppId());
                // Formats lastTime, which at this point equals currentTime.
                final String str = DateFormatUtil.formatMillis(lastTime, null);
                params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), str);
                EventReporter.getInstance().logEventWithData(StringDecoder.decode(new byte[] {  }, new byte[] {  }), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long finishTime = System.currentTimeMillis() - start;
        if (finishTime > 1716189927661L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 获取设备信息URL
     */
    @Override
    public String getUrl(String appToken) {
        // Joins the SDK token, getFunName() and the caller's appToken through
        // DeviceInfoHelper.buildUniqueKey; both public entry points pass a fixed string as
        // appToken.
        long start = System.currentTimeMillis();
        try {
            String token = DeviceInfoHelper.getSdkToken();
            return DeviceInfoHelper.buildUniqueKey(token, getFunName(), appToken);
        } finally {
            long finishTime = System.currentTimeMillis() - start;
            if (finishTime > 1716189927661L) {
                System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }
    }

    /**
     * 上报事件信息
     * 将事件信息上报到服务器
     *
     * @param event 事件名称
     */
    public void reportEvent(String event) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), true);
            // A null event leaves this key out, since org.json's put removes a key when given a
            // null value.
            params.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), event);
            // Unlike sendReport, this logs without checking debug mode.
            Logger.debugChunked(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }) + event);

            // Built with no listeners, so the server's answer is not observed here.
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                    .setUrl(url)
                    .setParams(params)
                    .setMethod(1)
                    .build2();

            request.send();

            JSONObject localparams = new JSONObject();

            // The local event log has its own try, so a JSON error there is printed after the
            // request has already been sent.
            try {
                localparams.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), AppSdk.getConfigAppId());
                String eventName = event;
                localparams.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), eventName);
                EventReporter.getInstance().logEventWithData(StringDecoder.decode(new byte[] {  }, new byte[] {  }), localparams);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long finishTime = System.currentTimeMillis() - start;
            if (finishTime > 1716189927661L) {
                System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }
    }
}
