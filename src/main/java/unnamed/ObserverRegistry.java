/*
 * Observable that marks itself changed before each notify, so no notification is skipped.
 */
package unnamed;

import java.util.Observable;

/**
 * 加载链节点的观察者登记：每次通知都送达所有观察者
 */
public class ObserverRegistry extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
