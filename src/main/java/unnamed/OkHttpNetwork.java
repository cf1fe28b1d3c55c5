package unnamed;

import com.android.volley.toolbox.BasicNetwork;

/** Volley's network over an {@link HttpStack2} (OkHttp). */
public class OkHttpNetwork extends BasicNetwork {
    public OkHttpNetwork(HttpStack2 stack) {
        super(stack);
    }
}
