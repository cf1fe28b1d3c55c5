/*
 * Models a report holding two lists of eCPM records, mapped to and from JSON by fastjson under the
 * field names in each annotation. Both record types are Comparable, so a list can be sorted with
 * Collections.sort or List.sort. In each type, a typed compare method holds the ordering, and
 * compareTo only casts its argument and forwards to it. Neither ordering looks at the ecpm string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {

    /**
     * Implements raw Comparable, so compareTo takes Object and casts it; comparing with anything
     * other than a SeriesEcpm throws ClassCastException.
     */
    public static class SeriesEcpm implements Comparable {

        // Entries sort by ad type; same type sorts by newest execTime first.
        public int compareSeries(SeriesEcpm o) {
            long startTime = System.currentTimeMillis();
            if (this == o) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927355L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (this.adType != o.adType) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927355L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, o.adType);
            } else {
                // The arguments are swapped to put newer entries first: with this.execTime 200 and
                // o.execTime 100, Long.compare(100, 200) is negative, so this entry sorts before
                // o. Entries with equal adType and execTime return 0.
                int result = Long.compare(o.execTime, this.execTime);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927355L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareSeries((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927355L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "execTime")
        public long execTime;
    }

    /**
     * Uses the same raw-Comparable cast as SeriesEcpm, so a non-AdIdEcpm argument throws
     * ClassCastException.
     */
    public static class AdIdEcpm implements Comparable {

        // Entries sort by platform, then code id; otherwise newest execTime first.
        public int compareAdId(AdIdEcpm o) {
            long startTime = System.currentTimeMillis();
            // The identity check returns 0 before any field is read, so an entry compares equal to
            // itself even when its strings are null.
            if (this == o) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927355L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // adPlatform and codeId are dereferenced on both sides, so a null in either throws
            // NullPointerException. Strings order lexicographically by String.compareTo, so "a"
            // sorts before "b".
            if (!this.adPlatform.equals(o.adPlatform)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927355L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(o.adPlatform);
            } else if (!this.codeId.equals(o.codeId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927355L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(o.codeId);
            } else {
                // Uses the same swapped arguments as SeriesEcpm, so a larger execTime sorts first
                // among entries with equal platform and code id.
                int result = Long.compare(o.execTime, this.execTime);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927355L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareAdId((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927355L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "execTime")
        public long execTime;
    }

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;
}
