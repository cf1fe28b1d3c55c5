package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadController {

    private static final int FLAG_256 = 256;
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String label;
    private long loadStartTime;
    private AdHolder adHolder;
    private String adUnitId;
    private String sourceId;
    private Context appContext;

    public static class FailureListener implements AdEventListener {
        private final AdLoadController owner;

        private final String key;

        FailureListener(String key, AdLoadController owner) {
            this.key = key;
            this.owner = owner;
        }

        @Override
        public void onResult(int errorCode, String errorMsg) {
            long startTime = System.currentTimeMillis();
            if (owner != null && !owner.isBusy()) {
                if (AdLoadController.getCallback(owner) != null) {
                    AdLoadController.getCallback(owner).onResult(errorCode, errorMsg);
                }

                RequestRecord record = owner.getOrCreateEntry(key);
                long requestTime = record.getTimestamp();

                if (errorCode == -2) {
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.error(null, log);
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.error(null, AdLoadController.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMsg);

                }
                long now = SystemClock.uptimeMillis();
                long elapsed = now - requestTime;

                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);

                ReportData data = new ReportData();

                data.setLimit2(owner.hashCode());
                data.setKey(key);
                data.setPositionKey(AdLoadController.getPositionKey(owner));
                data.setDeadline(requestTime);
                if (owner.isAutoRefresh()) {
                    data.setDelay(AdLoadController.getCreatedAt(owner));
                } else {
                    data.setDelay(SystemClock.uptimeMillis());
                }
                if (owner.hasFlag4()) {
                    data.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isAutoRefresh()) {
                    data.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBit1024Set()) {
                    data.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPendingDisplay()) {
                    data.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    data.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    data.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    data.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                data.setLevel2(errorCode);
                data.setTitle(errorMsg);
                data.setFlagsBinary(owner.getFlagsBinary());

                if (AdLoadController.getAdRequester(owner) != null) {
                    data.setPayload(AdLoadController.getAdRequester(owner).getJson());
                }

                EventReporter.reportExtended(data);
                AdReporter.getInstance(AdLoadController.getContext(owner)).reportAdStat(3, AdLoadController.getPositionKey(owner), "", "", errorMsg);
                ThreadUtils.postOnMainThread(() -> owner.failWithMessage(errorMsg));

                long time = System.currentTimeMillis() - startTime;
                if (time > 1716189927601L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716189927601L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
