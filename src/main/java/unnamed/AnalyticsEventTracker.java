/*
 * Builds property objects for analytics events and sends them through the shared SensorsDataAPI
 * instance. Each public tracking method starts from buildProperties, adds an integer and a paired
 * string under decoded keys, then adds the optional page entry and hands the object to track2.
 * buildProperties fills product and pricing fields only when a goods config is given, and it
 * always adds the daily count from AppPrefs. A JSONException anywhere in that chain ends the
 * method without sending anything.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventTracker {

    /**
     * Decoded once when the class initializes. putActivityPageEntry uses it, so every tracking
     * method writes the page entry under this same key.
     */
    public static final String pageEntryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Passes goodConfig, so product fields are included. The integer 3 set below is different from
     * the integer set by each of the other tracking methods.
     */
    public static void trackGoodsDetail(String activityPageEntry, UserProfile.MemberInfo.MemberGoodsConfig goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    3);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            // Added after the fixed fields, and skipped when the entry is null or empty.
            putActivityPageEntry(properties, activityPageEntry);
            track2(properties);
        } catch (JSONException e) {

        }

    }

    /**
     * Passes null to buildProperties, so before the integer 51 and its paired string are added,
     * the object holds only the daily count.
     */
    public static void trackPageShow(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    51);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            putActivityPageEntry(properties, activityPageEntry);
            track2(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Same shape as trackPageShow but uses the integer 55, and no goods fields are collected.
     */
    public static void trackPageEvent(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    55);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            putActivityPageEntry(properties, activityPageEntry);
            track2(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Adds popName and popButton as given. With org.json, putting a null value removes the key, so
     * a null argument leaves that property out instead of sending null.
     */
    public static void trackPopButtonClick(String activityPageEntry, String popName, String popButton) {
        try {
            JSONObject properties = buildProperties(null);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    54);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    popName);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    popButton);

            putActivityPageEntry(properties, activityPageEntry);
            track2(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * The only tracking method that also records a supplier return detail. putReturnDetail adds it
     * after the page entry, and an empty detail leaves that key out.
     */
    public static void trackSupplierReturn(String activityPageEntry, UserProfile.MemberInfo.MemberGoodsConfig goodConfig, String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    4);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            putActivityPageEntry(properties, activityPageEntry);
            putReturnDetail(properties, supplierReturnDetail);
            track2(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Records popName the same way as trackPopButtonClick but has no button value, and it uses the
     * integer 53.
     */
    public static void trackPopExpose(String activityPageEntry, String popName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    53);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    popName);
            putActivityPageEntry(properties, activityPageEntry);
            track2(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Every public tracking method ends here. All events therefore share the one event name
     * decoded below and differ only in their properties.
     */
    private static void track2(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                properties);
        // This branch runs only when DebugFlags reports debug mode, and it formats the properties
        // as indented JSON with JsonUtils.
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * The TextUtils.isEmpty check keeps the key absent for a null or empty entry instead of
     * sending an empty value.
     */
    private static void putActivityPageEntry(JSONObject properties, String activityPageEntry) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(activityPageEntry)) {
            properties.put(pageEntryKey, activityPageEntry);
        }
    }

    /**
     * Same guard as putActivityPageEntry. trackSupplierReturn is the only method that calls it.
     */
    private static void putReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    supplierReturnDetail);
        }
    }

    /**
     * Builds the same goods-based properties as trackGoodsDetail and differs only by the integer 2
     * and its paired string.
     */
    public static void trackGoodsEvent(String activityPageEntry, UserProfile.MemberInfo.MemberGoodsConfig goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    2);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            putActivityPageEntry(properties, activityPageEntry);
            track2(properties);
        } catch (JSONException e) {

        }

    }

    /**
     * Page-level call that uses the integer 1. Like the other methods that pass null to
     * buildProperties, it carries no product fields.
     */
    public static void trackPageView(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    1);

            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            putActivityPageEntry(properties, activityPageEntry);
            track2(properties);
        } catch (JSONException e) {

        }

    }

    /**
     * Creates a new JSONObject on each call, so each caller can add its own keys without touching
     * other events. With a null goodConfig the whole product block is skipped.
     */
    public static JSONObject buildProperties(UserProfile.MemberInfo.MemberGoodsConfig goodConfig) throws JSONException {
        JSONObject properties = new JSONObject();
        if (goodConfig != null) {
            // firstPrice is text, and parsing it as a BigDecimal keeps its exact decimal digits. A
            // value that cannot be parsed only skips this key.
            if (!TextUtils.isEmpty(goodConfig.firstPrice)) {
                try {
                    BigDecimal productPrice = new BigDecimal(goodConfig.firstPrice);
                    properties.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                            productPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Starts at 0, so the key is still written if the division below throws.
            double price = 0;
            // When firstPeriodType is 2, periodPrice is divided by 24 and rounded half-up to two
            // decimals. For example, 49.9 divided by 24 gives 2.0791…, which is stored as 2.08.
            // Any other type stores periodPrice unchanged.
            if (goodConfig.firstPeriodType == 2) {
                try {
                    price = new BigDecimal(goodConfig.periodPrice).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A NaN or infinite value here makes the put below throw JSONException. The caller
                // catches it and does not send the event.
                price = goodConfig.periodPrice;
            }
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    price);

            // unitPrice and timeliness follow the same parse-or-skip rule as firstPrice.
            if (!TextUtils.isEmpty(goodConfig.unitPrice)) {
                try {
                    BigDecimal comparePrice = new BigDecimal(goodConfig.unitPrice);
                    properties.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                            comparePrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(goodConfig.timeliness)) {
                try {
                    BigDecimal timeliness = new BigDecimal(goodConfig.timeliness);
                    properties.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                            timeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Reads the member info from the DataCenter singleton. payTimes is added only when
            // that info is non-null.
            UserProfile.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getDataCenter().getWithdrawBalanceInfo();
            if (userMemberInfo != null) {
                properties.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                        userMemberInfo.payTimes);
            }

            // commodityName is written without an emptiness check. An empty string is sent as is,
            // while null leaves the key out.
            properties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    goodConfig.commodityName);
            // mchid and merchantSubjectName are written only when they are non-empty.
            if (!TextUtils.isEmpty(goodConfig.mchid)) {
                properties.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                        goodConfig.mchid);
            }
            if (!TextUtils.isEmpty(goodConfig.merchantSubjectName)) {
                properties.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                        goodConfig.merchantSubjectName);
            }
        }

        // Written on every call, whether or not a goods config was given.
        properties.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                AppPrefs.INSTANCE.getDailyCount());
        return properties;
    }
}
