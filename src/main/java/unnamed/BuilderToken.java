package unnamed;

/**
 * 构造 Request2 时传入的标记
 */
public final class BuilderToken {
    private BuilderToken() {
    }
}
