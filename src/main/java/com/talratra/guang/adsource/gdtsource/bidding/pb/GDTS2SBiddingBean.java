package com.talratra.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

/**
 * GDT server-side bidding (OpenRTB form): the request with app, impression and device, the answer with its seat bids.
 */
public final class GDTS2SBiddingBean {
    private static final Descriptors.FileDescriptor TYPES = PbMessage.schema("gdt_s2s_bidding",
            "Resp: string id=1; string bidid=2; string cur=3; string token=4; string nbr=5; SeatBid seatbid*=6",
            "SeatBid: string seat=1; Bid bid*=2",
            "Bid: double price=1; string lurl=2; string nurl=3; string id=4; string impid=5; string cid=6; string crid=7; string bundle=8; int32 h=9; int32 w=10",
            "Req: Ext ext=1; App app=2; Imp imp*=3; Device device=4",
            "Ext: string buyerId=1",
            "App: string id=1; string bundle=2; string name=3",
            "Imp: string bidfloorcur=1; string tagid=2; Video video=3",
            "Video: int32 h=1; int32 w=2",
            "Device: string ua=1; int32 h=2; int32 w=3; int32 connectiontype=4; string ifa=5; string make=6; string model=7; string osv=8; string os=9; string devicetype=10; string language=11; Geo geo=12; DeviceExt ext=13",
            "Geo: string country=1",
            "DeviceExt: string oaid=1; string androidId=2");

    private GDTS2SBiddingBean() {
    }

    public static final class Resp extends PbMessage<Resp, Resp.Builder> {
        private static final Resp DEFAULT = new Resp(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Resp")));

        private Resp(DynamicMessage m) {
            super(m);
        }

        public static Resp getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Resp wrap(DynamicMessage m) {
            return new Resp(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getId() {
            return (String) get("id");
        }

        public String getBidid() {
            return (String) get("bidid");
        }

        public String getCur() {
            return (String) get("cur");
        }

        public String getToken() {
            return (String) get("token");
        }

        public String getNbr() {
            return (String) get("nbr");
        }

        public java.util.List<SeatBid> getSeatbidList() {
            return messages("seatbid", SeatBid.DEFAULT::wrap);
        }

        public int getSeatbidCount() {
            return count("seatbid");
        }

        public SeatBid getSeatbid(int index) {
            return SeatBid.DEFAULT.wrap((DynamicMessage) msg.getRepeatedField(field("seatbid"), index));
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Resp wrap(DynamicMessage m) {
                return new Resp(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBidid(String value) {
                return set("bidid", value);
            }

            public Builder setCur(String value) {
                return set("cur", value);
            }

            public Builder setToken(String value) {
                return set("token", value);
            }

            public Builder setNbr(String value) {
                return set("nbr", value);
            }

            public Builder addSeatbid(SeatBid value) {
                return add("seatbid", value);
            }

            public Builder setSeatbid(int index, SeatBid value) {
                return set("seatbid", index, value);
            }
        }
    }

    public static final class SeatBid extends PbMessage<SeatBid, SeatBid.Builder> {
        private static final SeatBid DEFAULT = new SeatBid(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("SeatBid")));

        private SeatBid(DynamicMessage m) {
            super(m);
        }

        public static SeatBid getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected SeatBid wrap(DynamicMessage m) {
            return new SeatBid(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getSeat() {
            return (String) get("seat");
        }

        public java.util.List<Bid> getBidList() {
            return messages("bid", Bid.DEFAULT::wrap);
        }

        public int getBidCount() {
            return count("bid");
        }

        public Bid getBid(int index) {
            return Bid.DEFAULT.wrap((DynamicMessage) msg.getRepeatedField(field("bid"), index));
        }

        public static final class Builder extends PbMessage.Builder<SeatBid, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected SeatBid wrap(DynamicMessage m) {
                return new SeatBid(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setSeat(String value) {
                return set("seat", value);
            }

            public Builder addBid(Bid value) {
                return add("bid", value);
            }

            public Builder setBid(int index, Bid value) {
                return set("bid", index, value);
            }
        }
    }

    public static final class Bid extends PbMessage<Bid, Bid.Builder> {
        private static final Bid DEFAULT = new Bid(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Bid")));

        private Bid(DynamicMessage m) {
            super(m);
        }

        public static Bid getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Bid wrap(DynamicMessage m) {
            return new Bid(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public double getPrice() {
            return (Double) get("price");
        }

        public String getLurl() {
            return (String) get("lurl");
        }

        public String getNurl() {
            return (String) get("nurl");
        }

        public String getId() {
            return (String) get("id");
        }

        public String getImpid() {
            return (String) get("impid");
        }

        public String getCid() {
            return (String) get("cid");
        }

        public String getCrid() {
            return (String) get("crid");
        }

        public String getBundle() {
            return (String) get("bundle");
        }

        public int getH() {
            return (Integer) get("h");
        }

        public int getW() {
            return (Integer) get("w");
        }

        public static final class Builder extends PbMessage.Builder<Bid, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Bid wrap(DynamicMessage m) {
                return new Bid(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setLurl(String value) {
                return set("lurl", value);
            }

            public Builder setNurl(String value) {
                return set("nurl", value);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setImpid(String value) {
                return set("impid", value);
            }

            public Builder setCid(String value) {
                return set("cid", value);
            }

            public Builder setCrid(String value) {
                return set("crid", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }
        }
    }

    public static final class Req extends PbMessage<Req, Req.Builder> {
        private static final Req DEFAULT = new Req(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Req")));

        private Req(DynamicMessage m) {
            super(m);
        }

        public static Req getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Req wrap(DynamicMessage m) {
            return new Req(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public Ext getExt() {
            return Ext.DEFAULT.wrap((DynamicMessage) get("ext"));
        }

        public App getApp() {
            return App.DEFAULT.wrap((DynamicMessage) get("app"));
        }

        public java.util.List<Imp> getImpList() {
            return messages("imp", Imp.DEFAULT::wrap);
        }

        public int getImpCount() {
            return count("imp");
        }

        public Imp getImp(int index) {
            return Imp.DEFAULT.wrap((DynamicMessage) msg.getRepeatedField(field("imp"), index));
        }

        public Device getDevice() {
            return Device.DEFAULT.wrap((DynamicMessage) get("device"));
        }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Req wrap(DynamicMessage m) {
                return new Req(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setExt(Ext value) {
                return set("ext", value);
            }

            public Builder setApp(App value) {
                return set("app", value);
            }

            public Builder addImp(Imp value) {
                return add("imp", value);
            }

            public Builder setImp(int index, Imp value) {
                return set("imp", index, value);
            }

            public Builder setDevice(Device value) {
                return set("device", value);
            }
        }
    }

    public static final class Ext extends PbMessage<Ext, Ext.Builder> {
        private static final Ext DEFAULT = new Ext(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Ext")));

        private Ext(DynamicMessage m) {
            super(m);
        }

        public static Ext getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Ext wrap(DynamicMessage m) {
            return new Ext(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getBuyerId() {
            return (String) get("buyerId");
        }

        public static final class Builder extends PbMessage.Builder<Ext, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Ext wrap(DynamicMessage m) {
                return new Ext(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setBuyerId(String value) {
                return set("buyerId", value);
            }
        }
    }

    public static final class App extends PbMessage<App, App.Builder> {
        private static final App DEFAULT = new App(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("App")));

        private App(DynamicMessage m) {
            super(m);
        }

        public static App getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected App wrap(DynamicMessage m) {
            return new App(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getId() {
            return (String) get("id");
        }

        public String getBundle() {
            return (String) get("bundle");
        }

        public String getName() {
            return (String) get("name");
        }

        public static final class Builder extends PbMessage.Builder<App, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected App wrap(DynamicMessage m) {
                return new App(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            public Builder setName(String value) {
                return set("name", value);
            }
        }
    }

    public static final class Imp extends PbMessage<Imp, Imp.Builder> {
        private static final Imp DEFAULT = new Imp(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Imp")));

        private Imp(DynamicMessage m) {
            super(m);
        }

        public static Imp getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Imp wrap(DynamicMessage m) {
            return new Imp(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getBidfloorcur() {
            return (String) get("bidfloorcur");
        }

        public String getTagid() {
            return (String) get("tagid");
        }

        public Video getVideo() {
            return Video.DEFAULT.wrap((DynamicMessage) get("video"));
        }

        public static final class Builder extends PbMessage.Builder<Imp, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Imp wrap(DynamicMessage m) {
                return new Imp(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setBidfloorcur(String value) {
                return set("bidfloorcur", value);
            }

            public Builder setTagid(String value) {
                return set("tagid", value);
            }

            public Builder setVideo(Video value) {
                return set("video", value);
            }
        }
    }

    public static final class Video extends PbMessage<Video, Video.Builder> {
        private static final Video DEFAULT = new Video(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Video")));

        private Video(DynamicMessage m) {
            super(m);
        }

        public static Video getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Video wrap(DynamicMessage m) {
            return new Video(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public int getH() {
            return (Integer) get("h");
        }

        public int getW() {
            return (Integer) get("w");
        }

        public static final class Builder extends PbMessage.Builder<Video, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Video wrap(DynamicMessage m) {
                return new Video(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }
        }
    }

    public static final class Device extends PbMessage<Device, Device.Builder> {
        private static final Device DEFAULT = new Device(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Device")));

        private Device(DynamicMessage m) {
            super(m);
        }

        public static Device getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Device wrap(DynamicMessage m) {
            return new Device(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getUa() {
            return (String) get("ua");
        }

        public int getH() {
            return (Integer) get("h");
        }

        public int getW() {
            return (Integer) get("w");
        }

        public int getConnectiontype() {
            return (Integer) get("connectiontype");
        }

        public String getIfa() {
            return (String) get("ifa");
        }

        public String getMake() {
            return (String) get("make");
        }

        public String getModel() {
            return (String) get("model");
        }

        public String getOsv() {
            return (String) get("osv");
        }

        public String getOs() {
            return (String) get("os");
        }

        public String getDevicetype() {
            return (String) get("devicetype");
        }

        public String getLanguage() {
            return (String) get("language");
        }

        public Geo getGeo() {
            return Geo.DEFAULT.wrap((DynamicMessage) get("geo"));
        }

        public DeviceExt getExt() {
            return DeviceExt.DEFAULT.wrap((DynamicMessage) get("ext"));
        }

        public static final class Builder extends PbMessage.Builder<Device, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Device wrap(DynamicMessage m) {
                return new Device(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setUa(String value) {
                return set("ua", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }

            public Builder setConnectiontype(int value) {
                return set("connectiontype", value);
            }

            public Builder setIfa(String value) {
                return set("ifa", value);
            }

            public Builder setMake(String value) {
                return set("make", value);
            }

            public Builder setModel(String value) {
                return set("model", value);
            }

            public Builder setOsv(String value) {
                return set("osv", value);
            }

            public Builder setOs(String value) {
                return set("os", value);
            }

            public Builder setDevicetype(String value) {
                return set("devicetype", value);
            }

            public Builder setLanguage(String value) {
                return set("language", value);
            }

            public Builder setGeo(Geo value) {
                return set("geo", value);
            }

            public Builder setExt(DeviceExt value) {
                return set("ext", value);
            }
        }
    }

    public static final class Geo extends PbMessage<Geo, Geo.Builder> {
        private static final Geo DEFAULT = new Geo(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Geo")));

        private Geo(DynamicMessage m) {
            super(m);
        }

        public static Geo getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected Geo wrap(DynamicMessage m) {
            return new Geo(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getCountry() {
            return (String) get("country");
        }

        public static final class Builder extends PbMessage.Builder<Geo, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected Geo wrap(DynamicMessage m) {
                return new Geo(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setCountry(String value) {
                return set("country", value);
            }
        }
    }

    public static final class DeviceExt extends PbMessage<DeviceExt, DeviceExt.Builder> {
        private static final DeviceExt DEFAULT = new DeviceExt(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("DeviceExt")));

        private DeviceExt(DynamicMessage m) {
            super(m);
        }

        public static DeviceExt getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected DeviceExt wrap(DynamicMessage m) {
            return new DeviceExt(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getOaid() {
            return (String) get("oaid");
        }

        public String getAndroidId() {
            return (String) get("androidId");
        }

        public static final class Builder extends PbMessage.Builder<DeviceExt, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected DeviceExt wrap(DynamicMessage m) {
                return new DeviceExt(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setOaid(String value) {
                return set("oaid", value);
            }

            public Builder setAndroidId(String value) {
                return set("androidId", value);
            }
        }
    }
}
