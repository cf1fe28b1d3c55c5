// Stand-in for DSBridge (wendu.dsbridge), which no Maven registry serves: how a bridged method
// hands its result, or its progress on the way, back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void setProgressData(T value);
}
