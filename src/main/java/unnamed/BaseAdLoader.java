/*
 * Extends the base ad loader with helpers for bidding prices and reporting. buildRequestParameters
 * attaches cached bid report data to the ad request, and parseEcpm turns a price string in cents
 * into the stored ecpm or a sentinel. getStatusText then reads that field back. reportAdInfo pulls
 * string fields out of the object from fetchData by reflection and hands them to ReportHelper. The
 * readiness test is status equal to 5, and it feeds both the request parameters and the status
 * text.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {
    
    // 价格为空
    private static final double ECPM_EMPTY = -1.0;
    // 尚未解析
    private static final double ECPM_NOT_PARSED = Double.MIN_VALUE;
    // 解析失败
    private static final double ECPM_PARSE_ERROR = -2.0;
    
    /**
     * Holds the last parseEcpm result in yuan, or one of the three sentinels. It is only written
     * by parseEcpm and only read by getStatusText.
     */
    private double ecpm = ECPM_NOT_PARSED;
    
    public BaseAdLoader(Context context,
                        AdBaseController controller,
                        PositionConfigBean.PositionConfigItem configItem,
                        AdListener5 listener,
                        AdSlotState slotState,
                        String positionId) {
        super(context, controller, configItem, listener, slotState, positionId);
    }
    
    /**
     * The returned builder carries custom extension entries only when BidRecordCache yields a map.
     * Otherwise it is a bare builder with no extras, and ReportHelper is not touched.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long time = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The cache is keyed by this loader's ad type and current readiness, so calling before and
        // after loading can give different parameters.
        ArrayMap<String, String> map = BidRecordCache.getInstance().buildReportParams(adType, isReady());
        String info = new StringBuilder(StringDecoder.withPrefix(new byte[]{}, new byte[]{}))
                .append(adType)
                .append(StringDecoder.withPrefix(new byte[]{}, new byte[]{}))
                .append(isReady())
                .append(StringDecoder.withPrefix(new byte[]{}, new byte[]{}))
                .append(adId)
                .append(StringDecoder.withPrefix(new byte[]{}, new byte[]{}))
                .append(map != null ? map.toString() : "")
                .toString();
        Logger.verboseChunked(TAG, info);
        // With a null map the log line above still runs, using an empty string for the map part.
        if (map != null) {
            // Four values are copied from the cached map into the request under their own keys. A
            // key missing from the map yields null from ArrayMap.get, and that null is passed on
            // as is.
            builder.addCustExt(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), map.get(StringDecoder.withPrefix(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), map.get(StringDecoder.withPrefix(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), map.get(StringDecoder.withPrefix(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), map.get(StringDecoder.withPrefix(new byte[]{}, new byte[]{})));
            // The whole map's string form is also stored for later reports, independently of the
            // four entries sent with the request.
            ReportHelper.setCustExt(map.toString());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1716189928097L) {
            System.out.println(endTime - time + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
    
    /**
     * 解析ecpm价格
     * （单位分）
     *
     * @param price 价格字符串
     * @return -1 未设置
     */
    public final double parseEcpm(@Nullable String price) {
        long time = System.currentTimeMillis();
        if (price == null || price.isEmpty()) {
            ecpm = ECPM_EMPTY;
        } else {
            try {
                ecpm = Double.parseDouble(price);
                // Division happens only after a successful parse, so the sentinels are never
                // scaled.
                ecpm /= 100;
            } catch (Exception e) {
                ecpm = ECPM_PARSE_ERROR;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - time > 1716189928097L) {
            System.out.println(endTime - time + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }
    
    /**
     * Lists only fields declared on the runtime class itself, not inherited ones, each on its own
     * line followed by the separator read from a system property. A field whose read fails is
     * printed as "null". A null target throws at getClass.
     */
    public String dumpFields(Object target) {
        long startTime = System.currentTimeMillis();
        Class<?> aClass = target.getClass();
        StringBuilder builder = new StringBuilder();
        String separator = System.getProperty(StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        builder.append(aClass.getName())
                .append(StringDecoder.withPrefix(new byte[]{}, new byte[]{}))
                .append(separator);
        for (Field field : aClass.getDeclaredFields()) {
            // Forcing access lets private fields be read. Without it, field.get would throw for
            // them and they would all print as null.
            field.setAccessible(true);
            builder.append("  ")
                    .append(field.getName())
                    .append(StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
            Object o = null;
            try {
                o = field.get(target);
            } catch (IllegalAccessException e) {
            }
            builder.append(o)
                    .append(separator);
        }
        builder.append(StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Returns an empty map for a null loader. Otherwise it puts the loader's price converted back
     * to cents, and a numeric code chosen by matching the source type string.
     */
    public HashMap<String, Object> buildLoaderInfo(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> info = new HashMap<>();
        if (loader != null) {
            // The cast truncates toward zero, so a price of 12.349 is stored as 1234.
            info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), (int) (loader.getEcpm() * 100));
            String sourceType = loader.getSource().getSourceType();
            // Matches are tried in order, and the first match sets the code to 1, 2, 3, 4, 5 or 9.
            // Any unmatched type, including null, gets 10.
            if (StringDecoder.withPrefix(new byte[]{}, new byte[]{}).equals(sourceType)) {
                info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.withPrefix(new byte[]{}, new byte[]{}).equals(sourceType)) {
                info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.withPrefix(new byte[]{}, new byte[]{}).equals(sourceType)) {
                info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.withPrefix(new byte[]{}, new byte[]{}).equals(sourceType)) {
                info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.withPrefix(new byte[]{}, new byte[]{}).equals(sourceType)) {
                info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.withPrefix(new byte[]{}, new byte[]{}).equals(sourceType)) {
                info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), 9);
            } else {
                info.put(StringDecoder.withPrefix(new byte[]{}, new byte[]{}), 10);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return info;
    }
    
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * 是不是已经准备好了
     */
    public final boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Ready only when status is exactly 5; every other status value counts as not ready.
        boolean ready = status == 5;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
    
    /**
     * Listeners of type AdListener4 receive the status and message in a StatusInfo. Any other
     * listener only gets onAdFailed, so status and msg are dropped. With no listener, nothing is
     * notified.
     */
    public void notifyError(int status, String msg) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener4) {
                ((AdListener4) listener).onAdError(new StatusInfo(status, msg));
            } else {
                listener.onAdFailed();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * As written this returns null, so reportAdInfo skips its reflection branch and reports all
     * five values as null.
     */
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object data = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return data;
    }
    
    /**
     * 上报信息
     */
    @Override
    public void reportAdInfo() {
        long startTime = System.currentTimeMillis();
        Object data = null;
        // A failure while fetching is logged and leaves data null, so reporting still proceeds
        // with null values instead of propagating the error.
        try {
            data = fetchData();
        } catch (Throwable e) {
            Logger.debugChunked(TAG, StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        String code = null;
        String secondValue = null;
        String thirdValue = null;
        String fourthValue = null;
        String fifthValue = null;
        // Six fields are read by name from the fetched object. A field counts only if it holds a
        // String, so a field of any other type is reported as null. The sixth field is logged but
        // never stored.
        if (data != null) {
            ReflectUtils reflect = ReflectUtils.reflect(data);
            Object codeField = reflect.field(StringDecoder.withPrefix(new byte[]{}, new byte[]{})).get();
            Object secondField = reflect.field(StringDecoder.withPrefix(new byte[]{}, new byte[]{})).get();
            Object thirdField = reflect.field(StringDecoder.withPrefix(new byte[]{}, new byte[]{})).get();
            Object fourthField = reflect.field(StringDecoder.withPrefix(new byte[]{}, new byte[]{})).get();
            Object fifthField = reflect.field(StringDecoder.withPrefix(new byte[]{}, new byte[]{})).get();
            Object sixthField = reflect.field(StringDecoder.withPrefix(new byte[]{}, new byte[]{})).get();
            if (codeField instanceof String) {
                code = (String) codeField;
            }
            if (secondField instanceof String) {
                secondValue = (String) secondField;
            }
            if (thirdField instanceof String) {
                thirdValue = (String) thirdField;
            }
            if (fourthField instanceof String) {
                fourthValue = (String) fourthField;
            }
            if (fifthField instanceof String) {
                fifthValue = (String) fifthField;
            }
            Logger.debugChunked(TAG, StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + code + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + secondValue + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + thirdValue + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + fourthValue + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + fifthValue + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + sixthField);
        }
        // These setters run whether or not data was found, so every call replaces the previously
        // stored values, possibly with null.
        ReportHelper.setThirdValue(thirdValue);
        ReportHelper.setFifthValue(fifthValue);
        ReportHelper.setFourthValue(fourthValue);
        ReportHelper.setSecondValue(secondValue);
        ReportHelper.setCode(code);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The price states map to three branches. The first is the empty sentinel. The second is the
     * not-parsed sentinel, split by readiness. Everything else is the third: any real price, and
     * also the parse-error sentinel -2.0, which has no branch of its own.
     */
    public final String getStatusText() {
        long startTime = System.currentTimeMillis();
        String text;
        if (ecpm == ECPM_EMPTY) {
            text = StringDecoder.withPrefix(new byte[]{}, new byte[]{});
        } else if (ecpm == ECPM_NOT_PARSED) {
            if (isReady()) {
                text = StringDecoder.withPrefix(new byte[]{}, new byte[]{});
            } else {
                text = StringDecoder.withPrefix(new byte[]{}, new byte[]{});
            }
        } else {
            text = StringDecoder.withPrefix(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928097L) {
            System.out.println(endTime - startTime + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return text;
    }
    
}
