package unnamed;

/** {@link Callbacks} as the API request builders name them. */
public final class ResponseCallbacks<T> extends Callbacks<T> {
    private ResponseCallbacks() {
        super(null, null, null);
    }
}
