package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adsource.PbMessage;

/**
 * CSJ custom (ADX) server-side bidding: the bid request with its ad slots and the bid response with its ads.
 */
public final class CSJS2SBiddingCustomBean {
    private static final Descriptors.FileDescriptor TYPES = PbMessage.schema("csj_s2s_bidding_custom",
            "BidRequest: string requestId=1; string adxName=2; string ip=3; AdSlot adslots*=4; string sdkToken=5",
            "AdSlot: string id=1",
            "BidResponse: int32 statusCode=1; string reason=2; string desc=3; Ad ads*=4",
            "Ad: int64 price=1; MaterialMeta creative=2",
            "MaterialMeta: string adm=1; string winNoticeUrl*=2; string lossNoticeUrl*=3");

    private CSJS2SBiddingCustomBean() {
    }

    public static final class BidRequest extends PbMessage<BidRequest, BidRequest.Builder> {
        private static final BidRequest DEFAULT = new BidRequest(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("BidRequest")));

        private BidRequest(DynamicMessage m) {
            super(m);
        }

        public static BidRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected BidRequest wrap(DynamicMessage m) {
            return new BidRequest(m);
        }

        @Override
        protected Builder newBuilder(DynamicMessage.Builder b) {
            return new Builder(b);
        }

        public String getRequestId() {
            return (String) get("requestId");
        }

        public String getAdxName() {
            return (String) get("adxName");
        }

        public String getIp() {
            return (String) get("ip");
        }

        public java.util.List<BidRequest.AdSlot> getAdslotsList() {
            return messages("adslots", BidRequest.AdSlot.DEFAULT::wrap);
        }

        public int getAdslotsCount() {
            return count("adslots");
        }

        public BidRequest.AdSlot getAdslots(int index) {
            return BidRequest.AdSlot.DEFAULT.wrap((DynamicMessage) msg.getRepeatedField(field("adslots"), index));
        }

        public String getSdkToken() {
            return (String) get("sdkToken");
        }

        public static final class Builder extends PbMessage.Builder<BidRequest, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected BidRequest wrap(DynamicMessage m) {
                return new BidRequest(m);
            }

            @Override
            protected Builder self(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            public Builder setAdxName(String value) {
                return set("adxName", value);
            }

            public Builder setIp(String value) {
                return set("ip", value);
            }

            public Builder addAdslots(BidRequest.AdSlot value) {
                return add("adslots", value);
            }

            public Builder setAdslots(int index, BidRequest.AdSlot value) {
                return set("adslots", index, value);
            }

            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }
        }

        public static final class AdSlot extends PbMessage<AdSlot, AdSlot.Builder> {
            private static final AdSlot DEFAULT = new AdSlot(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("AdSlot")));

            private AdSlot(DynamicMessage m) {
                super(m);
            }

            public static AdSlot getDefaultInstance() {
                return DEFAULT;
            }

            public static Builder newBuilder() {
                return DEFAULT.newBuilderForType();
            }

            @Override
            protected AdSlot wrap(DynamicMessage m) {
                return new AdSlot(m);
            }

            @Override
            protected Builder newBuilder(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public String getId() {
                return (String) get("id");
            }

            public static final class Builder extends PbMessage.Builder<AdSlot, Builder> {
                private Builder(DynamicMessage.Builder b) {
                    super(b);
                }

                @Override
                protected AdSlot wrap(DynamicMessage m) {
                    return new AdSlot(m);
                }

                @Override
                protected Builder self(DynamicMessage.Builder b) {
                    return new Builder(b);
                }

                public Builder setId(String value) {
                    return set("id", value);
                }
            }
        }
    }

    public static final class BidResponse extends PbMessage<BidResponse, BidResponse.Builder> {
        private static final BidResponse DEFAULT = new BidResponse(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("BidResponse")));

        private BidResponse(DynamicMessage m) {
            super(m);
        }

        public static BidResponse getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.newBuilderForType();
        }

        @Override
        protected BidResponse wrap(DynamicMessage m) {
            return new BidResponse(m);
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

        public java.util.List<BidResponse.Ad> getAdsList() {
            return messages("ads", BidResponse.Ad.DEFAULT::wrap);
        }

        public int getAdsCount() {
            return count("ads");
        }

        public BidResponse.Ad getAds(int index) {
            return BidResponse.Ad.DEFAULT.wrap((DynamicMessage) msg.getRepeatedField(field("ads"), index));
        }

        public static final class Builder extends PbMessage.Builder<BidResponse, Builder> {
            private Builder(DynamicMessage.Builder b) {
                super(b);
            }

            @Override
            protected BidResponse wrap(DynamicMessage m) {
                return new BidResponse(m);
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

            public Builder addAds(BidResponse.Ad value) {
                return add("ads", value);
            }

            public Builder setAds(int index, BidResponse.Ad value) {
                return set("ads", index, value);
            }
        }

        public static final class Ad extends PbMessage<Ad, Ad.Builder> {
            private static final Ad DEFAULT = new Ad(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("Ad")));

            private Ad(DynamicMessage m) {
                super(m);
            }

            public static Ad getDefaultInstance() {
                return DEFAULT;
            }

            public static Builder newBuilder() {
                return DEFAULT.newBuilderForType();
            }

            @Override
            protected Ad wrap(DynamicMessage m) {
                return new Ad(m);
            }

            @Override
            protected Builder newBuilder(DynamicMessage.Builder b) {
                return new Builder(b);
            }

            public long getPrice() {
                return (Long) get("price");
            }

            public BidResponse.Ad.MaterialMeta getCreative() {
                return BidResponse.Ad.MaterialMeta.DEFAULT.wrap((DynamicMessage) get("creative"));
            }

            public static final class Builder extends PbMessage.Builder<Ad, Builder> {
                private Builder(DynamicMessage.Builder b) {
                    super(b);
                }

                @Override
                protected Ad wrap(DynamicMessage m) {
                    return new Ad(m);
                }

                @Override
                protected Builder self(DynamicMessage.Builder b) {
                    return new Builder(b);
                }

                public Builder setPrice(long value) {
                    return set("price", value);
                }

                public Builder setCreative(BidResponse.Ad.MaterialMeta value) {
                    return set("creative", value);
                }
            }

            public static final class MaterialMeta extends PbMessage<MaterialMeta, MaterialMeta.Builder> {
                private static final MaterialMeta DEFAULT = new MaterialMeta(DynamicMessage.getDefaultInstance(TYPES.findMessageTypeByName("MaterialMeta")));

                private MaterialMeta(DynamicMessage m) {
                    super(m);
                }

                public static MaterialMeta getDefaultInstance() {
                    return DEFAULT;
                }

                public static Builder newBuilder() {
                    return DEFAULT.newBuilderForType();
                }

                @Override
                protected MaterialMeta wrap(DynamicMessage m) {
                    return new MaterialMeta(m);
                }

                @Override
                protected Builder newBuilder(DynamicMessage.Builder b) {
                    return new Builder(b);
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

                public static final class Builder extends PbMessage.Builder<MaterialMeta, Builder> {
                    private Builder(DynamicMessage.Builder b) {
                        super(b);
                    }

                    @Override
                    protected MaterialMeta wrap(DynamicMessage m) {
                        return new MaterialMeta(m);
                    }

                    @Override
                    protected Builder self(DynamicMessage.Builder b) {
                        return new Builder(b);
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
    }
}
