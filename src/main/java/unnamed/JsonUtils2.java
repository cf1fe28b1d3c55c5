package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static String formatJson(String jsonStr) {
         long time = System.currentTimeMillis();
        if (null == jsonStr) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928206L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
        }
        try {
            if ("".equals(jsonStr)) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928206L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
            }
            StringBuilder sb = new StringBuilder();
            char last = '\u0000';
            char current = '\u0000';
            int indent = 0;
            boolean isInQuotationMarks = false;
            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                case '"':
                    if (last != '\\') {
                        isInQuotationMarks = !isInQuotationMarks;
                    }
                    sb.append(current);
                    break;
                case '{':
                case '[':
                    sb.append(current);
                    if (!isInQuotationMarks) {
                        sb.append('\n');
                        indent++;
                        addIndentBlank(sb, indent);
                    }
                    break;
                case '}':
                case ']':
                    if (!isInQuotationMarks) {
                        sb.append('\n');
                        indent--;
                        addIndentBlank(sb, indent);
                    }
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\' && !isInQuotationMarks) {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
                }
            }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928206L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        } catch (Exception e) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928206L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        long time = System.currentTimeMillis();
        if (json.has(key) && !json.isNull(key)) {
        final String string = json.getString(key);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928206L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
        } else {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928206L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
        }
    }

    private static void addIndentBlank(StringBuilder sb, int indent) {
        long time = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928206L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
