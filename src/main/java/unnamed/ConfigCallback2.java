/*
 * A single-method callback that delivers an AdConfig, usable as a lambda, with no error path.
 */
package unnamed;

public interface ConfigCallback2 {
    void onResult(AdConfig config);
}
