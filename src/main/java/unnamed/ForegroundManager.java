package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundManager {

    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private final List<BooleanCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private final ForegroundState state = new ForegroundState();

    private ForegroundManager() {
    }

    public static ForegroundManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private void removeActiveKey(String key) {
        activeKeys.remove(key);
        // Once no key blocks anymore, run everything that was deferred
        if (activeKeys.isEmpty()) {
            for (Runnable task : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                task.run();
            }
            pendingTasks.clear();
        }
    }

    private void runWhenReady(String key, Runnable runnable) {
        String message;
        if (!activeKeys.isEmpty() && !activeKeys.contains(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            pendingTasks.add(runnable);
        } else {
            runnable.run();
        }
    }

    private void addActiveKey(String key) {
        if (key == null) {
            return;
        }
        if (!activeKeys.contains(key)) {
            activeKeys.add(key);
        }
    }

    public void setForeground(boolean foreground) {
        ForegroundState state = this.state;
        state.foreground = foreground;
        if (foreground) {
            state.onEnterForeground();
        } else {
            state.onEnterBackground();
        }

        for (BooleanCallback<Boolean> listener : listeners) {
            listener.onResult(foreground);
        }
    }

    public void postRunWhenReady(String key, Runnable runnable) {
        ThreadUtils2.post(() -> runWhenReady(key, runnable), false);
    }

    public void postRemoveActiveKey(String key) {
        ThreadUtils2.post(() -> removeActiveKey(key), false);
    }

    public void removeListener(BooleanCallback<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void postAddActiveKey(String key) {
        ThreadUtils2.post(() -> addActiveKey(key), false);
    }

    public boolean isForeground() {
        state.refresh();
        return state.foreground;
    }

    public void addListener(BooleanCallback<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static class SingletonHolder {
        private static final ForegroundManager instance = new ForegroundManager();

        private SingletonHolder() {
        }

        public static ForegroundManager getInstance() {
            return instance;
        }
    }
}
