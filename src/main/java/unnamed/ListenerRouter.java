/*
 * Wraps two lists of result listeners in forwarding listeners and hands one out by an integer
 * token. Both inner classes route an entry the same way: a null entry becomes an error entry with
 * level -1; an entry whose hasNoLevel() is false, or that is enabled, is forwarded at once; any
 * other entry waits on UserService.fetchUserInfo. On success the fetch forwards that entry, and on
 * failure it forwards an error entry instead. The gated variant also notifies a primary listener
 * before its list.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ListenerRouter {

    private final ResultListener fanoutListener;
    private final ResultListener gatedListener;

    public ListenerRouter(List<ResultListener> gatedListeners, List<ResultListener> fanoutListeners, ResultListener primary) {
        this.fanoutListener = new ListenerFanout(fanoutListeners);
        this.gatedListener = new LoginGatedListener(primary, gatedListeners);
    }

    // 1 selects the fan-out listener, 2 the one that also notifies the primary listener
    public ResultListener selectListener(int token) {
        // Any token other than 2 falls back to the fan-out listener, so 0 or 3 behave like 1.
        if (token == 1) {
            return fanoutListener;
        }
        if (token == 2) {
            return gatedListener;
        }
        return fanoutListener;
    }

    public static final class ListenerFanout implements ResultListener {

        /**
         * Held by reference, so dispatch clears the very list the caller passed to the router.
         */
        private final List<ResultListener> listeners;

        public ListenerFanout(List<ResultListener> listeners) {
            this.listeners = listeners;
        }

        private void dispatch(Entry entry) {
            for (ResultListener item : listeners) {
                if (item != null) item.onEntry(entry);
            }
            // Clearing after each dispatch means a registered listener receives at most one entry;
            // later entries reach nobody until the list is refilled.
            listeners.clear();
        }

        private void onError(final VolleyError error) {
            final Entry entry = new Entry();
            // A server error's code becomes the level, so it stays distinct from -1, which every
            // other Volley failure gets.
            if (error instanceof YGServerError) {
                entry.setLevel(((YGServerError) error).getErrorCode());
            } else {
                entry.setLevel(-1);
            }
            entry.setCode(error.getMessage());
            dispatch(entry);
        }

        /**
         * The fetched UserInfo is only logged; listeners receive the original entry unchanged.
         */
        private void handleUserInfo(Entry entry, UserInfo userInfo) {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(entry);
        }

        @Override
        public void onEntry(final Entry entry) {
            if (entry == null || !entry.hasNoLevel()) {
                if (entry == null) {
                    final Entry errorEntry = new Entry();
                    errorEntry.setLevel(-1);
                    errorEntry.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatch(errorEntry);
                } else {
                    dispatch(entry);
                }
            } else {
                // Only entries that are not enabled and whose hasNoLevel() is true go through
                // UserService.
                if (entry.isEnabled()) {
                    dispatch(entry);
                    return;
                }
                final UserService userService = ModuleManager.getModule(UserService.class);
                // Dispatch runs later from a fetch callback, so the listeners stay in the list
                // until the request finishes.
                userService.fetchUserInfo(entry, userInfo -> this.handleUserInfo(entry, userInfo), (VolleyError error) -> {
                    this.onError(error);
                });
            }
        }

        /**
         * Calls are ignored; this listener handles user info only through the fetch callback in
         * onEntry.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {

        }

        /**
         * Unlike dispatch, this leaves the list intact, so listeners keep getting responses after
         * an entry was delivered.
         */
        @Override
        public void onResp(BaseResp response) {
            for (ResultListener item : listeners) {
                if (item != null) item.onResp(response);
            }
        }
    }

    public static final class LoginGatedListener implements ResultListener {

        private final List<ResultListener> listeners;
        /**
         * The primary listener is never cleared, so it receives every entry and response this
         * listener handles.
         */
        private ResultListener primary;

        public LoginGatedListener(ResultListener primary, List<ResultListener> listeners) {
            this.listeners = listeners;
            this.primary = primary;
        }

        /**
         * The primary listener is notified first, before any listener in the list.
         */
        private void dispatch(Entry entry) {
            if (this.primary != null) {
                this.primary.onEntry(entry);
            }
            for (ResultListener item : listeners) {
                if (item != null) item.onEntry(entry);
            }
            listeners.clear();
        }

        private void onError(final VolleyError error) {
            final Entry entry = new Entry();
            if (error instanceof YGServerError) {
                entry.setLevel(((YGServerError) error).getErrorCode());
            } else {
                entry.setLevel(-1);
            }
            entry.setCode(error.getMessage());
            dispatch(entry);
        }

        private void handleUserInfo(Entry entry, UserInfo userInfo) {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(entry);
        }

        @Override
        public void onEntry(final Entry entry) {
            if (entry == null || !entry.hasNoLevel()) {
                if (entry == null) {
                    final Entry errorEntry = new Entry();
                    errorEntry.setLevel(-1);
                    errorEntry.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatch(errorEntry);
                } else {
                    dispatch(entry);
                }
            } else {
                if (entry.isEnabled()) {
                    dispatch(entry);
                    return;
                }
                final UserService userService = ModuleManager.getModule(UserService.class);
                userService.fetchUserInfo(entry, userInfo -> this.handleUserInfo(entry, userInfo), (VolleyError error) -> {
                    this.onError(error);
                });
            }
        }

        @Override
        public void onUserInfo(final UserInfo userInfo) {}

        @Override
        public void onResp(BaseResp response) {
            if (this.primary != null) {
                this.primary.onResp(response);
            }
            for (ResultListener item : listeners) {
                if (item != null) item.onResp(response);
            }
        }
    }
}
