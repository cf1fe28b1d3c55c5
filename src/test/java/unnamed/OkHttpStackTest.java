/*
 * Tests that OkHttpStack can send a Volley POST that has no body parameters through an OkHttp
 * client. The interceptor answers every call itself with a 200 and an empty JSON object. As a
 * result, no network is used and only building the request and converting the response are
 * exercised.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OkHttpStackTest {

    @Test
    public void aPostWithoutParametersIsSent() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create("{}", null))
                        .build())
                .build();
        StringRequest post = new StringRequest(Request.Method.POST, "http://localhost/", response -> { }, error -> { });

        // A 200 can only come from the interceptor's response, so it shows the POST was built and
        // sent without throwing.
        assertEquals(200, new OkHttpStack(client).performRequest(post, Collections.emptyMap()).getStatusLine().getStatusCode());
    }
}
