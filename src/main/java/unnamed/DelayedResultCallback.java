package unnamed;

public class DelayedResultCallback<T> implements ResultCallback2<T> {

    //region 变量定义

    private final ResultCallback2<T> delegate;
    private final Runnable deliverTask;
    private Runnable afterCallback;

    //endregion

    //region 构造函数

    public DelayedResultCallback(ResultCallback2<T> delegate, int delay, T obj) {
        this.delegate = delegate;
        deliverTask = () -> DelayedResultCallback.this.deliver(obj);
        ThreadUtils3.postDelayedOnMain(deliverTask, delay);
    }

    //endregion

    //region 方法定义

    private void deliver(T obj) {
        long startTime = System.currentTimeMillis();
        onResult(obj);
        if(afterCallback != null) {
            afterCallback.run();
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927625L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAfterCallback(Runnable afterCallback) {
        long startTime = System.currentTimeMillis();
        this.afterCallback = afterCallback;
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927625L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T obj) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.removeMainCallbacks(deliverTask);
        if(delegate != null) {
            delegate.onResult(obj);
        }
        long endTime = System.currentTimeMillis();
        long deltaTime = endTime - startTime;
        if(deltaTime > 1716189927625L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //endregion
}
