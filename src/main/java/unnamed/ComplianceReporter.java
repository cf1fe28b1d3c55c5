/*
 * Writes the user's compliance degree under a fixed key into a JSON profile, uploads it through
 * the analytics client, and silently drops any failure.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 上报用户合规程度
 */
public class ComplianceReporter {
    private static final String complianceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportCompliance(String userComplianceDegree) {
        try {
            JSONObject object = new JSONObject();
            object.put(complianceKey, userComplianceDegree);
            SensorsAnalytics.uploadProfile(object, false);
        } catch (Exception ignored) {
        }
    }
}
