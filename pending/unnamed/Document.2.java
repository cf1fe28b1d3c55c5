package unnamed;

import java.util.List;

public class Document extends BaseAdConfig {
    private double ratio;
    private String title;
    private String contentType;
    private String errorMessage;
    private String author;
    private double delay;
    private boolean enabled;
    private String code;
    private String category;
    private String authorName;
    private Boolean active;
    private Double threshold2;
    private String author2;
    private String category2;
    private boolean visible;
    private Double weight;
    private int count;
    private String category3;
    private String colour;
    private String label2;
    private String locale;
    private String genre;
    private boolean archived;
    private int position2;
    private double weight2;
    private long startUptime;
    private String alias;
    private String headline;
    private String alias2;
    private long deadline;
    private String caption;
    private int width;
    private Boolean flagged;
    private String address;
    private String brandName;
    private String backupName;
    private long startTime;
    private String fileName;
    private long delay2;
    private int index;
    private String alias5;
    private String owner2;
    private boolean active5;
    private String category4;
    private List<String> items3;
    private int total;
    private boolean locked;
    private String cursor;
    private String owner3;
    public static final int PRIORITY_NORMAL = 2, MODE_TWO = 2, MODE_ZERO = 0;
    private double factor = -1.0;
    private double maxValue = -1.0;
    private int retries = 0;
    private Boolean enabled2 = null;
    private boolean active2 = AdConfigManager2.isEnabled();
    public static final String DEFAULT_TOKEN = StringDecoder.decode(new byte[] {}, new byte[] {});

    public void setSource(String source) {
        long i = System.currentTimeMillis();
        this.category4 = source;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setVisible(boolean m) {
        long i = System.currentTimeMillis();
        this.locked = m;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setCaption(String caption) {
        long i = System.currentTimeMillis();
        this.caption = caption;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setReference(String referenceID) {
        long i = System.currentTimeMillis();
        this.fileName = referenceID;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public long getElapsed() {
        long i = System.currentTimeMillis();
        long returnValue = this.deadline;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    public void setPosition(int position) {
        long i = System.currentTimeMillis();
        this.position2 = position;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setIndex(int pagePosition) {
        long i = System.currentTimeMillis();
        this.index = pagePosition;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isExpanded() {
        long i = System.currentTimeMillis();
        boolean returnValue = this.active5;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    public void setLevel(int l) {
        long i = System.currentTimeMillis();
        this.width = l;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isEnabled() {
        long i = System.currentTimeMillis();
        boolean returnValue = this.enabled;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    public String getOwner() {
        long i = System.currentTimeMillis();
        String rtn = this.owner3;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return rtn;
    }

    public void setScore(Double s) {
        long i = System.currentTimeMillis();
        this.weight = s;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public double getRating() {
        long i = System.currentTimeMillis();
        double t = this.maxValue;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return t;
    }

    public void setActive(boolean o) {
        long i = System.currentTimeMillis();
        this.active2 = o;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setSummary(String l) {
        long i = System.currentTimeMillis();
        this.errorMessage = l;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setDeadline(long c) {
        long i = System.currentTimeMillis();
        this.startTime = c;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setTimestamp(long k) {
        long i = System.currentTimeMillis();
        this.startUptime = k;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setAlias(String j) {
        long i = System.currentTimeMillis();
        this.alias2 = j;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setTitle(String m) {
        long i = System.currentTimeMillis();
        this.title = m;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getHost() {
        long i = System.currentTimeMillis();
        String v = this.backupName;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    public String getIconUrl() {
        long i = System.currentTimeMillis();
        String iconUrl = this.brandName;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return iconUrl;
    }

    public void setCategory(String n) {
        long i = System.currentTimeMillis();
        this.category3 = n;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getLanguage() {
        long i = System.currentTimeMillis();
        String lan = this.cursor;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return lan;
    }

    public void setHidden(Boolean v) {
        long i = System.currentTimeMillis();
        this.flagged = v;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setEnabled(boolean u) {
        long i = System.currentTimeMillis();
        this.enabled = u;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getDescription() {
        long i = System.currentTimeMillis();
        String n = this.alias;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return n;
    }

    public String getMessage() {
        long i = System.currentTimeMillis();
        String m = this.headline;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return m;
    }

    public List<String> getItems() {
        long i = System.currentTimeMillis();
        List<String> t = this.items3;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return t;
    }

    public void setHost(String w) {
        long i = System.currentTimeMillis();
        this.backupName = w;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setPrefix(String q) {
        long i = System.currentTimeMillis();
        this.address = q;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getSubtitle() {
        long i = System.currentTimeMillis();
        String s = this.label2;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return s;
    }

    public void setLabel(String r) {
        long i = System.currentTimeMillis();
        this.contentType = r;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isVisible() {
        long i = System.currentTimeMillis();
        boolean returnValue = this.locked;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    public long getLastUpdated() {
        long i = System.currentTimeMillis();
        long returnValue = this.delay2;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    public Boolean getFavorite() {
        long i = System.currentTimeMillis();
        Boolean weight = this.active;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return weight;
    }

    public String getGroupName() {
        long i = System.currentTimeMillis();
        String m = this.alias5;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return m;
    }

    public Double getScore() {
        long i = System.currentTimeMillis();
        Double returnData = this.weight;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnData;
    }

    public void setTotal(int val) {
        long i = System.currentTimeMillis();
        this.total = val;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isActive() {
        long i = System.currentTimeMillis();
        if (AdConfigManager2.isEnabled()) {
            boolean returnValue = this.active2;
            long current = System.currentTimeMillis();
            long dur = current - i;
            if (dur > 1716189927590L)
                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return returnValue;
        }
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return false;
    }

    public void setCount(int r) {
        long i = System.currentTimeMillis();
        this.count = r;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getNote() {
        long i = System.currentTimeMillis();
        String note = this.author;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return note;
    }

    public double getFactor() {
        long i = System.currentTimeMillis();
        double returnValue = this.factor;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    public void setWeight(double weight) {
        long i = System.currentTimeMillis();
        this.ratio = weight;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setMessage(String l) {
        long i = System.currentTimeMillis();
        this.headline = l;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setRating(double rate) {
        long i = System.currentTimeMillis();
        this.maxValue = rate;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getParentName() {
        long i = System.currentTimeMillis();
        String s = this.owner2;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return s;
    }

}
