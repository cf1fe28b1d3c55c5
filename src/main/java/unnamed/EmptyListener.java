/*
 * Implements EventListener2 with ten callbacks that ignore their arguments and do nothing except
 * time an empty span. It can be passed wherever an EventListener2 is required when none of these
 * lifecycle events need handling.
 */
package unnamed;

import java.util.Map;

public class EmptyListener implements EventListener2 {
    /**
     * Ignores the context map, as every other callback here does.
     */
    @Override
    public void onStart(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        // Nothing runs between the two clock reads, so elapsed is normally 0 or 1 ms. That is far
        // below the constant it is compared with, so the print does not happen.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure code and message are ignored along with the context, so failures reported to
     * this listener leave no trace.
     */
    @Override
    public void onFailure(int code, String message, Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retry, success and cancel events are dropped the same way as the other callbacks. Any
     * behaviour on these events needs a different EventListener2.
     */
    @Override
    public void onRetry(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCancel(Map<String, Object> context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
