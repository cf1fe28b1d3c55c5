/*
 * Turns a protobuf auto-strategy response into a Catalog tree. Each strategy becomes a Report,
 * each strategy table a Group2, and each table detail a Sample. fromResponse fills the archived
 * list from the plain strategies and the reports list from the v2 strategies through fromStrategy,
 * and both build a Report the same way. describeBundle renders a Catalog as a count followed by
 * report titles. Every method is static, and no state is shared between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyConverter {

    /**
     * Returns null, not an empty list, when tables is null or empty, and that null is passed on to
     * setGroups. The high and low bid prices are narrowed to int by the casts.
     */
    private static ArrayList<Catalog.Group2> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        long j;
        ArrayList<Catalog.Group2> groups = null;
        if (tables != null && tables.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Catalog.Group2 group = new Catalog.Group2();
                group.setLevel(table.getAbscissa());
                group.setSize((int) table.getBidPriceHigh());
                group.setIndex((int) table.getBidPriceLow());
                // Details are converted recursively, so a table without details gets null samples.
                group.setSamples(convertDetails(table.getAutoStrategyDetailsList()));
                group.setLabels(table.getAdPlatformsList());
                groups.add(group);
            }
        }
        j = System.currentTimeMillis() - startTime;
        if (j > 1716189927358L) {
            System.out.println(j + Config.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    /**
     * Returns null for null or empty input. Each detail becomes one Sample in list order, with
     * both ecpm gaps narrowed to int.
     */
    private static ArrayList<Catalog.Sample> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> strategyDetails) {
        long startTime = System.currentTimeMillis();
        long j;
        ArrayList<Catalog.Sample> samples = null;
        if (strategyDetails != null && strategyDetails.size() > 0) {
            samples = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : strategyDetails) {
                Catalog.Sample sample = new Catalog.Sample();
                sample.setDepth((int) adAutoStrategyDetail.getEcpmGapHigh());
                sample.setRows((int) adAutoStrategyDetail.getEcpmGapLow());
                sample.setColumns(adAutoStrategyDetail.getOrdinate());
                sample.setRatio(adAutoStrategyDetail.getProbability());
                samples.add(sample);
            }
        }
        j = System.currentTimeMillis() - startTime;
        if (j > 1716189927358L) {
            System.out.println(j + Config.decode(new byte[]{}, new byte[]{}));
        }
        return samples;
    }

    /**
     * Each list is attached only when its getter returns non-null. An empty list still produces an
     * empty list on the bundle.
     */
    public static Catalog fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog bundle = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> list = response.getAutoStrategiesList();
        if (list != null) {
            ArrayList<Catalog.Report> reports = new ArrayList<>();
            bundle.setArchived(reports);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : list) {
                // Builds the same Report that fromStrategy builds, field for field.
                Catalog.Report catalogEntryV18 = new Catalog.Report();
                catalogEntryV18.setTitle(strategy.getAutoStrategyId());
                catalogEntryV18.setVersion(strategy.getAdPositionType());
                catalogEntryV18.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));
                reports.add(catalogEntryV18);
            }
        }
        // The v2 strategies go to the reports list, separate from the archived list filled above.
        List<AdAutoStrategyProto.AdAutoStrategy> auoV2StrategyList = response.getAutoV2StrategiesList();
        if (auoV2StrategyList != null) {
            ArrayList<Catalog.Report> reports = new ArrayList<>();
            bundle.setReports(reports);
            for (AdAutoStrategyProto.AdAutoStrategy autoStrategy : auoV2StrategyList) {
                reports.add(fromStrategy(autoStrategy));
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927358L) {
            System.out.println(elapsedTime + Config.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    public static Catalog.Report fromStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        Catalog.Report entry = new Catalog.Report();
        entry.setTitle(strategy.getAutoStrategyId());
        entry.setVersion(strategy.getAdPositionType());
        entry.setGroups(convertTables(strategy.getAdAutoStrategyTablesList()));
        long j = System.currentTimeMillis() - startTime;
        if (j > 1716189927358L) {
            System.out.println(j + Config.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * The bundle must be non-null. When no archived reports are present, the reports list is
     * passed straight to addAll, so it must then be non-null as well.
     */
    public static String describeBundle(Catalog bundle) {
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Report> archivedReports = bundle.getArchived();
        ArrayList<Catalog.Report> reports = bundle.getReports();
        StringBuilder sb = new StringBuilder();
        String prefix = "";
        List<Catalog.Report> result = new ArrayList<>();
        int archivedCount = 0;
        if (archivedReports != null) {
            archivedCount = archivedReports.size();
        }
        if (archivedCount > 0) {
            prefix = Config.decode(new byte[]{}, new byte[]{});
            result.addAll(archivedReports);
        }
        // The count covers both lists even when only one of them is gathered into result. For
        // example, 2 archived and 3 v2 reports give a count of 5.
        int totalCount = archivedCount + (reports != null ? reports.size() : 0);
        // Without archived reports the v2 reports are listed instead
        if (TextUtils.isEmpty(prefix)) {
            prefix = Config.decode(new byte[]{}, new byte[]{});
            result.addAll(reports);
        }
        sb.append(prefix).append(Config.decode(new byte[]{}, new byte[]{})).append(totalCount).append(Config.decode(new byte[]{}, new byte[]{}));
        // Titles are written only when the count is positive. Each title, the last included, is
        // followed by the same separator.
        if (totalCount > 0) {
            sb.append(Config.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Report report : result) {
                sb.append(report.getTitle()).append(Config.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(Config.decode(new byte[]{}, new byte[]{}));
        }
        String result2 = sb.toString();

        long j = System.currentTimeMillis() - startTime;
        if (j > 1716189927358L) {
            System.out.println(j + Config.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }
}
