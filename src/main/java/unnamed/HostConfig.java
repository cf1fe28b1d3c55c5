/*
 * Keeps a list of host package names, loaded once from a preference store as one delimited string
 * and written back when it changes. A single shared instance is created lazily. updateHosts
 * replaces the in-memory list and persists it only when its contents differ, and getAvailableHost
 * returns the first listed package installed on the device.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class HostConfig {
    private List<String> hosts;
    private PrefsStore storage = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static volatile HostConfig instance;

    public HostConfig() {
        String hostsString = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If nothing is stored, hosts stays null, which the other methods treat like an empty
        // list.
        if (!TextUtils.isEmpty(hostsString)) {
            // Arrays.asList gives a fixed-size view over the split array, so this list cannot grow
            // or shrink.
            hosts = Arrays.asList(hostsString.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static HostConfig getInstance() {
        if (instance == null) {
            synchronized (HostConfig.class) {
                // The second null check inside the lock stops two racing threads from each
                // building an instance.
                if (instance == null) {
                    instance = new HostConfig();
                }
            }
        }
        return instance;
    }

    // Returns true when the new list differs from the stored one; the new list is then persisted.
    public boolean updateHosts(List<String> hosts) {
        boolean equal = false;
        int oldSize = this.hosts != null ? this.hosts.size() : 0;
        int newSize = hosts != null ? hosts.size() : 0;
        if (oldSize == newSize) {
            if (oldSize > 0) {
                equal = true;
                // Order is ignored: [a, b] and [b, a] compare equal, since each old host only
                // needs a match somewhere in the new list.
                for (String host : this.hosts) {
                    boolean hasEqual = false;
                    Iterator<String> iterator = hosts.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals(host)) {
                            hasEqual = true;
                            break;
                        }
                    }
                    if (!hasEqual) {
                        equal = false;
                        break;
                    }
                }
            } else {
                equal = true;
            }
        }

        // The reference is replaced even when the lists are equal, so the caller's list becomes
        // the live one.
        this.hosts = hosts;
        if (!equal) {
            StringBuffer hostStrBuffer = new StringBuffer();
            if (hosts != null) {
                for (String host : hosts) {
                    if (hostStrBuffer.length() > 0) {
                        hostStrBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    hostStrBuffer.append(host);
                }
            }
            storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), hostStrBuffer.toString());
        }
        return !equal;
    }

    public String getAvailableHost() {
        // Scans in list order, so earlier entries win; null means none of them is installed.
        if (hosts != null && hosts.size() > 0) {
            for (String host : hosts) {
                if (AppUtils2.isPackageInstalled(AppSdk.getAppContext(), host)) {
                    return host;
                }
            }
        }
        return null;
    }
}
