/*
 * Holds shared log tags and five negative error codes, consecutive distinct values from -11110001
 * down to -11110005.
 */
package unnamed;

public interface ErrorConstants {

    String DEFAULT_TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    interface LogMessages {
        String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    interface ErrorCode {
        int ERROR_CODE_E = -11110001;

        int ERROR_CODE_B = -11110002;

        int ERROR_CODE_D = -11110003;

        int ERROR_CODE_C = -11110004;

        int ERROR_CODE_A = -11110005;
    }
}
