package unnamed;

/** {@link Callbacks} as the strategy requests name them. */
public final class RequestListeners<T> extends Callbacks<T> {
    private RequestListeners() {
        super(null, null, null);
    }
}
