/*
 * Handlers link through setNext, and handle takes a Context and a string payload and returns a
 * boolean.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链的一环：处理不了的交给下一环
 */
public interface ChainHandler {

    void setNext(ChainHandler next);

    ChainHandler getNext();

    boolean handle(Context context, String data);
}
