/*
 * Implements a chain of responsibility: each handler keeps a link to the next one, and handle
 * first asks the subclass's accepts test, then passes the same context and data down the chain
 * only when that test declines. The chain stops at the first handler that accepts, so the order in
 * which setNext links handlers decides which one wins.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements ChainHandler {
    /**
     * 下一个处理器
     */
    public ChainHandler next;

    @Override
    public void setNext(ChainHandler next) {
        long startTime = System.currentTimeMillis();
        try {
            this.next = next;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927623L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        try {
            return next;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927623L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean handle(Context context, String data) {
        long startTime = System.currentTimeMillis();
        try {
            if (accepts(context, data)) {
                return true;
            }
            // The field is copied into a local so the null check and the forwarded call use the
            // same handler. When no handler accepts, the result is false, and the call depth grows
            // with the length of the chain.
            ChainHandler next = this.next;
            if (next != null) {
                return next.handle(context, data);
            }
            return false;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927623L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查是否接受处理该数据
     *
     * @param context 上下文
     * @param data    数据
     * @return 是否接受
     */
    public abstract boolean accepts(Context context, String data);
}
