package unnamed;

/** {@link Callbacks} as the strategy requests name them. */
public final class ApiResponse<T> extends Callbacks<T> {
    private ApiResponse() {
        super(null, null, null);
    }
}
