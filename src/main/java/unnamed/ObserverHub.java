/*
 * An Observable that also records each distinct observer in its own list, returned live by
 * getObservers. It marks itself changed on every notifyObservers(Object) call, so each call
 * reaches the registered observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverHub extends Observable {

    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        if (null == observer) return;
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        observers.clear();
    }

    public List<Observer> getObservers() {
        return observers;
    }

    @Override
    public void notifyObservers(Object data) {
        // The base Observable skips notification unless it has been marked changed.
        setChanged();
        super.notifyObservers(data);
    }
}
