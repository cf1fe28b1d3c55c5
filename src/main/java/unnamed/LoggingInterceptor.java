/*
 * OkHttp interceptor that edits one JSON-valued request header before sending and, when AppLog is
 * enabled, logs the request and its response. intercept parses the header as a JSONObject, and if
 * a certain key is present removes it and rebuilds the request; otherwise the request goes out
 * unchanged. logRequest and logResponse both describe the unmodified request, using
 * readRequestBody and readResponseBody for the bodies. All header names, keys and log text come
 * from StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {

    /**
     * Asks the source to buffer the whole body, then decodes a clone of that buffer, so the body
     * stays unread for the caller. A buffering failure is ignored and whatever was buffered is
     * decoded. A contentLength of 0 yields an empty string, while -1 (unknown length) still reads.
     */
    private String readResponseBody(@Nullable ResponseBody body) {
        String bodyString = "";
        if (body == null) {
            return bodyString;
        }
        BufferedSource source = body.source();
        long contentLength = body.contentLength();
        try {
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            // charset(UTF_8) already falls back to UTF-8 when the type names no charset, so the
            // later null check only matters when there is no content type.
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        if (contentLength != 0) {
            bodyString = buffer.clone().readString(charset != null ? charset : StandardCharsets.UTF_8);
        }
        return bodyString;
    }

    /**
     * Serializes the body into a new local Buffer and decodes it; if writeTo fails, the error is
     * logged and whatever was written before the failure is returned.
     */
    private String readRequestBody(@Nullable RequestBody body) {
        String bodyStr = "";
        if (body == null) {
            return bodyStr;
        }
        Buffer buffer = new Buffer();
        Charset charset = null;
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            AppLog.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }
        bodyStr = buffer.readString(charset != null ? charset : StandardCharsets.UTF_8);
        return bodyStr;
    }

    private void logRequest(Request request) {
        // Returning before any body is read means disabled logging costs no body copies.
        if (!AppLog.isEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        final String orgSub = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String rBody = readRequestBody(request.body());
        AppLog.logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + orgSub
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logResponse(Request request, Response response) {
        if (!AppLog.isEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        final String orgSub = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        // The request body is serialized a second time here, since logRequest kept no copy.
        String rBody = readRequestBody(request.body());
        String rspBody = readResponseBody(response.body());
        AppLog.logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + orgSub
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rspBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Headers headers = original.headers();
        String orgSub = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request modifiedRequest = null;
        try {
            // A missing or empty header is replaced by a decoded default before parsing; if
            // parsing fails, the error is logged and modifiedRequest stays null.
            JSONObject cacheObj = new JSONObject(TextUtils.isEmpty(orgSub)
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : orgSub);
            if (cacheObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cacheObj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces any existing value of that header instead of adding a second one.
                headers = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheObj.toString()).build();
                modifiedRequest = original.newBuilder().headers(headers).build();
            }
        } catch (JSONException e) {
            AppLog.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        Request sent = original;
        if (modifiedRequest != null) {
            sent = modifiedRequest;
        }
        // The original request is logged, the modified one is sent
        logRequest(original);
        // An IOException from proceed propagates and skips response logging.
        Response rsp = chain.proceed(sent);
        logResponse(original, rsp);
        return rsp;
    }
}
