/*
 * Posts through a BaseApiClient whose request queue only records the requests added to it. The
 * test then delivers a server error to the recorded request by hand and checks that the response
 * callback received exactly one answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestHelperTest {

    @Test
    public void aServerErrorReachesTheCallbackOnce() {
        Application app = AppHelper2.getApplication();
        List<Request<?>> sent = new ArrayList<>();
        BaseApiClient client = new BaseApiClient(app) {
            @Override
            public String getFunName() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
        // add is overridden to capture requests instead of dispatching them, so nothing reaches
        // the network.
        client.mRequestQueue = new RequestQueue(new NoCache(), request -> null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        List<ApiResponse<BaseModel>> answers = new ArrayList<>();
        // answers::add collects every response the client passes to its callback.
        client.post(null, StringDecoder.decode(new byte[]{}, new byte[]{}), BaseModel.class, null, answers::add);

        YGServerError error = new YGServerError();
        error.setErrorCode(1001);
        // deliverError is Volley's request method that hands the error to the request's error
        // listener.
        sent.get(0).deliverError(error);
        // One answer: the error reaches the callback neither dropped nor duplicated.
        assertEquals(1, answers.size());
    }
}
