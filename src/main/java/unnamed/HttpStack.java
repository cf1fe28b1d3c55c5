package unnamed;

import com.android.volley.toolbox.HurlStack;

/** The HttpURLConnection stack of the request queues. */
public class HttpStack extends HurlStack {
}
