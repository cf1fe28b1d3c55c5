/*
 * Passes only the first onResult to the wrapped callback and drops every later one. The atomic
 * flag keeps that true under concurrent calls, and a null delegate still uses up the first call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ResultWrapper<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> delegate;
    private final AtomicBoolean delivered;

    public ResultWrapper(ResultCallback2<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        if (delivered.compareAndSet(false, true)) {
            if (null != delegate) {
                delegate.onResult(result);
            }
        }
    }
}
