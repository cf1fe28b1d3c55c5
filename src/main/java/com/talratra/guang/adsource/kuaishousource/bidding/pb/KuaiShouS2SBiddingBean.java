package com.talratra.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

/**
 * Kuaishou server-side bidding: the request with the SDK token and positions, the answer carrying the origin response the SDK loads.
 */
public final class KuaiShouS2SBiddingBean {
    private static final Descriptors.FileDescriptor TYPES = PbMessage.schema("ks_s2s_bidding",
            "Req: string sdkToken=1; AdImpInfo adImpInfo*=2",
            "AdImpInfo: int64 posId=1",
            "Resp: string requestId=1; KsOriginResponse ksOriginResponse=2",
            "KsOriginResponse: int64 result=1; string errorMsg=2; int64 llsid=3; string egid=4; string cookie=5; string impAdInfo=6; string extra=7; AdBids adBids*=8",
            "AdBids: int64 creativeId=1; int64 ecpm=2; int64 bidEcpm=3; string winNoticeUrl=4; string lossNoticeUrl=5");

    private KuaiShouS2SBiddingBean() {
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

        public String getSdkToken() {
            return (String) get("sdkToken");
        }

        public java.util.List<AdImpInfo> getAdImpInfoList() {
            return messages("adImpInfo", AdImpInfo.DEFAULT::wrap);
        }

        public int getAdImpInfoCount() {
            return count("adImpInfo");
        }

        public AdImpInfo getAdImpInfo(int index) {
            return AdImpInfo.DEFAULT.wrap((DynamicMessage) msg.getRepeatedField(field("adImpInfo"), index));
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

            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }

            public Builder addAdImpInfo(AdImpInfo value) {
                return add("adImpInfo", value);
            }

            public Builder setAdImpInfo(int index, AdImpInfo value) {
                return set("adImpInfo", index, value);
            }
        }
    }

    public static final class AdImpInfo extends PbMessage<AdImpInfo, AdImpInfo.Builder> {
        private static final AdImpInfo DEFAULT = new AdImpInfo(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("AdImpInfo")));

        private AdImpInfo(DynamicMessage m) {
            super(m);
        }

        public static AdImpInfo getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected AdImpInfo wrap(DynamicMessage m) {
            return new AdImpInfo(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public long getPosId() {
            return (Long) get("posId");
        }

        public static final class Builder extends PbMessage.Builder<AdImpInfo, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected AdImpInfo wrap(DynamicMessage m) {
                return new AdImpInfo(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setPosId(long value) {
                return set("posId", value);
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

        public String getRequestId() {
            return (String) get("requestId");
        }

        public KsOriginResponse getKsOriginResponse() {
            return KsOriginResponse.DEFAULT.wrap((DynamicMessage) get("ksOriginResponse"));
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

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            public Builder setKsOriginResponse(KsOriginResponse value) {
                return set("ksOriginResponse", value);
            }
        }
    }

    public static final class KsOriginResponse extends PbMessage<KsOriginResponse, KsOriginResponse.Builder> {
        private static final KsOriginResponse DEFAULT = new KsOriginResponse(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("KsOriginResponse")));

        private KsOriginResponse(DynamicMessage m) {
            super(m);
        }

        public static KsOriginResponse getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected KsOriginResponse wrap(DynamicMessage m) {
            return new KsOriginResponse(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public long getResult() {
            return (Long) get("result");
        }

        public String getErrorMsg() {
            return (String) get("errorMsg");
        }

        public long getLlsid() {
            return (Long) get("llsid");
        }

        public String getEgid() {
            return (String) get("egid");
        }

        public String getCookie() {
            return (String) get("cookie");
        }

        public String getImpAdInfo() {
            return (String) get("impAdInfo");
        }

        public String getExtra() {
            return (String) get("extra");
        }

        public java.util.List<AdBids> getAdBidsList() {
            return messages("adBids", AdBids.DEFAULT::wrap);
        }

        public int getAdBidsCount() {
            return count("adBids");
        }

        public AdBids getAdBids(int index) {
            return AdBids.DEFAULT.wrap((DynamicMessage) msg.getRepeatedField(field("adBids"), index));
        }

        public static final class Builder extends PbMessage.Builder<KsOriginResponse, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected KsOriginResponse wrap(DynamicMessage m) {
                return new KsOriginResponse(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setResult(long value) {
                return set("result", value);
            }

            public Builder setErrorMsg(String value) {
                return set("errorMsg", value);
            }

            public Builder setLlsid(long value) {
                return set("llsid", value);
            }

            public Builder setEgid(String value) {
                return set("egid", value);
            }

            public Builder setCookie(String value) {
                return set("cookie", value);
            }

            public Builder setImpAdInfo(String value) {
                return set("impAdInfo", value);
            }

            public Builder setExtra(String value) {
                return set("extra", value);
            }

            public Builder addAdBids(AdBids value) {
                return add("adBids", value);
            }

            public Builder setAdBids(int index, AdBids value) {
                return set("adBids", index, value);
            }
        }
    }

    public static final class AdBids extends PbMessage<AdBids, AdBids.Builder> {
        private static final AdBids DEFAULT = new AdBids(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("AdBids")));

        private AdBids(DynamicMessage m) {
            super(m);
        }

        public static AdBids getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected AdBids wrap(DynamicMessage m) {
            return new AdBids(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public long getCreativeId() {
            return (Long) get("creativeId");
        }

        public long getEcpm() {
            return (Long) get("ecpm");
        }

        public long getBidEcpm() {
            return (Long) get("bidEcpm");
        }

        public String getWinNoticeUrl() {
            return (String) get("winNoticeUrl");
        }

        public String getLossNoticeUrl() {
            return (String) get("lossNoticeUrl");
        }

        public static final class Builder extends PbMessage.Builder<AdBids, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected AdBids wrap(DynamicMessage m) {
                return new AdBids(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setCreativeId(long value) {
                return set("creativeId", value);
            }

            public Builder setEcpm(long value) {
                return set("ecpm", value);
            }

            public Builder setBidEcpm(long value) {
                return set("bidEcpm", value);
            }

            public Builder setWinNoticeUrl(String value) {
                return set("winNoticeUrl", value);
            }

            public Builder setLossNoticeUrl(String value) {
                return set("lossNoticeUrl", value);
            }
        }
    }
}
