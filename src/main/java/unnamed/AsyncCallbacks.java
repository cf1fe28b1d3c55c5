/*
 * Delivers a bid outcome to a BidCallback on the main thread through
 * ThreadUtils3.postOnMainThread: one helper posts the result to onSuccess, the other posts the
 * message to onFailure. Both return right after posting, so the callback runs later and not inside
 * the caller's stack.
 */
package unnamed;

public class AsyncCallbacks {

    public static <T> void notifySuccess(BidCallback<T> callback, T result) {
        long l = System.currentTimeMillis();
        // A null callback is skipped and nothing is posted, so callers may pass null when they
        // don't need the outcome.
        if (callback != null) {
            ThreadUtils3.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long l = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long acc = (System.currentTimeMillis() - l);
                    if (acc > 1716189928186L) {
						System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189928186L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void notifyFailure(BidCallback callback, String message) {
        long l = System.currentTimeMillis();
        // Same null check as the success path; the message reference is passed to onFailure as
        // received, whether null or empty.
        if (callback != null) {
            ThreadUtils3.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long l = System.currentTimeMillis();
                    callback.onFailure(message);
                    long acc = (System.currentTimeMillis() - l);
                    if (acc > 1716189928186L) {
						System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189928186L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
