/*
 * An entry is one of two kinds, depending on which factory built it.
 */
package unnamed;

import java.util.Objects;

/**
 * 广告栈里的一项：一次广告展示（adInfo）或一个页面（detail）。
 */
public class AdEntry {
    public AdInfo2 adInfo;
    public AdEntryDetail detail;
    public String tag;

    public static AdEntry create(AdEntryDetail detail) {
        AdEntry entry = new AdEntry();
        entry.detail = detail;
        return entry;
    }

    public static AdEntry create(AdInfo2 adInfo) {
        AdEntry entry = new AdEntry();
        entry.adInfo = adInfo;
        return entry;
    }

    public boolean isInfoEntry() {
        return adInfo != null;
    }

    public boolean isDetailEntry() {
        return detail != null;
    }

    /** 同一个广告或同一页面（类名）的两项相等，出栈时按此移除。 */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdEntry)) return false;
        AdEntry other = (AdEntry) o;
        // If either side has an adInfo, equality is identity of the adInfo objects; otherwise both
        // need a detail with equal class names. For example, two detail entries whose className is
        // null compare equal through Objects.equals.
        if (adInfo != null || other.adInfo != null) {
            return adInfo == other.adInfo;
        }
        return detail != null && other.detail != null && Objects.equals(detail.className, other.detail.className);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the adInfo's hash, else the class name's hash, else 0. tag is ignored by
        // both.
        return adInfo != null ? adInfo.hashCode() : (detail != null ? Objects.hashCode(detail.className) : 0);
    }

    public static class AdEntryDetail {
        public String className;
        public String eventName;
    }
}
