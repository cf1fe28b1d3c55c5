/*
 * Implements Handler2 with callbacks that do nothing beyond the timing check. Each method takes
 * two clock readings back to back and prints their difference only if it exceeds a fixed constant.
 * Passing an instance wherever a Handler2 is required therefore leaves every player event without
 * any effect on state.
 */
package unnamed;

/**
 * 播放器回调接口的空实现，各回调仅统计耗时
 */
public class EmptyPlayerCallback implements Handler2 {

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189934326L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189934326L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int i, String s) {
        // The error code and message are ignored; no state is recorded for the error.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189934326L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageClose() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189934326L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189934326L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716189934326L) {
            System.out.println(costTime + StringEncryptor.getStringa(new byte[]{}, new byte[]{}));
        }
    }
}
