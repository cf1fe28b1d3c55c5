/*
 * Returns the text of input between a start marker and an end marker, or null when the start
 * marker is absent. Content begins six characters past the start marker; when the first end marker
 * does not lie after that point, the last end marker is tried, and failing that everything after
 * the start is returned.
 */
package unnamed;

public class ContentExtractor {

    public static String extractContent(String input) {
        int startIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            // The end marker is searched from the beginning of input, not from the start marker,
            // so it can be found before the content start.
            int endIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                // content begins six characters after the start marker
                int contentStart = startIndex + 6;
                if (contentStart < endIndex) {
                    return input.substring(contentStart, endIndex);
                } else {
                    // Example: start marker at 10 and first end marker at 3 give contentStart 16,
                    // which is not below 3, so the last occurrence of the end marker is used
                    // instead.
                    int newEndIndex = input.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (newEndIndex != -1 && contentStart < newEndIndex) {
                        return input.substring(contentStart, newEndIndex);
                    } else {
                        return input.substring(startIndex + 6);
                    }
                }
            } else {
                // With no end marker at all, the rest of input after the start marker is returned.
                return input.substring(startIndex + 6);
            }
        } else {
            return null;
        }
    }
}
