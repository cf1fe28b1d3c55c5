/*
 * Builds an ad bid request for one placement from app, screen, network and device-identifier data,
 * sends it to a bidding endpoint, and reports the parsed reply or an error through a BidCallback.
 * requestBid is the entry point. A flag from AdConfigManager picks one of two paths.
 * sendRtbRequest fills a BidRequest object, serializes it to JSON, posts it through a Volley queue
 * and copies the JSON reply field by field into GDTS2SBiddingBean.Resp. sendFallbackRequest builds
 * the same data as protobuf messages and sends them with ProtobufRequest. One shared instance is
 * reached through getInstance, and every method except the constructor times itself, printing the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields of its own, so the one shared instance carries no per-request state. Each call
 * builds its request from scratch and reports back only through the callback passed in.
 */
public final class GdtS2sBidder extends BaseApiClient {

    /**
     * Returns before any reply arrives. The callback later gets exactly one of three outcomes:
     * onSuccess with the parsed Resp, onError from the Volley error listener, or onError straight
     * away if building or queuing the request throws.
     */
    private void sendRtbRequest(String appId, String posId, String buyerId, String ip, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id both come from the session key, read by two
        // separate calls.
        bidRequest.requestId = EventReporter5.getSessionKey();
        //impression=============================================================
        BidRequest.Impression imp = new BidRequest.Impression();
        imp.impressionId = EventReporter5.getSessionKey();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Video
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The request carries exactly one impression, a video slot sized to the app's screen area
        // and tagged with the placement id, so every returned bid refers to this single slot.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = posId;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(imp);
        bidRequest.impressions = impressions;
        //app===================================================================
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;
        //device=================================================================
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Maps the network type to OpenRTB connection-type codes: ethernet 1, Wi-Fi 2, 2G 4, 3G 5,
        // 4G 6. Any other type, such as 5G or an unknown network, falls to 0. Code 3 is never
        // produced.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // ifa holds the value returned by getImei, and didMd5 holds its MD5 hash, so the
        // identifier is sent both raw and hashed.
        device.ifa = DeviceInfo.getImei(AppSdk.getAppContext());
        device.didMd5 = HashUtils.md5(device.ifa);
        // The caller's ip is used only on this path; the protobuf path has no field for it.
        device.ip = ip;
        //Geo
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        //DeviceExt
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // OAID comes from the SDK's device store and Android ID from the stored device id, both
        // placed in the device extension object.
        deviceExt.oaid = AppSdk.getDeviceStore().getUser();
        deviceExt.androidId = DeviceInfoHelper.getStoredDeviceId(AppSdk.getAppContext());
        device.deviceExt = deviceExt;
        bidRequest.device = device;
        //RequestExt============================================================
        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyerId;
        bidRequest.requestExt = requestExt;
        // The endpoint address is a decoded constant, so it is the same for every call.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The request object is serialized with fastjson and reparsed into an org.json
            // JSONObject because BaseRequest takes that type. A failure here lands in the outer
            // catch and calls onError before any network call.
            JSONObject json = new JSONObject(JSON.toJSONString(bidRequest));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // POST request carrying the JSON body. The first lambda handles a parsed JSON reply
            // and the second handles Volley failures. Each lambda ends in exactly one callback
            // call, except the case noted at the onSuccess call.
            BaseRequest request = new BaseRequest(Request.Method.POST, url, json,
                    (JSONObject response) -> {
                        long responseStart = System.currentTimeMillis();
                        Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Top-level fields are read with optString and an empty-string
                            // default, so a missing key becomes "" rather than null, which the
                            // protobuf string setters would reject.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            JSONArray seatbid = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // When seatbid is absent or empty, the loop is skipped and onSuccess
                            // still receives a Resp with no seat bids, not an error.
                            if (seatbid != null && seatbid.length() > 0) {
                                for (int i = 0; i < seatbid.length(); i++) {
                                    JSONObject seatbidJSON = seatbid.optJSONObject(i);
                                    // Array entries that are not JSON objects are skipped. A seat
                                    // whose bids array is missing or empty is still added, with
                                    // zero bids.
                                    if (seatbidJSON != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatbidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(seatbidJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        JSONArray bids = seatbidJSON.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (bids != null && bids.length() > 0) {
                                            for (int j = 0; j < bids.length(); j++) {
                                                JSONObject bidsJSON = bids.optJSONObject(j);
                                                if (bidsJSON != null) {
                                                    // Price is read as a string and parsed with
                                                    // Double.parseDouble. A non-numeric value throws
                                                    // NumberFormatException, which aborts the whole
                                                    // reply and leads to onError. Height and width fall
                                                    // back to the device height and width sent in the
                                                    // request when the bid omits them.
                                                    seatbidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                            .setLurl(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setNurl(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setId(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setImpid(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCid(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCrid(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setBundle(bidsJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setH(bidsJSON.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                            .setW(bidsJSON.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                            .build());
                                                }
                                            }
                                        }
                                        builder.addSeatbid(seatbidBuilder.build());
                                    }
                                }
                            }
                            // onSuccess runs inside the try block, so an exception thrown by the
                            // caller's onSuccess code is also caught and reported through onError.
                            callback.onSuccess(builder.build());
                        } catch (Exception e) {
                            // getMessage can be null, so onError may receive null here.
                            callback.onError(e.getMessage());
                        }

                        // Measures only this listener's parsing and callback time, not the network
                        // round trip.
                        long responseElapsed = System.currentTimeMillis() - responseStart;
                        if (responseElapsed > 1716189927830L) {
                            System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    },
                    (VolleyError error) -> {
                        long errorStart = System.currentTimeMillis();
                        // This decoded default is kept only when Volley passes a null error.
                        // Otherwise the error's own message is used, and that message can itself
                        // be null.
                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMessage = error.getMessage();
                        }
                        Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onError(errorMessage);
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1716189927830L) {
                            System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    });
            // The request is handed to the app-wide limited queue. From here on the reply is
            // handled only by the listeners above, on Volley's schedule.
            RequestQueues.getLimitedQueue(AppSdk.getAppContext()).add(request);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        // Covers only building and queuing the request; the response time is measured separately
        // inside the listeners.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder, so the first call triggers construction of the single instance and
     * later calls return that same object.
     */
    public static GdtS2sBidder getInstance() {
        long startTime = System.currentTimeMillis();
        GdtS2sBidder instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Lazy holder: the JVM initializes InstanceHolder, and therefore creates the instance, on its
     * first use. Class initialization is serialized by the JVM, so concurrent first calls still
     * see one instance. Lombok makes the holder's own constructor private.
     */
    @NoArgsConstructor(access = AccessLevel.PRIVATE)
    public static class InstanceHolder {
        private static final GdtS2sBidder instance = new GdtS2sBidder();

        public static GdtS2sBidder getInstance() {
            long startTime = System.currentTimeMillis();
            GdtS2sBidder current = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }
    }

    /**
     * Protobuf counterpart of sendRtbRequest. It sends the same app, impression, device and buyer
     * data, but has no ip parameter and no hashed identifier. The reply is decoded into Resp by
     * ProtobufRequest instead of being copied by hand.
     */
    private void sendFallbackRequest(String appId, String posId, String buyerId, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Uses the same code table as the JSON path; 0 stays as the default for any type not
        // listed.
        int connectiontype = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectiontype = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectiontype = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectiontype = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectiontype = 6;
        }
        // Values from outside are wrapped in orEmpty because protobuf-java string setters throw
        // NullPointerException on null. Only the decoded constants are passed in directly.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtil2.orEmpty(buyerId))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtil2.orEmpty(appId))
                .setBundle(StringUtil2.orEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtil2.orEmpty(AppUtils.getAppName()))
                .build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtil2.orEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtil2.orEmpty(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectiontype)
                .setIfa(StringUtil2.orEmpty(DeviceInfo.getImei(AppSdk.getAppContext())))
                .setMake(StringUtil2.orEmpty(Build.MANUFACTURER))
                .setModel(StringUtil2.orEmpty(Build.MODEL))
                .setOsv(StringUtil2.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtil2.orEmpty(AppSdk.getDeviceStore().getUser()))
                        .setAndroidId(StringUtil2.orEmpty(DeviceInfoHelper.getStoredDeviceId(AppSdk.getAppContext())))
                        .build())
                .build();
        // The default Resp instance is given as the prototype the builder uses to decode the
        // reply. mContext is the context passed to the base class by the constructor.
        ProtobufRequest.ProtobufRequestBuilder<GDTS2SBiddingBean.Resp> builder = ProtobufRequest.createBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance());
        ProtobufRequest<GDTS2SBiddingBean.Resp> protobufRequest = builder
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getAppKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setListener(resp -> {
                    long responseStart = System.currentTimeMillis();
                    // The response is converted to JSON text only when logging is enabled, so that
                    // conversion costs nothing otherwise.
                    if (Logger.isEnabled()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    // Unlike the JSON path, any exception from onSuccess here is not caught
                    // locally and does not turn into onError.
                    callback.onSuccess(resp);
                    long responseElapsed = System.currentTimeMillis() - responseStart;
                    if (responseElapsed > 1716189927830L) {
                        System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .setErrorListener(err -> {
                    long errorStart = System.currentTimeMillis();
                    // Passes the error's message, which may be null, straight to onError.
                    callback.onError(err.getMessage());
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1716189927830L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .build2();
        // Sends the built request. The timing below covers request construction and this call
        // only.
        protobufRequest.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null after an empty timed section; no other state is touched.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Chooses the transport per call from the current AdConfigManager flag: true means the JSON
     * path with the caller's ip, false means the protobuf path, which ignores ip. The callback is
     * handed on unchanged, so its behavior depends on the chosen path, as described at each
     * method.
     */
    public void requestBid(String appId, String posId, String buyerId, String ip, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isAutoEnabled()) {
            sendRtbRequest(appId, posId, buyerId, ip, callback);
        } else {
            sendFallbackRequest(appId, posId, buyerId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 私有构造器，上下文从 AppSdk 获取
    private GdtS2sBidder() {
        // Runs once, when the holder's static field is initialized on the first getInstance call,
        // so the application context is read from AppSdk at that moment and kept by the base
        // class.
        super(AppSdk.getAppContext());
    }

}
