/*
 * Plain data holders for a bid request that fastjson maps to and from JSON. Each field is bound to
 * a short key by its JSONField name, not by its Java name. The top-level request nests one App and
 * one Device with optional Geo and DeviceExt. It also holds a list of Impression entries, each
 * with an optional Video, and a RequestExt. The classes carry no methods, so callers set the
 * public fields directly before serialization.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    /**
     * Nullable marks fields that may stay unset. With fastjson's default settings a null field is
     * left out of the serialized JSON rather than written as null.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;
    @JSONField(name = "imp")
    public List<Impression> impressions;
    @JSONField(name = "ext")
    public RequestExt requestExt;

    public static class App {
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "name")
        @Nullable
        public String appName;
        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "model")
        @Nullable
        public String model;
        /**
         * Unlike the other Device fields, os gets a starting value from StringDecoder.decode when
         * each Device is constructed, so a caller that never sets it still sends whatever that
         * call returned.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        /**
         * Height, width and connectionType are primitive ints, so an unset value serializes as 0
         * instead of being omitted like the nullable fields.
         */
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "language")
        @Nullable
        public String language;
        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        public static class Geo {
            /**
             * Coordinates are kept as strings, so they go into the JSON exactly as given, with no
             * numeric formatting or range check.
             */
            @JSONField(name = "lat")
            public String latitude;
            @JSONField(name = "long")
            public String longitude;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    public static class Impression {
        @JSONField(name = "id")
        public String impressionId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            /**
             * The durations are boxed Integers so they can be absent: a null leaves the key out,
             * whereas the primitive width and height always appear.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class RequestExt {
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        @JSONField(name = "buyer_id")
        public String buyerId;
    }
}
