/*
 * Adapts Volley requests to OkHttp so Volley can run them and read the results as Apache
 * HttpResponse objects. performRequest derives a client with per-request timeouts and copies the
 * request's own headers, then the extra headers. It then sets the HTTP method and body through
 * applyMethod and runs the call synchronously. Finally it rebuilds the status line, a streamed
 * entity and the response headers in Apache form.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Volley HttpStack bridging to OkHttp.
 */
public class OkHttpStack implements HttpStack2 {

  private final OkHttpClient client;

  public OkHttpStack(OkHttpClient client) {
    this.client = client;
  }

  /**
   * Maps Volley's integer method codes to OkHttp builder calls, and any unlisted code throws
   * IllegalStateException. POST, PUT and PATCH take their body from buildBody. For code -1 with no
   * legacy body, the builder keeps its default GET.
   */
  private static void applyMethod(Request.Builder b, com.android.volley.Request<?> req)
      throws IOException, AuthFailureError {
    switch (req.getMethod()) {
      case 0: // GET
        b.get();
        break;
      case 3: // DELETE
        b.delete();
        break;
      case 1: // POST
        b.post(buildBody(req));
        break;
      case 2: // PUT
        b.put(buildBody(req));
        break;
      case 4: // HEAD
        b.head();
        break;
      case 5: // OPTIONS
        b.method(Decoder.decode(new byte[]{}, new byte[]{}), null);
        break;
      case 6: // TRACE
        b.method(Decoder.decode(new byte[]{}, new byte[]{}), null);
        break;
      case 7: // PATCH
        b.patch(buildBody(req));
        break;
      case -1: {
        // Deprecated GET-or-POST: post only when a legacy body is present
        byte[] raw = req.getPostBody();
        if (raw != null) {
          b.post(RequestBody.create(MediaType.parse(req.getPostBodyContentType()), raw));
        }
        break;
      }
      default:
        throw new IllegalStateException(Decoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * A null Volley body becomes an empty array, because OkHttp requires a body for POST, PUT and
   * PATCH.
   */
  private static RequestBody buildBody(com.android.volley.Request request)
      throws AuthFailureError {
    byte[] raw = request.getBody();
    if (raw == null) raw = new byte[0];
    return RequestBody.create(MediaType.parse(request.getBodyContentType()), raw);
  }

  /**
   * Any OkHttp protocol not listed here, such as HTTP/2 with prior knowledge, throws
   * IllegalAccessError and aborts the request.
   */
  private static ProtocolVersion toProtocolVersion(Protocol p) {
    switch (p) {
      case HTTP_1_0:
        return new ProtocolVersion(Decoder.decode(new byte[]{}, new byte[]{}), 1, 0);
      case HTTP_1_1:
        return new ProtocolVersion(Decoder.decode(new byte[]{}, new byte[]{}), 1, 1);
      case SPDY_3:
        return new ProtocolVersion(Decoder.decode(new byte[]{}, new byte[]{}), 3, 1);
      case HTTP_2:
        return new ProtocolVersion(Decoder.decode(new byte[]{}, new byte[]{}), 2, 0);
      default:
        throw new IllegalAccessError(Decoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Wraps the live body stream without buffering it, so the content must still be read after this
   * returns. contentLength is -1 when the server gives no length, and the content type is set only
   * when the body declares one.
   */
  private static HttpEntity toHttpEntity(Response okResponse) throws IOException {
    BasicHttpEntity entity = new BasicHttpEntity();
    ResponseBody body = okResponse.body();
    entity.setContent(body.byteStream());
    entity.setContentLength(body.contentLength());
    entity.setContentEncoding(okResponse.header(Decoder.decode(new byte[]{}, new byte[]{})));
    if (body.contentType() != null) {
      entity.setContentType(body.contentType().toString());
    }
    return entity;
  }

  @Override
  public HttpResponse performRequest(
      com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
      throws IOException, AuthFailureError {
    // One Volley timeout, for example 2500 ms, bounds each of connect, read and write separately.
    // newBuilder shares the base client's connection pool.
    int timeoutValue = request.getTimeoutMs();
    OkHttpClient tunedClient =
        client
            .newBuilder()
            .readTimeout(timeoutValue, TimeUnit.MILLISECONDS)
            .connectTimeout(timeoutValue, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutValue, TimeUnit.MILLISECONDS)
            .build();
    Request.Builder requestBuilder = new Request.Builder();

    // getHeaders may throw AuthFailureError. addHeader appends rather than replaces, so a name
    // present in both maps is sent twice.
    Map<String, String> headers = request.getHeaders();
    for (Map.Entry<String, String> h : headers.entrySet()) {
      requestBuilder.addHeader(h.getKey(), h.getValue());
    }
    for (Map.Entry<String, String> h : additionalHeaders.entrySet()) {
      requestBuilder.addHeader(h.getKey(), h.getValue());
    }

    applyMethod(requestBuilder, request);
    // execute blocks the calling thread until the response headers arrive or a timeout or
    // IOException ends the call.
    Response okResponse =
        tunedClient.newCall(requestBuilder.url(request.getUrl()).build()).execute();

    BasicStatusLine status =
        new BasicStatusLine(
            toProtocolVersion(okResponse.protocol()),
            okResponse.code(),
            okResponse.message());
    BasicHttpResponse r = new BasicHttpResponse(status);
    r.setEntity(toHttpEntity(okResponse));

    Headers responseHeaders = okResponse.headers();
    // Copies every header by index, which keeps repeated names such as multiple Set-Cookie values
    // as separate headers.
    for (int i = 0, len = responseHeaders.size(); i < len; i++) {
      final String name = responseHeaders.name(i), value = responseHeaders.value(i);
      if (name != null) {
        r.addHeader(new BasicHeader(name, value));
      }
    }
    return r;
  }
}
