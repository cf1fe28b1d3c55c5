/*
 * Sorts mixed lists of SeriesEcpm and of AdIdEcpm entries with their own ordering. It checks only
 * the relative order of two entries that share a key: the one with execTime 900 must come before
 * the one with 100. The entry with the other key, at 500, may land anywhere.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The stored ecpm entries (EcpmReport) sort with entries of several ad types or ad ids in one list:
 * the entries of one type or id come out newest first.
 */
public class EcpmReportTest {

    /**
     * Only ad type and exec time are set, the two values the ordering under test involves.
     */
    private static EcpmReport.SeriesEcpm series(int adType, long execTime) {
        EcpmReport.SeriesEcpm entry = new EcpmReport.SeriesEcpm();
        entry.adType = adType;
        entry.execTime = execTime;
        return entry;
    }

    /**
     * The platform is the same for every entry, so entries differ only by code id and exec time.
     */
    private static EcpmReport.AdIdEcpm adId(String codeId, long execTime) {
        EcpmReport.AdIdEcpm entry = new EcpmReport.AdIdEcpm();
        entry.adPlatform = "csj";
        entry.codeId = codeId;
        entry.execTime = execTime;
        return entry;
    }

    @Test
    public void entriesOfTwoAdTypesSortEachTypeNewestFirst() {
        EcpmReport.SeriesEcpm older = series(1, 100L);
        EcpmReport.SeriesEcpm newer = series(1, 900L);
        // The older entry starts first, so the sort has to move the newer one ahead of it.
        List<EcpmReport.SeriesEcpm> list = new ArrayList<>(Arrays.asList(older, series(2, 500L), newer));

        Collections.sort(list);

        // Compares positions rather than the whole list, so where the type-2 entry lands does not
        // matter.
        assertTrue(list.indexOf(newer) < list.indexOf(older));
    }

    @Test
    public void entriesOfTwoAdIdsSortEachIdNewestFirst() {
        EcpmReport.AdIdEcpm older = adId("1001", 100L);
        EcpmReport.AdIdEcpm newer = adId("1001", 900L);
        List<EcpmReport.AdIdEcpm> list = new ArrayList<>(Arrays.asList(older, adId("1002", 500L), newer));

        Collections.sort(list);

        assertTrue(list.indexOf(newer) < list.indexOf(older));
    }
}
