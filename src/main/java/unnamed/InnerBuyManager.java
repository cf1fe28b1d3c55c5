/*
 * Implements the in-app purchase functions. It keeps an account amount, a bound token, a
 * last-update time and a device fingerprint in an MMKV store, and calls a BidRequestClient to
 * query the account, bind a token, list products and orders, pay and check order status. Cached
 * values are loaded once in the constructor, and queryAccount reuses them unless the fingerprint
 * has changed. Server replies arrive through callbacks. Payment replies go to PayCallbackHandler,
 * which uses the static accessors here to update the cache and report the outcome.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns one BidRequestClient built from the Application. pay, payByApp and
 * getOrderList send whatever userId holds, which stays null until setUserId is called.
 */
public class InnerBuyManager implements FunctionInnerBuy {

    // ============= 1. 核心参数先申明 =============
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Store and key names used by saveCachedAmount and clearCache; the constructor and
     * queryAccount decode their keys inline instead.
     */
    private static final String cachedAmountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ============= 2. 字段申明在参数后面 =============
    private Application application;
    private BidRequestClient orderApi;
    private String userId;
    private String cachedToken;
    /**
     * Cached account amount; any positive value makes queryAccount answer from cache without a
     * request.
     */
    private long cachedAmount;
    /**
     * Epoch millis of the last successful account fetch; 0 means never fetched, which turns off
     * the same-day shortcut in queryAccount.
     */
    private long lastUpdateTime;
    /**
     * Fingerprint read from the store; when it is empty or null, queryAccount skips the
     * fingerprint check.
     */
    private String savedFingerprint;

    /**
     * Reads the persisted cache once. A missing amount defaults to 0 and a missing token to an
     * empty string; a missing time falls back to MMKV's default of 0, and a missing fingerprint to
     * null.
     */
    public InnerBuyManager(Application app) {
        this.application = app;
        this.orderApi = new BidRequestClient(app);
        MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedAmount = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.lastUpdateTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedToken = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.savedFingerprint = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors let the anonymous callbacks and the handler classes in this package
     * reach private state; each setter returns the value it stores.
     */
    public static String setCachedToken(InnerBuyManager manager, String cachedToken) {
        manager.cachedToken = cachedToken;
        return cachedToken;
    }

    public static Application getApplication(InnerBuyManager manager) {
        return manager.application;
    }

    public static long getLastUpdateTime(InnerBuyManager manager) {
        return manager.lastUpdateTime;
    }

    public static long setCachedAmount(InnerBuyManager manager, long cachedAmount) {
        manager.cachedAmount = cachedAmount;
        return cachedAmount;
    }

    public static void reportEventFor(InnerBuyManager manager, String orderId, int payType, int code, String message) {
        manager.reportEvent(orderId, payType, code, message);
    }

    /**
     * Recomputes the fingerprint on every call rather than returning savedFingerprint.
     */
    public static String getFingerprint(InnerBuyManager manager) {
        return manager.computeFingerprint();
    }

    /**
     * Updates the in-memory amount and writes it to the store together with a freshly computed
     * fingerprint.
     */
    public static void persistCachedAmount(InnerBuyManager manager, long amount) {
        manager.saveCachedAmount(amount);
    }

    public static long setLastUpdateTime(InnerBuyManager manager, long lastUpdateTime) {
        manager.lastUpdateTime = lastUpdateTime;
        return lastUpdateTime;
    }

    /**
     * Builds an event from the order id, pay type, result code and message, and sends it through
     * the AppConfig module. A failed put is only printed, so the event is still sent with the
     * fields added so far.
     */
    private void reportEvent(String orderId, int payType, int code, String message) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.getModule(AppConfig.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
    }

    /**
     * Storing the fingerprint next to the amount ties the cached value to the current device and
     * app identity, so queryAccount can discard it once they differ.
     */
    private void saveCachedAmount(long amount) {
        this.cachedAmount = amount;
        MMKV store = MmkvStore2.getStore(storeName);
        store.encode(cachedAmountKey, amount);
        store.encode(fingerprintKey, computeFingerprint());
    }

    /**
     * Wipes every key in the store but leaves the fields as they are, so callers must reset those
     * themselves, as queryAccount does.
     */
    private void clearCache() {
        MmkvStore2.getStore(storeName).clearAll();
    }

    @Override
    public void setUserId(String uid) {
        this.userId = uid;
    }

    @Override
    public void queryAccount(Callback3<AccountInfo> callback) {
        // A changed device/app fingerprint invalidates everything cached so far
        if (!TextUtils.isEmpty(savedFingerprint)) {
            String newFp = computeFingerprint();
            if (!newFp.equals(savedFingerprint)) {
                clearCache();
                cachedAmount = 0;
                cachedToken = "";
                lastUpdateTime = 0L;
            }
        }

        // A positive cached amount is returned at once. For example, amount 500 with token abc
        // yields an AccountInfo of 500 and abc, and no request is made.
        if (cachedAmount > 0) {
            AccountInfo item = new AccountInfo();
            item.setAmount(cachedAmount);
            item.setToken(cachedToken);
            callback.onSuccess(item);
            return;
        }
        // Reaching this point means the amount is 0 or less. If that value was fetched earlier on
        // the same business day (as ServerClock judges it), it is served from cache, so an empty
        // account is fetched at most once a day.
        if (lastUpdateTime > 0 && ServerClock.isSameBusinessDay(System.currentTimeMillis(), lastUpdateTime)) {
            AccountInfo item = new AccountInfo();
            item.setAmount(cachedAmount);
            item.setToken(cachedToken);
            callback.onSuccess(item);
            return;
        }
        // Otherwise the account is fetched. The reply's token is kept only when it differs from a
        // sentinel value; a token equal to the sentinel is stored as an empty string, which
        // bindToken treats as unbound.
        orderApi.postEmptyRequest(new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object responseObj) {
                JSONObject response = (JSONObject) responseObj;
                String inner = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long amount = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String token = "";
                String NONE = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!NONE.equals(inner)) token = inner;

                AccountInfo item = new AccountInfo();
                item.setAmount(amount);
                item.setToken(token);
                // The fields are set before the store is written, so getLastUpdateTime below reads
                // the new time.
                setCachedAmount(InnerBuyManager.this, amount);
                setCachedToken(InnerBuyManager.this, token);
                setLastUpdateTime(InnerBuyManager.this, System.currentTimeMillis());

                MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getLastUpdateTime(InnerBuyManager.this));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getFingerprint(InnerBuyManager.this));

                callback.onSuccess(item);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // A network error is still delivered as a success, with amount 0 and an empty
                // token. Nothing is cached or timestamped, so a later call tries the request
                // again.
                AccountInfo item = new AccountInfo();
                item.setAmount(0);
                item.setToken("");
                callback.onSuccess(item);
            }
        });
    }

    @Override
    public void bindToken(String token, Callback3<String> instr, ErrorCallback errorCallback) {
        // An empty or null token fails with code -1 before any request; this is the only path that
        // checks errorCallback for null.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null)
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // When a token is already bound, the call is answered locally: the same token succeeds,
        // and a different one fails with code 2, the same code the server's case 2 produces below.
        if (!TextUtils.isEmpty(cachedToken)) {
            if (cachedToken.equals(token)) {
                instr.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        orderApi.postStringRequest(token, new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object responseObj) {
                JSONObject response = (JSONObject) responseObj;
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Server code 1 binds the token in memory and in the store. Codes 2 and 3 become
                // errors with the same code, and any other code becomes error 0.
                switch (code) {
                    case 1:
                        setCachedToken(InnerBuyManager.this, token);
                        MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        instr.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // A transport failure becomes code 500 with the Volley message, which can be null.
                errorCallback.onError(new ErrorInfo(500, error.getMessage()));
            }
        });
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void getProducts(Callback3<JSONArray> linkCallback, ErrorCallback errorCallback) {
        getProductsByType(null, linkCallback, errorCallback);
    }

    @Override
    public void getProductsByType(String type, Callback3<JSONArray> linkCallback, ErrorCallback errorCallback) {
        // A reply without the expected array is an error with code -1; an empty array is still a
        // success.
        orderApi.postOptionalParam(type, (JSONObject response) -> {
            JSONArray linkList = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (linkList != null) {
                linkCallback.onSuccess(linkList);
            } else {
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback.onError(ErrorInfo.fromVolleyError(error));
        });
    }

    @Override
    public void pay(Activity activity, int payType, PayRequest request, Callback3<PayResult> back, ErrorCallback err) {
        // Only pay types 0, 1 and 2 are accepted. Type 0 is mapped to 1, so PayCallbackHandler
        // sees only 1 or 2.
        if (payType != 0 && payType != 1 && payType != 2) {
            err.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        if (payType == 0) payType = 1;
        // The success reply goes to a PayCallbackHandler that carries the mapped pay type, both
        // callbacks and the activity. A request failure is logged through AdReporter2 with a
        // message prefix, then passed to err.
        orderApi.sendBidRequest(userId, request.getProductId(), request.getProductName(), payType, request.getExtra(), new PayCallbackHandler(this, err, payType, back, activity), error -> {
            ErrorInfo info = ErrorInfo.fromVolleyError(error);
            AdReporter2.reportCode(info.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getMessage());
            err.onError(info);
        });
    }

    @Override
    public void payDefault(PayRequest request, Callback3<PayResult> back, ErrorCallback err) {
        // Uses pay type 1 with the current top activity. Type 1 goes through AuthService, which is
        // given the Application rather than this activity.
        pay(ActivityUtils.getTopActivity(), 1, request, back, err);
    }

    @Override
    public void getOrderList(Callback3<JSONArray> linkCallback, ErrorCallback errorCallback) {
        // Lists orders for the current userId, with the same missing-array rule as
        // getProductsByType.
        orderApi.sendFilteredRequest(userId, (JSONObject response) -> {
            JSONArray linkList = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (linkList != null) {
                linkCallback.onSuccess(linkList);
            } else {
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback.onError(ErrorInfo.fromVolleyError(error));
        });
    }

    @Override
    public void payByApp(PayRequest request, Callback3<PayResult> back, ErrorCallback err) {
        // Fails with -1 before any request when the required app package is not installed.
        if (!AppUtils2.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            err.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Requests with type 2. The reply's amount is persisted before decryption, so it is cached
        // even when decrypting or opening the URL fails.
        orderApi.sendTypedRequest(userId, request.getProductId(), 2, new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object responseObj) {
                JSONObject response = (JSONObject) responseObj;
                if (response == null) {
                    err.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                String info = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long amount = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                persistCachedAmount(InnerBuyManager.this, amount);
                try {
                    // The decrypted value is opened as a URL through ActivityService. Success,
                    // with the order id, is reported as soon as openUrl returns, before the
                    // payment outcome is known.
                    String authActionUrl = StringCipher.decrypt(info);
                    ModuleManager.getModule(ActivityService.class).openUrl(AppSdk.getAppContext(), authActionUrl);
                    PayResult item = new PayResult();
                    item.setOrderId(orderId);
                    back.onSuccess(item);
                } catch (Exception e) {
                    e.printStackTrace();
                    err.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, error -> {
            err.onError(ErrorInfo.fromVolleyError(error));
        });
    }

    @Override
    public void queryOrderStatus(String orderId, Callback3<OrderStatus> back, ErrorCallback err) {
        orderApi.postSingleRequest(orderId, new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object responseObj) {
                JSONObject response = (JSONObject) responseObj;
                // fastjson maps the whole reply onto OrderStatus; a null result becomes error -1.
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    back.onSuccess(status);
                } else {
                    err.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                err.onError(ErrorInfo.fromVolleyError(error));
            }
        });
    }

    /**
     * Joins the device id from DeviceInfoHelper with the configured app id and identity, so a
     * change in any one of them makes queryAccount drop the cache.
     */
    private String computeFingerprint() {
        JSONObject info = DeviceInfoHelper.buildDeviceInfo(application);
        String deviceId = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceId + AppSdk.getConfigAppId() + AppSdk.getConfig().getIdentity();
    }
}
