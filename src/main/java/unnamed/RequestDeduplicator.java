package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Ensures each request is sent at most once per key (owner + test name).
 * Successful keys are recorded in MMKV; keys still in flight are tracked
 * in memory.
 */
public class RequestDeduplicator {
    private final static String storeId;
    private static volatile RequestDeduplicator instance;

    // Keys currently in flight.
    private final List<String> inFlightKeys = new CopyOnWriteArrayList<>();

    private RequestDeduplicator() {}

    private void onSuccess(String storeKey, MatchResult matchResult, JSONObject response) {
        // Persist the "already sent" marker so we skip future attempts
        MMKV marker = MmkvManager.getInstance().getStore(storeId);
        if (marker != null) {
            marker.encode(storeKey, true);
        }

        Decoder.decode(new byte[]{}, new byte[]{});
        String msg = Decoder.decode(new byte[]{}, new byte[]{})
                + matchResult.toString()
                + Decoder.decode(new byte[]{}, new byte[]{});
        inFlightKeys.remove(storeKey);
    }

    private void onError(MatchResult matchResult, String storeKey, VolleyError err) {
        Decoder.decode(new byte[]{}, new byte[]{});
        String msg = Decoder.decode(new byte[]{}, new byte[]{})
                + matchResult.toString()
                + Decoder.decode(new byte[]{}, new byte[]{})
                + err.getMessage();
        inFlightKeys.remove(storeKey);
    }

    public static RequestDeduplicator getInstance() {
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    /**
     * Keys the request by (owner, testName). Unless MMKV records a prior
     * success for this key or it is already in flight, the request is sent
     * and the key marked in flight.
     */
    public void submit(MatchResult matchResult) {
        String storeKey = matchResult.owner + matchResult.testName;
        try {
            MMKV marker = MmkvManager.getInstance().getStore(storeId);
            if (marker != null && marker.decodeBool(storeKey)) {
                Decoder.decode(new byte[]{}, new byte[]{});
                String msg = Decoder.decode(new byte[]{}, new byte[]{})
                        + matchResult.toString()
                        + Decoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            if (inFlightKeys.contains(storeKey)) {
                Decoder.decode(new byte[]{}, new byte[]{});
                String msg = Decoder.decode(new byte[]{}, new byte[]{})
                        + matchResult.toString()
                        + Decoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            inFlightKeys.add(storeKey);
            Decoder.decode(new byte[]{}, new byte[]{});
            String msg = Decoder.decode(new byte[]{}, new byte[]{})
                    + matchResult.toString()
                    + Decoder.decode(new byte[]{}, new byte[]{});
            ApiClient.getInstance().sendRequest(
                    matchResult,
                    response -> onSuccess(storeKey, matchResult, response),
                    err -> onError(matchResult, storeKey, err));
        } catch (Exception ex) {
            Decoder.decode(new byte[]{}, new byte[]{});
            String msg = Decoder.decode(new byte[]{}, new byte[]{})
                    + matchResult.toString()
                    + Decoder.decode(new byte[]{}, new byte[]{})
                    + ex.getMessage();
            inFlightKeys.remove(storeKey);
        }
    }

    static {
        storeId = Decoder.decode(new byte[]{}, new byte[]{});
    }
}
