package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

/**
 * CSJ server-side bidding: the request with the SDK token and slots, the answer with price, markup and notice URLs.
 */
public final class CSJS2SBiddingBean {
    private static final Descriptors.FileDescriptor TYPES = PbMessage.schema("csj_s2s_bidding",
            "Req: string token=1; string adsLots*=2",
            "Resp: int32 statusCode=1; string reason=2; string desc=3; double price=4; string adm=5; string winNoticeUrl*=6; string lossNoticeUrl*=7");

    private CSJS2SBiddingBean() {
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

        public String getToken() {
            return (String) get("token");
        }

        public ProtocolStringList getAdsLotsList() {
            return strings("adsLots");
        }

        public int getAdsLotsCount() {
            return count("adsLots");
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

            public Builder setToken(String value) {
                return set("token", value);
            }

            public Builder addAdsLots(String value) {
                return add("adsLots", value);
            }
        }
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

        public int getStatusCode() {
            return (Integer) get("statusCode");
        }

        public String getReason() {
            return (String) get("reason");
        }

        public String getDesc() {
            return (String) get("desc");
        }

        public double getPrice() {
            return (Double) get("price");
        }

        public String getAdm() {
            return (String) get("adm");
        }

        public ProtocolStringList getWinNoticeUrlList() {
            return strings("winNoticeUrl");
        }

        public int getWinNoticeUrlCount() {
            return count("winNoticeUrl");
        }

        public ProtocolStringList getLossNoticeUrlList() {
            return strings("lossNoticeUrl");
        }

        public int getLossNoticeUrlCount() {
            return count("lossNoticeUrl");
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

            public Builder setStatusCode(int value) {
                return set("statusCode", value);
            }

            public Builder setReason(String value) {
                return set("reason", value);
            }

            public Builder setDesc(String value) {
                return set("desc", value);
            }

            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setAdm(String value) {
                return set("adm", value);
            }

            public Builder addWinNoticeUrl(String value) {
                return add("winNoticeUrl", value);
            }

            public Builder addLossNoticeUrl(String value) {
                return add("lossNoticeUrl", value);
            }
        }
    }
}
