package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReportRequest extends BaseApiClient {

    public EventReportRequest(Context context) {
        super(context);
    }

    public void sendReport(String url, JSONObject params) {
        long startTime = System.currentTimeMillis();
        EventTracker5.getInstance(mContext).track(url, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927204L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void requestTracking(String trackUrl) {
        long startTime = System.currentTimeMillis();
        requestBuilder()
                .setUrl(trackUrl)
                .setMethod(0)
                .setParams(null)
                .setSuccessListener(response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716189927204L) {
                        System.out.println(callbackElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927204L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927204L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportAsync(String url, JSONObject params) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.executeOnShared(() -> reportInBackground(url, params));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927204L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void reportInBackground(String url, JSONObject params) {
        long startTime = System.currentTimeMillis();
        sendReport(url, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927205L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
