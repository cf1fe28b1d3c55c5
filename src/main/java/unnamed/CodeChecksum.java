/*
 * Derives small numbers from strings written in lowercase hex digits. A character maps to a slot
 * from 1 to 8, and the last three hex digits map to a group from 1 to 100 in blocks of 41.
 * buildCode joins the slot and group of an identifier with a decoded separator. generateCode takes
 * such a pair and returns the current time in millis followed by a hex value from that group whose
 * last digit maps to that slot. matchesCurrentCheck tests whether any separator-split part equals
 * the slot of the device id's last character.
 */
package unnamed;

import android.text.TextUtils;

public class CodeChecksum {
    public static final int INVALID_CHECK = -1;

    /**
     * Returns -1 when there is no device id; otherwise 1 to 8.
     */
    public static int currentCheckDigit() {
        String deviceId = DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication());
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) {
            return INVALID_CHECK;
        }
        char last = deviceId.charAt(deviceId.length() - 1);
        return charToSlot(last);
    }

    /**
     * Example: code ending in "1ec" gives 1*256+14*16+12 = 492, 492/41 = 12, so the result is 13.
     * The largest suffix, "fff", gives 4095/41 = 99, so the result is 100. Short input yields 1.
     */
    public static int decodeIndex(String code) {
        try {
            if (TextUtils.isEmpty(code) || code.length() < 3) {
                return 1;
            }
            char c1 = code.charAt(code.length() - 3);
            char c2 = code.charAt(code.length() - 2);
            char c3 = code.charAt(code.length() - 1);
            int v1 = hexDigitValue(c1);
            int v2 = hexDigitValue(c2);
            int v3 = hexDigitValue(c3);
            int combined = v1 * 256 + v2 * 16 + v3;
            int groupIdx = combined / 41;
            return groupIdx + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int lastCharDigit(String str) {
        if (TextUtils.isEmpty(str) || str.length() < 1) {
            // An empty string yields 777, which is outside the 1 to 8 slot range.
            return 777;
        }
        char last = str.charAt(str.length() - 1);
        return charToSlot(last);
    }

    /**
     * Gives the true value for 0 to 9 and lowercase a to f; any other character still lands in 0
     * to 15.
     */
    public static int hexDigitValue(char c) {
        int v = c;
        if (v >= 97) {
            v -= 87;
        }
        try {
            return v % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String buildCode(String identifier) {
        return lastCharDigit(identifier)
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + decodeIndex(identifier);
    }

    public static boolean matchesCurrentCheck(String user) {
        if (TextUtils.isEmpty(user)) {
            return false;
        }
        String checkDigit = String.valueOf(currentCheckDigit());
        try {
            String[] parts = user.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (String part : parts) {
                if (checkDigit.equals(part)) {
                    return true;
                }
            }
        } catch (Exception ignored) {}
        return false;
    }

    public static String generateCode(String input) {
        String result = "";
        try {
            String[] split = input.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int checkDigit = Integer.parseInt(split[0]);
            int groupIdx = Integer.parseInt(split[1]);
            int startIdx = (groupIdx - 1) * 41;
            int endIdx = startIdx + 41; // exclusive end

            // Any 41 consecutive integers include every final hex digit, so every slot from 1 to 8
            // is found. Example: for group 13 the scan starts at 492 (0x1ec); 'c' maps to slot 5.
            // So input "5", separator, "13" returns millis + "1ec", and decodeIndex on that result
            // gives 13 again.
            for (int i = startIdx; i <= endIdx - 1; i++) {
                String hex = Integer.toHexString(i);
                char lastChar = hex.charAt(hex.length() - 1);
                int slot = charToSlot(lastChar);
                if (slot == checkDigit) {
                    return System.currentTimeMillis() + hex;
                }
            }
            // Reached only when the slot is outside 1 to 8; bad or too-short input also lands on
            // the empty result through the catch.
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * Digits keep their char codes ('0' is 48, giving slot 1, and '7' gives slot 8); lowercase
     * letters start at 'a' = 10, giving slot 3.
     */
    public static int charToSlot(char c) {
        int v = c;
        if (v >= 97) {
            v -= 87;
        }
        try {
            return 1 + (v % 8);
        } catch (Exception e) {
            return 1;
        }
    }
}
