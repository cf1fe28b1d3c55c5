/*
 * Sends analytics events through SensorsDataAPI, most of them as a property object built from a
 * numeric event code, a type string and shared user state. buildBaseProperties supplies the common
 * fields, attachDramaInfo optionally adds drama id and title, and trackEvent hands the object to
 * the SDK under a single event name, so events differ only by their properties. Red-packet price
 * reports are held back until markReady has run; the latest held price is then replayed once.
 * resetState restores that gated state. A JSONException during building drops the event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventReporter {
    
    /**
     * True once markReady has run and until resetState is called; it gates reportRedpacketPrice.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static AtomicBoolean hasPendingRedpacket = new AtomicBoolean(false);
    /**
     * Only the latest price is held: reportRedpacketPrice(1.5) then reportRedpacketPrice(2.0)
     * before markReady sends only 2.0.
     */
    private static double pendingRedpacketPrice = 0;
    
    public static void reportEvent11() {
        try {
            JSONObject properties = buildBaseProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void reportDramaEvent(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    /**
     * Also discards any held price, so a price reported before the reset is never sent.
     */
    public static void resetState() {
        initialized.set(false);
        hasPendingRedpacket.set(false);
        pendingRedpacketPrice = 0;
    }
    
    public static void reportRedpacketPrice(double redpacketPrice) {
        // Until markReady() has run, keep the price and report it afterwards
        if (!initialized.get()) {
            // The held price is overwritten on each early call, not queued.
            pendingRedpacketPrice = redpacketPrice;
            hasPendingRedpacket.set(true);
            return;
        }
        
        try {
            JSONObject properties = buildBaseProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void markReady() {
        try {
            // The ready event, code 1, is tracked before initialized is set, so it always comes
            // before any replayed price.
            JSONObject properties = buildBaseProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }

        initialized.set(true);

        // compareAndSet clears the pending flag before replay, so the replayed call takes the
        // initialized path and the price is sent exactly once.
        if (hasPendingRedpacket.compareAndSet(true, false)) {
            reportRedpacketPrice(pendingRedpacketPrice);
        }
    }
    
    public static void reportEvent13() {
        try {
            JSONObject properties = buildBaseProperties(13, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void reportEvent14() {
        try {
            JSONObject properties = buildBaseProperties(14, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void reportEvent2() {
        try {
            JSONObject properties = buildBaseProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void reportAdCloseWithTime(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The millisecond count is converted to a string so the division runs in DecimalUtils
            // with scale 1; reportAdClose uses the same code 12 but omits this field.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatString(DecimalUtils.divideString(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));//保存一位小数点
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void reportAdClose(String adposId, String adCloseState) {
        try {
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void reportEvent3(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    public static void reportPopEvent(String popName, DramaItem dramaItem) {
        try {
            // Pop shows use code 50 and clicks code 51; when dramaItem is null only the pop fields
            // are added.
            JSONObject properties = buildBaseProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    /** 上报服务端下发的埋点数据（JSON）。 */
    public static void report(String trackInfo) {
        // Null or empty payloads are skipped, and malformed JSON throws JSONException and is
        // dropped.
        if (trackInfo == null || trackInfo.isEmpty()) {
            return;
        }
        try {
            // The server payload is tracked as it stands, without the base properties.
            trackEvent(new JSONObject(trackInfo));
        } catch (JSONException ignored) {
        }
    }

    public static void reportPopClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);//click button name
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
    
    /**
     * Type, event code and the UserPrefs flag are always set; the balance is added only when a
     * cached profile with balanceInfo exists.
     */
    private static JSONObject buildBaseProperties(int eventCode, String type) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().isNotDefaultValue());
        
        DataCenter.Companion companion = DataCenter.Companion;
        UserProfile profile = companion.getInstance().getDramaIndexByCache();
        UserProfile.BalanceInfo balanceInfo = profile != null ? profile.balanceInfo : null;
        if (balanceInfo != null) {
            double balance = balanceInfo.balance;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
        }
        
        int state = companion.getInstance().getStoredWithdrawGuide();
        // A state of 0 or below is left out entirely rather than sent.
        if (state > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        }
        
        return properties;
    }
    
    private static JSONObject attachDramaInfo(JSONObject properties, DramaItem dramaItem) throws JSONException {
        // A null item or null properties leaves the object unchanged; the same object is returned.
        if (dramaItem != null && properties != null) {
            // The drama id is stored as a string via String.valueOf, not as a number.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getTitle());
        }
        return properties;
    }

    private static void trackEvent(final JSONObject properties) {
        // Every event uses the same decoded event name, and the properties carry the code and type
        // that tell events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
