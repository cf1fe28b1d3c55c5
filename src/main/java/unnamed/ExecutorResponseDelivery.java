package unnamed;

import com.android.volley.ExecutorDelivery;

import java.util.concurrent.Executor;

/** Delivers responses and errors on the given executor. */
public class ExecutorResponseDelivery extends ExecutorDelivery {
    public ExecutorResponseDelivery(Executor executor) {
        super(executor);
    }
}
