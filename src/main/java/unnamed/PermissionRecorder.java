/*
 * Keeps requested permission names in insertion order without duplicates; clear empties the set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 记录本次已申请过的权限。
 */
public class PermissionRecorder {
    /**
     * A LinkedHashSet ignores repeat adds.
     */
    private final Set<String> permissions = new LinkedHashSet<>();

    public void record(String permission) {
        permissions.add(permission);
    }

    public void clear() {
        permissions.clear();
    }
}
