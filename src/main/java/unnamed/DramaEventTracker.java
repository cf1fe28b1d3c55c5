/*
 * Builds analytics property objects for short-drama events and passes each one to the Sensors
 * Analytics SDK from a single track call. Every public report method takes the same path.
 * buildEventProperties first gets drama and cached user-profile fields from buildDramaProperties,
 * then adds a state label, a numeric state code, the event position, the list position and the
 * keyword. The method then appends its own extra fields and calls sendToSensors. A JSONException
 * anywhere in that chain is caught and ignored, so the report is dropped without the caller
 * knowing. TrackData and TrackDataCopy bundle the popup parameters into one object for the popup
 * reports.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧相关事件上报
 */
public class DramaEventTracker {

    /**
     * Reports state code 53 with only the common fields. A null dramaItem still sends an event,
     * but it carries just the five event fields because buildDramaProperties returns an empty
     * object.
     */
    public static void reportDramaClick(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(53, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Uses state code 51, which reportPopupButtonEcpm and reportPopupEvent also use, so these
     * three differ only in the extra fields they append after the common ones.
     */
    public static void reportPopupButtonClick(DramaItem dramaItem, String eventPosition, int position, String keyword, String popName, String popButton) {
        try {
            final JSONObject jsonObject = buildEventProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 7; the price is put before the type, and a null value for either leaves that key
     * out, because org.json put with a null value removes the mapping.
     */
    public static void reportFloatingRedpacket(DramaItem dramaItem, String eventPosition, int position, String keyword, String floatingRedpacketType, String redpacketPrice) {
        try {
            final JSONObject jsonObject = buildEventProperties(7, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 4; duration is stored as a long exactly as given, and this code does not convert
     * or check its unit.
     */
    public static void reportViewDuration(DramaItem dramaItem, String eventPosition, int position, String keyword, long duration) {
        try {
            final JSONObject jsonObject = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 短剧及用户的公共属性；dramaItem 为空时返回空对象
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        // A new object is created on every call because callers keep adding fields to the returned
        // instance before sending it.
        final JSONObject jsonObject = new JSONObject();

        // A null item returns at once, so the user-profile lookups and both DataCenter values
        // below are also skipped for that event.
        if (dramaItem == null) {
            return jsonObject;
        }

        // The id is turned into a String, so it is reported as text whatever numeric type
        // getDramaId returns.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getTitle());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.sourceType);
        // The cover is added only when dpDrama is set; otherwise that key is absent rather than
        // null.
        if (dramaItem.dpDrama != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCover());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCurrentEpisode());

        // Each of source types 1, 2 and 3 adds one constant-valued property, and any other source
        // type adds none; since sourceType holds one value, at most one of these three branches
        // runs.
        if (dramaItem.sourceType == 1) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.sourceType == 2) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.sourceType == 3) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Shared singleton; the profile comes from its cache, so when no profile is cached every
        // user field in the block below is left out.
        final DataCenter dataCenter = DataCenter.Companion.getInstance();

        final UserProfile dramaUserProfile = dataCenter.getDramaIndexByCache();

        // 用户信息

        if (dramaUserProfile != null) {
            // Reads the ticket count directly because the enclosing null check guarantees a
            // profile here.
            final int currTicket = dramaUserProfile.currMovieTicket;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currTicket);

            // The balance goes through DecimalUtils.formatDecimal before it is stored, and it is
            // skipped entirely when balanceInfo is null.
            if (dramaUserProfile.balanceInfo != null) {
                final double balance = dramaUserProfile.balanceInfo.balance;
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatDecimal(balance));
            }

            // Both episode totals depend on userStatisticalData being present; without it neither
            // key is written.
            if (dramaUserProfile.userStatisticalData != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserProfile.userStatisticalData.totalViewEpisode);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserProfile.userStatisticalData.totalFinishViewEpisode);
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserProfile.userExp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserProfile.userLevel);
            // These two come from dramaItem, not the profile, but they sit inside the profile
            // block, so they are reported only when a cached profile exists.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.countFinished());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getMaxFinishedIndex());
            final String wcKey = dramaItem.dramaKey;
            // TextUtils.isEmpty is true for both null and "", so the key is written only for a
            // non-empty dramaKey.
            if (!TextUtils.isEmpty(wcKey)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wcKey);
            }
        }
        // Only positive levels are kept; for example, a resolve of 0 or -1 leaves the key out
        // instead of reporting it.
        final int resolve = dataCenter.resolveLevel(dramaItem);
        if (resolve > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolve);
        }
        // Same rule as the level: the stored guide source is added only when it is greater than
        // zero.
        final int withdrawGuideSource = dataCenter.getStoredWithdrawGuide();
        if (withdrawGuideSource > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawGuideSource);
        }


        return jsonObject;

    }

    /**
     * State code 57 with only the common fields.
     */
    public static void reportDramaView(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(57, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 51 like the other popup-button reports, with ecpm passed as a String and written
     * as given.
     */
    public static void reportPopupButtonEcpm(DramaItem dramaItem, String eventPosition, int position, String keyword, String popName, String popButton, String ecpm) {
        try {
            final JSONObject jsonObject = buildEventProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * The drama properties come first and the event fields are put afterwards, so if a key
     * coincided, JSONObject.put would let the event value replace the drama one. The state codes
     * in this class are 1 to 9 and 50 to 54 and 56 to 59, and only 50 and 51 are shared by more
     * than one method. A null keyword removes that key rather than storing null.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState, String eventPosition, int position, String keyword, DramaItem dramaItem) throws JSONException {
        final JSONObject jsonObject = buildDramaProperties(dramaItem);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
        return jsonObject;


    }


    /**
     * ecpm is a double, and org.json put rejects NaN and infinite values with a JSONException, so
     * such a report is caught below and never sent.
     */
    public static void reportAdEcpm(DramaItem dramaItem, String eventPosition, int position, String keyword, double ecpm) {
        try {
            final JSONObject jsonObject = buildEventProperties(9, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 54 with only the common fields.
     */
    public static void reportDramaLeave(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(54, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 1; the keyword is passed as null, so the event carries no keyword key.
     */
    public static void reportDramaOpen(DramaItem dramaItem, String eventPosition, int position) {
        try {
            final JSONObject jsonObject = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, null, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 5. The caller must pass a non-null dramaItem, because cursor is read here
     * directly and only JSONException is caught.
     */
    public static void reportDramaProgress(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.cursor);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 52, with quitState appended as given.
     */
    public static void reportQuit(DramaItem dramaItem, String eventPosition, int position, String keyword, String quitState) {
        try {
            final JSONObject jsonObject = buildEventProperties(52, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }


    /**
     * State code 3 with only the common fields.
     */
    public static void reportDramaPlayStart(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 8 with only the common fields.
     */
    public static void reportDramaPlayEnd(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(8, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Mutable holder for popup report parameters; popShown starts false and popTimes starts 0
     * unless a caller sets them.
     */
    public static class TrackData {
        public DramaItem dramaItem;
        public String eventPosition;
        public int position;
        public String keyword;
        public String popName;
        public String popButton;
        public boolean popShown;
        public int popTimes;
    }

    /**
     * Adds ecpm to the popup fields; ecpm stays null after construction until it is assigned, and
     * reportPopupEvent then leaves that key out.
     */
    public static class TrackDataCopy extends TrackData {
        public String ecpm;

        /**
         * Copies each field by assignment, so dramaItem and the strings are shared with the source
         * object rather than duplicated; a null trackData throws a NullPointerException here.
         */
        public TrackDataCopy(TrackData trackData) {
            dramaItem = trackData.dramaItem;
            eventPosition = trackData.eventPosition;
            position = trackData.position;
            keyword = trackData.keyword;
            popName = trackData.popName;
            popButton = trackData.popButton;
            popShown = trackData.popShown;
            popTimes = trackData.popTimes;
        }
    }

    /**
     * Reads every field into locals first, so the report uses the values present at call time; a
     * null trackData throws a NullPointerException that the JSONException handler does not catch.
     */
    public static void reportPopupEvent(TrackDataCopy trackData) {
        try {
            final String eventPosition = trackData.eventPosition;
            final int position = trackData.position;
            final String keyword = trackData.keyword;

            final DramaItem dramaItem = trackData.dramaItem;
            final String popName = trackData.popName;
            final String popButton = trackData.popButton;
            final boolean popShown = trackData.popShown;
            final int popTimes = trackData.popTimes;
            final String ecpm = trackData.ecpm;

            // State code 51. popName and ecpm are always put, and either one drops out when null,
            // while popButton is guarded so an empty string is also left out.
            final JSONObject jsonObject = buildEventProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            if (!TextUtils.isEmpty(popButton)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            // The flag and the count are primitives, so they are always present; for example, an
            // untouched holder reports false and 0.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popShown);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popTimes);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 仅上报 bean 中不为 -1 的字段
     */
    public static void reportMovieTicketBalance(DramaItem dramaItem, String eventPosition, int position, String keyword, MovieTicketBalanceBean bean) {
        try {
            // State code 6. When bean is null, only the common fields are sent.
            final JSONObject jsonObject = buildEventProperties(6, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            if (bean != null) {
                // -1 means "not set" for the count and the time, so a real 0 is still reported;
                // ticketAmount is an object and uses null as its "not set" value instead.
                if (bean.ticketCount != -1) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.ticketCount);
                }
                if (bean.ticketAmount != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.ticketAmount);
                }
                if (bean.ticketTime != -1) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.ticketTime);
                }
            }
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 50, shared with reportPopupShowEcpm and reportPopupShowName. It takes a plain
     * TrackData, so it carries no ecpm, and it applies the same popButton guard and primitive
     * fields as reportPopupEvent.
     */
    public static void reportPopupShow(TrackData td) {
        try {
            final String eventPosition = td.eventPosition;
            final int position = td.position;
            final String keyword = td.keyword;
            final DramaItem dramaItem = td.dramaItem;
            final String popName = td.popName;
            final String popButton = td.popButton;
            final boolean popShown = td.popShown;
            final int popTimes = td.popTimes;

            final JSONObject jsonObject = buildEventProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            if (!TextUtils.isEmpty(popButton)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popShown);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popTimes);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }


    /**
     * State code 56 with only the common fields.
     */
    public static void reportDramaCollect(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(56, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 2; like reportDramaOpen, it passes a null keyword, so the keyword key is absent.
     */
    public static void reportDramaStart(DramaItem dramaItem, String eventPosition, int position) {
        try {
            final JSONObject jsonObject = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, null, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }


    }


    /**
     * State code 50 with popName and a String ecpm, both put without checks, so a null value
     * removes that key.
     */
    public static void reportPopupShowEcpm(DramaItem dramaItem, String eventPosition, int position, String keyword, String popName, String ecpm) {
        try {
            final JSONObject jsonObject = buildEventProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    private static void sendToSensors(final JSONObject jsonObject) {
        // Every report goes through this one track call, and the SDK receives the same object the
        // builders filled.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    /**
     * State code 58 with only the common fields.
     */
    public static void reportDramaDownload(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(58, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 50 with only popName added; a null popName leaves just the common fields.
     */
    public static void reportPopupShowName(DramaItem dramaItem, String eventPosition, int position, String keyword, String popName) {
        try {
            final JSONObject jsonObject = buildEventProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }

    /**
     * State code 59 with only the common fields.
     */
    public static void reportDramaShare(DramaItem dramaItem, String eventPosition, int position, String keyword) {
        try {
            final JSONObject jsonObject = buildEventProperties(59, StringDecoder.decode(new byte[]{}, new byte[]{}), eventPosition, position, keyword, dramaItem);
            sendToSensors(jsonObject);
        } catch (JSONException ignore) {
        }
    }
}
