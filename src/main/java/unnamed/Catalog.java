/*
 * Mutable data model: a catalog keeps two lists of reports, each report keeps a list of groups,
 * and each group keeps a list of samples and a list of labels. Lombok's @Data generates the
 * accessors, equals and hashCode. Each class writes its own toString, which concatenates its field
 * values, read through the getters, between strings returned by IIi1Ill.li1llI1ll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok does not generate toString here because one is declared below. It still generates
 * getters, setters, equals and hashCode over both lists.
 */
@Data
public class Catalog {
    public static final int MIN_SIZE = 2;
    public static final int MAX_SIZE = 5;
    private ArrayList<Report> archived;
    private ArrayList<Report> reports;

    @Data
    public static final class Report {
        private ArrayList<Group2> groups;
        private String title;
        private int version;
        private String author;

        @Override
        public String toString() {
            // The groups list prints through ArrayList.toString, so each group, and then its
            // samples, is rendered recursively inside the report text.
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getGroups() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getTitle() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getVersion() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAuthor() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }

    }

    @Data
    public static final class Group2 {
        private int level;
        private int size;
        private int index;
        private ArrayList<Sample> samples;
        private List<String> labels;

        @Override
        public String toString() {
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getLevel() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getSize() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getIndex() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getSamples() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getLabels() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }

    }

    /**
     * Unlike Report and Group2, Sample is not final, so it can be subclassed.
     */
    @Data
    public static class Sample {
        private int depth;
        private int rows;
        private double ratio;
        private int columns;

        @Override
        public String toString() {
            return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getDepth() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getRows() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getRatio() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getColumns() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }

    }

    @Override
    public String toString() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getArchived() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getReports() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

}
