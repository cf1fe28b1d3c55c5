/*
 * Carries one report's settings (name, title, description, count, level, weight, an enabled flag,
 * per-key scores and a ConfigCallback4 origin) and turns the four integer mode codes into labels.
 * Instances are assembled through newBuilder(): the builder collects values with chained with*
 * calls, and build() copies them into a fresh ReportConfig through the public static setters,
 * which other code can also call to change a config after it is built. Getters and the isSingle*
 * checks read the fields directly. Every method wraps its work in a millisecond timer and prints
 * the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import java.util.Map;

public class ReportConfig {

    /**
     * Mode codes recognised by modeLabel and isModeOne; any other int gets an empty label.
     */
    public final static int MODE_1 = 1;
    public final static int MODE_3 = 3;
    public final static int MODE_2 = 2;
    public final static int MODE_0 = 0;

    /**
     * Checks the mode against 0, 1, 2 and 3 in that order and returns the decoded label of the
     * first match, or an empty string for anything else, such as 5 or -1. Each return path
     * measures its own elapsed time first, so a new mode branch needs the same timing block before
     * its return.
     */
    public static String modeLabel(int mode) {
        long _l = System.currentTimeMillis();
        if (mode == MODE_0) {
            String label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return label;
        }
        if (mode == MODE_1) {
            String label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return label;
        }
        if (mode == MODE_2) {
            String label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return label;
        }
        if (mode == MODE_3) {
            String label = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return label;
        }
        // Reached only when the mode matched none of the four constants.
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return "";
    }


    /**
     * Per-key scores; the isSingle* checks treat a null map and an empty map alike.
     */
    private Map<String, Double> scores;
    private String name;
    /**
     * Stays false unless set, both on a built config and on one made with new ReportConfig().
     */
    private boolean enabled;
    /**
     * Boxed, so it is null when no weight was supplied.
     */
    private Double weight;
    /**
     * A count of exactly 1 is what isSingle tests for.
     */
    private int count;
    private int level;
    private ConfigCallback4 origin;
    private String title;
    private String description;

    /**
     * The only way to get a builder, because its constructor is private; each call starts from
     * default values.
     */
    public static ReportConfigBuilder newBuilder() {
        long _l = System.currentTimeMillis();
        ReportConfigBuilder builder = new ReportConfigBuilder();
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return builder;
    }

    /**
     * Getters return the stored field unchanged, including null for unset references, inside the
     * same timing check.
     */
    public String getDescription() {
        long _l = System.currentTimeMillis();
        String description = this.description;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return description;
    }

    public String getTitle() {
        long _l = System.currentTimeMillis();
        String title = this.title;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return title;
    }

    public boolean isEnabled() {
        long _l = System.currentTimeMillis();
        boolean enabled = this.enabled;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return enabled;
    }

    public Double getWeight() {
        long _l = System.currentTimeMillis();
        Double weight = this.weight;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return weight;
    }

    public int getCount() {
        long _l = System.currentTimeMillis();
        int count = this.count;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return count;
    }

    /**
     * True only when count is 1 and the scores map is non-null with at least one entry; for
     * example count 1 with {"a"=0.5} gives true, while count 1 with an empty map gives false.
     */
    public boolean isSingleWithScores() {
        long _l = System.currentTimeMillis();
        boolean _boolean = isSingle() && getScores() != null && getScores().size() != 0;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return _boolean;
    }

    /**
     * True when count is 1 and scores is null or empty, so for a count-1 config exactly one of the
     * two isSingle* checks is true, and for count 2 both are false.
     */
    public boolean isSingleWithoutScores() {
        long _l = System.currentTimeMillis();
        // The null test has to come first: || stops before size() could be called on a null map.
        boolean _boolean = isSingle() && (getScores() == null || getScores().size() == 0);
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return _boolean;
    }

    public Map<String, Double> getScores() {
        long _l = System.currentTimeMillis();
        Map<String, Double> scores = this.scores;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return scores;
    }

    public ConfigCallback4 getOrigin() {
        long _l = System.currentTimeMillis();
        ConfigCallback4 origin = this.origin;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return origin;
    }

    public int getLevel() {
        long _l = System.currentTimeMillis();
        int level = this.level;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return level;
    }

    public boolean isSingle() {
        long _l = System.currentTimeMillis();
        // Only exactly 1 counts; 0, negative values and larger counts all give false.
        boolean _boolean = this.count == 1;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return _boolean;
    }

    public String getName() {
        long _l = System.currentTimeMillis();
        String name = this.name;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return name;
    }

    /**
     * Compares against the literal 1, the same value as MODE_1, so isModeOne(MODE_1) is true and
     * the other three modes give false.
     */
    public static boolean isModeOne(int mode) {
        long _l = System.currentTimeMillis();
        boolean _boolean = mode == 1;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return _boolean;
    }

    /**
     * The static setters write straight into the given instance and return the value they stored;
     * build() relies on them to fill each field, and a null reportConfig throws
     * NullPointerException on the field write. The raw Map parameter accepts any map without a
     * type check.
     */
    public static Map setScores(ReportConfig reportConfig, Map scores) {
        long _l = System.currentTimeMillis();
        // Keeps the caller's map reference, so later changes to that map show through getScores.
        reportConfig.scores = scores;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return scores;
    }

    public static ConfigCallback4 setOrigin(ReportConfig reportConfig, ConfigCallback4 origin) {
        long _l = System.currentTimeMillis();
        reportConfig.origin = origin;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return origin;
    }

    public static String setTitle(ReportConfig reportConfig, String title) {
        long _l = System.currentTimeMillis();
        reportConfig.title = title;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return title;
    }

    public static String setName(ReportConfig reportConfig, String name) {
        long _l = System.currentTimeMillis();
        reportConfig.name = name;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return name;
    }

    public static Double setWeight(ReportConfig reportConfig, Double weight) {
        long _l = System.currentTimeMillis();
        reportConfig.weight = weight;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return weight;
    }

    public static int setCount(ReportConfig reportConfig, int count) {
        long _l = System.currentTimeMillis();
        reportConfig.count = count;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return count;
    }

    public static boolean setEnabled(ReportConfig reportConfig, boolean enabled) {
        long _l = System.currentTimeMillis();
        reportConfig.enabled = enabled;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return enabled;
    }

    public static String setDescription(ReportConfig reportConfig, String description) {
        long _l = System.currentTimeMillis();
        reportConfig.description = description;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return description;
    }

    public static int setLevel(ReportConfig reportConfig, int level) {
        long _l = System.currentTimeMillis();
        reportConfig.level = level;
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927350L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return level;
    }

    /**
     * Collects values for a ReportConfig; nothing is validated, so unset references stay null and
     * unset ints stay 0.
     */
    public final static class ReportConfigBuilder {

        private Map<String, Double> scores;
        private String name;
        /**
         * Explicitly false, the same as the Java default, so a build without withEnabled yields a
         * disabled config.
         */
        private boolean enabled = false;
        private Double weight;
        private int count;
        private int level;
        private ConfigCallback4 origin;
        private String title;
        private String description;

        private ReportConfigBuilder() {
        }

        /**
         * Each with* method overwrites the earlier value and returns this, so calls chain in any
         * order and the last call for a field wins.
         */
        public ReportConfigBuilder withName(String name) {
            long _l = System.currentTimeMillis();
            this.name = name;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        public ReportConfigBuilder withWeight(Double weight) {
            long _l = System.currentTimeMillis();
            this.weight = weight;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        public ReportConfigBuilder withEnabled(boolean enabled) {
            long _l = System.currentTimeMillis();
            this.enabled = enabled;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        public ReportConfigBuilder withCount(int count) {
            long _l = System.currentTimeMillis();
            this.count = count;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        /**
         * Only the reference is kept; build() passes it on, so the builder and every config built
         * from it share this one map.
         */
        public ReportConfigBuilder withScores(Map<String, Double> scores) {
            long _l = System.currentTimeMillis();
            this.scores = scores;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        public ReportConfigBuilder withOrigin(ConfigCallback4 origin) {
            long _l = System.currentTimeMillis();
            this.origin = origin;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        public ReportConfigBuilder withDescription(String description) {
            long _l = System.currentTimeMillis();
            this.description = description;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        public ReportConfigBuilder withTitle(String title) {
            long _l = System.currentTimeMillis();
            this.title = title;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        public ReportConfigBuilder withLevel(int level) {
            long _l = System.currentTimeMillis();
            this.level = level;
            _l= System.currentTimeMillis()-_l;
if(_l>1716189927349L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return this;
        }

        /**
         * Creates a new ReportConfig on each call and copies all nine fields into it, so one
         * builder can produce several configs. Later with* calls don't change configs already
         * built, except through the shared scores map or origin object.
         */
        public ReportConfig build() {
            long _l = System.currentTimeMillis();
            // Uses the implicit no-arg constructor; the fields hold Java defaults until the
            // setters below run.
            ReportConfig id = new ReportConfig();
            ReportConfig.setName(id, this.name);
            ReportConfig.setEnabled(id, this.enabled);
            ReportConfig.setCount(id, this.count);
            ReportConfig.setWeight(id, this.weight);
            ReportConfig.setScores(id, this.scores);
            ReportConfig.setOrigin(id, this.origin);
            ReportConfig.setTitle(id, this.title);
            ReportConfig.setDescription(id, this.description);
            ReportConfig.setLevel(id, this.level);
// Times the whole copy, all nine setters together, against the same kind of fixed threshold as the
// other methods.
_l= System.currentTimeMillis()-_l;
            if(_l>1716189927349L) {
                System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return id;
        }
    }
}
