package unnamed;

/** Volley's network over an {@link HttpStack}. */
public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork {
    public BasicNetwork(HttpStack stack) {
        super(stack);
    }
}
