package unnamed;

import com.android.volley.toolbox.HttpStack;

/** The HTTP stack under {@link OkHttpNetwork}. */
public interface HttpStack2 extends HttpStack {
}
