/*
 * Encodes every entry of a Properties report as a form body, posts it over HttpURLConnection, and
 * throws on an error status.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

/** Posts a crash report to the server as a form. */
public class ReportUploader {

    public static void upload(Properties report, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        // Keys and values are URL-encoded as UTF-8 and joined with &. For example, {a=1, b=x y}
        // gives a=1&b=x+y in hash-table iteration order. An empty report sends an empty body.
        for (Map.Entry<Object, Object> entry : report.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getResponseCode waits for the reply; a status of 400 or above, such as 500, becomes
            // an IOException reading HTTP 500.
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
