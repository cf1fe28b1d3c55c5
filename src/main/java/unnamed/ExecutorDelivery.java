package unnamed;

import java.util.concurrent.Executor;

/** Delivers responses and errors on the given executor. */
public class ExecutorDelivery extends com.android.volley.ExecutorDelivery {
    public ExecutorDelivery(Executor executor) {
        super(executor);
    }
}
