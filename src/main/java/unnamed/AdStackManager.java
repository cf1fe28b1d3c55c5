/*
 * Keeps a last-in, first-out stack of ad entries in one shared instance, and reports the entry on
 * top to event tracking. push admits info entries only for reward-video, full-video, interaction
 * or splash source types, and admits detail entries only when their detail is non-null. pop and
 * remove shrink the stack, and peek returns the top entry or null. After each change,
 * logStackState rebuilds debug text for the new top.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    /**
     * The head of the list is the top of the stack, since push, pop and peek all work on the first
     * element.
     */
    private final LinkedList<AdEntry> entryStack = new LinkedList<>();
    private static final String logTag = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * The JVM creates the instance once, when this holder class is first initialized, so every
     * getInstance call returns the same object.
     */
    public static class SingletonHolder {
        private static final AdStackManager instance = new AdStackManager();

        private SingletonHolder() {
        }

        public static AdStackManager getInstance() {
            return instance;
        }
    }

    private AdStackManager() {
        
    }

    // Builds debug descriptions of the stack and its top entry
    private void logStackState() {
        // An empty stack yields null here, so popping the last entry builds no debug text.
        AdEntry top = peek();
        if (top == null) {
            return;
        }
        if (top.isInfoEntry() && top.adInfo != null) {
            if (DebugFlags.isEnabled()) {
                StringBuilder stackLog = new StringBuilder();
                stackLog.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                stackLog.append(entryStack.toString());
                StringBuilder topLog = new StringBuilder();
                topLog.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                topLog.append(top);
            }
        } else if (top.isDetailEntry() && top.detail != null) {
            if (DebugFlags.isEnabled()) {
                StringBuilder stackLog = new StringBuilder();
                stackLog.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                stackLog.append(entryStack.toString());
                StringBuilder topLog = new StringBuilder();
                topLog.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
                topLog.append(top);
            }
        }
    }

    public static AdStackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void pop() {
        // This check is needed because LinkedList.pop throws NoSuchElementException on an empty
        // list.
        if (entryStack.isEmpty()) return;
        entryStack.pop();
        logStackState();
    }

    public void remove(AdEntry adEntry) {
        if (entryStack.isEmpty()) return;
        // The only remaining entry is never removed: with stack [A], remove(A) leaves [A].
        // Otherwise the first equal entry is dropped, and nothing changes if the entry is absent.
        if (entryStack.size() == 1) return;
        entryStack.remove(adEntry);
        logStackState();
    }

    public AdEntry peek() {
        return entryStack.isEmpty() ? null : entryStack.peek();
    }

    public void reportTop() {
        // Reporting goes through three gates in order: the key config, then a non-null top entry,
        // then the user setting.
        if (!ComponentManager.Companion.getInstance().getKeyConfig().isReportEnabled()) {
            return;
        }
        StringFog.decrypt(new byte[]{}, new byte[]{});
        AdEntry top = peek();
        if (top == null) {
            return;
        }
        // Info entries report an event id and event detail, while detail entries report only the
        // event name. Both also pass the entry's tag.
        if (top.isInfoEntry()) {
            AdInfo2 adInfo = top.adInfo;
            if (adInfo == null) return;
            if (!UserPrefs.getInstance().isSettingEnabled()) {
                return;
            }
            EventTracker3.trackEventDetail(adInfo.getEventId(), adInfo.getEventDetail(), top.tag);
        } else if (top.isDetailEntry()) {
            AdEntry.AdEntryDetail detail = top.detail;
            if (detail == null) {
                return;
            }
            if (!UserPrefs.getInstance().isSettingEnabled()) {
                return;
            }
            EventTracker3.trackEventValue(detail.eventName, top.tag);
        }
    }

    public void push(AdEntry adEntry) {
        // An info entry with null adInfo falls through to the detail check below. It is pushed
        // only if it is also a detail entry with non-null detail.
        if (adEntry.isInfoEntry()) {
            AdInfo2 adInfo = adEntry.adInfo;
            if (adInfo != null) {
                AInfoAdSourceType adSourceType = adInfo.getSourceType();
                if (adSourceType == AInfoAdSourceType.REWARD_VIDEO
                        || adSourceType == AInfoAdSourceType.FULL_VIDEO
                        || adSourceType == AInfoAdSourceType.INTERACTION
                        || adSourceType == AInfoAdSourceType.SPLASH) {
                    entryStack.push(adEntry);
                    logStackState();
                }
                // Info entries of any other source type are dropped here and never reach the
                // detail check.
                return;
            }
        }
        if (adEntry.isDetailEntry() && adEntry.detail != null) {
            entryStack.push(adEntry);
            logStackState();
        }
    }
}
