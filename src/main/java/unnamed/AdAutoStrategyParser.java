/*
 * Turns a protobuf auto-strategy file response into a Catalog and renders a short text summary of
 * it. parse maps each flash config to an archived Report whose groups come from toGroups, which in
 * turn fills each group's samples through toItems. Each address entry becomes a separate Report
 * through toAddressConfig. serialize then reads the two Report lists back and writes their counts
 * and titles. At both nested levels, a null or empty proto list becomes null rather than an empty
 * list, so readers of groups or samples must check for null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyParser {

    /**
     * Each proto group becomes one Group2 in input order, so list positions match the proto's
     * repeated field one to one.
     */
    private static ArrayList<Catalog.Group2> toGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Group2> result;
        // A null or empty list returns null, not an empty list; a config with no tables therefore
        // gets null groups, the same as an address report.
        if (groups != null && groups.size() > 0) {
            result = new ArrayList<>();

            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Catalog.Group2 entry = new Catalog.Group2();
                entry.setLevel(group.getAbscissa());
                // The bid-price bounds are narrowed to int for size and index, so values outside
                // the int range do not survive the copy.
                entry.setSize((int) group.getBidPriceHigh());
                entry.setIndex((int) group.getBidPriceLow());
                // Samples are built from this group's own detail list, so each Group2 owns a fresh
                // list that is not shared with other groups.
                entry.setSamples(toItems(group.getAutoStrategyDetailsList()));
                entry.setLabels(group.getAdPlatformsList());
                result.add(entry);
            }
        } else {
            result = null;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds one Sample per proto item in order; a null or empty input yields null, matching
     * toGroups.
     */
    private static ArrayList<Catalog.Sample> toItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Sample> result;
        if (items != null && items.size() > 0) {
            result = new ArrayList<>();

            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Catalog.Sample sample = new Catalog.Sample();
                // The ecpm gap bounds are narrowed to int as they are stored into depth and rows;
                // ordinate and probability are copied as they are.
                sample.setDepth((int) item.getEcpmGapHigh());
                sample.setRows((int) item.getEcpmGapLow());
                sample.setColumns(item.getOrdinate());
                sample.setRatio(item.getProbability());
                result.add(sample);
            }
        } else {
            result = null;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static Catalog parse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        // Flash configs become the archived list; address entries, handled below, become the
        // reports list.
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Catalog.Report> archived = new ArrayList<>();
            // The list is attached to the catalog before it is filled, and the catalog sees every
            // later add because it holds this same list object.
            catalog.setArchived(archived);

            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                Catalog.Report report = new Catalog.Report();
                report.setTitle(config.getAutoStrategyId());
                report.setVersion(config.getAdPositionType());
                // Strategy id and position type go into title and version, and the nested tables
                // are converted down to the sample level.
                report.setGroups(toGroups(config.getAdAutoStrategyTablesList()));
                archived.add(report);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Catalog.Report> reports = new ArrayList<>();
            // If addrList were null, reports would keep whatever Catalog holds by default;
            // serialize treats a null list as zero entries.
            catalog.setReports(reports);

            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addrList) {
                reports.add(toAddressConfig(address));
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return catalog;
    }

    /**
     * An address carries no tables, so its Report has groups set to null and stores the address
     * URL in author, unlike flash reports.
     */
    private static Catalog.Report toAddressConfig(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long start = System.currentTimeMillis();
        Catalog.Report report = new Catalog.Report();
        report.setTitle(address.getAutoStrategyId());
        report.setVersion(address.getAdPositionType());
        report.setGroups(null);
        report.setAuthor(address.getUrl());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return report;
    }

    /**
     * Writes the combined total, then an archived section and a reports section, each giving its
     * count and, if non-empty, the titles between opening and closing markers.
     */
    public static String serialize(Catalog catalog) {
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Report> archived = catalog.getArchived();
        ArrayList<Catalog.Report> reports = catalog.getReports();
        StringBuilder builder = new StringBuilder();
        // A null list counts as zero, so a catalog with 3 archived and no reports list gives total
        // 3 and an empty reports section.
        int archivedCount = archived != null ? archived.size() : 0;
        int reportCount = reports != null ? reports.size() : 0;
        int total = archivedCount + reportCount;
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(total);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(archivedCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bracketing markers and the title loop run only for a positive count, so an empty
        // section shows just its count.
        if (archivedCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (Catalog.Report report : archived) {
                // Every title, including the last, is followed by the separator, so the output for
                // a section ends with a separator before the closing marker.
                builder.append(report.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(reportCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (reportCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (Catalog.Report report : reports) {
                builder.append(report.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
