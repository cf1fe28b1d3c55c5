package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class Document extends AdBaseInfo {


    public static final int MODE_NONE = 0;
    public static final int MAX_ITEMS = 4;

    public static final int NO_VALUE = -1;
    public static final int PRIORITY_LOW = 1;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 2;

    public static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DELIMITER = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});


    private double ratio;
    private String label;
    private Long expiresAt;
    private long startUptime;
    private int depth2;
    private boolean archived;
    private String title;
    private String owner;
    private double threshold = -1.0;
    private double maxValue = -1.0;
    private String path;
    private long lastAccess;
    private String group;
    private  String items;
    private  int width;
    private  int height;

    private String description2;
    private String rangeKey;
    private String category;
    private String category2;
    private String category4;
    private JSONObject payload;
    private String errorMessage;

    private String host;

    private String body;

    private  int attempts;

    private long deadline2;

    private int position2;
    private Boolean flagged;
    private long startTime;
    private long deadline;
    private long duration;

    private long delay2;

    private int offset;
    private String bounds;
    private String authorName;
    private int retries = 0;
    private boolean active3;
    private String alias3;
    private int batchSize;
    private long lastUpdate = -1L;
    private boolean active4;

    private List<String> items2;

    private int maxWait = Integer.MAX_VALUE;

    private double maximumRatio = -1.0;


    public String getEndpoint() {
        long time = System.currentTimeMillis();
        String send = category2;
        long curtime = System.currentTimeMillis() - time;
        if (curtime > 1716189927592L - 3) {
            System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public long getSpan() {
        long time = System.currentTimeMillis();
        {
            Long start = this.expiresAt;
            if (start != null && start > 0L) {
                long uptime = this.startUptime;
                if (uptime > 0L) {
                    long span = Math.max(0L, uptime - this.expiresAt);
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + expiresAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long curtime = System.currentTimeMillis() - time;
                    if (curtime > 1716189927592L - 3) {
                        System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return span;

                }
            }
        }
        long curtime = System.currentTimeMillis() - time;
        if (curtime > 1716189927592L - 3) {
            System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }

    public String getDescription2() {
        long time = System.currentTimeMillis();
        String send = authorName;
        long curtime = System.currentTimeMillis() - time;
        if (curtime > 1716189927592L - 2) {
            System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return send;
    }

    // Falls back to getWeight3() when getWeight2() is zero.
    public double getWeightOrDefault() {
        long time = System.currentTimeMillis();
        double d1 = getWeight2();
        if (d1 != 0.0) {
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 2) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d1;
        } else {
            d1 = getWeight3();
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 2) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d1;
        }
    }

    public long getElapsedSinceStart() {
        long time = System.currentTimeMillis();
        if (this.startUptime <= 0L) {
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 3) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 3) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return elapsed;
        }
    }

    public int getTier() {
        long time = System.currentTimeMillis();
        int retint = height;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retint;
    }

    public void setMimeType(String items) {
        long time = System.currentTimeMillis();
        this.items = items;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVersion(int version) {
        long time = System.currentTimeMillis();
        this.attempts = version;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingDuration() {
        long time = System.currentTimeMillis();
        if (this.duration <= 0L) {
            long cur = (System.currentTimeMillis() - time);
            if (cur > 1716189927592L - 3) {
                System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            long diff = Math.max(0L, this.deadline2 - this.duration);
            long cur = (System.currentTimeMillis() - time);
            if (cur > 1716189927592L - 3) {
                System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diff;
        }
    }

    public void setBounds(int first, int second) {
        long time = System.currentTimeMillis();
        this.bounds = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(JSONObject payload) {
        long time = System.currentTimeMillis();
        this.payload = payload;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDuration() {
        long time = System.currentTimeMillis();
        long result = this.startTime <= 0 ? 0 : Math.max(0L, this.deadline - this.startTime);
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSubtitle(String subtitle) {
        long time = System.currentTimeMillis();
        this.errorMessage = subtitle;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long time = System.currentTimeMillis();
        String send = body;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public String getTitle2() {
        long time = System.currentTimeMillis();
        String send = title;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public long getLastUpdate() {
        long time = System.currentTimeMillis();
        long send = lastUpdate;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public  double getWeight2() {
        long time = System.currentTimeMillis();
        double send = this.ratio;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public void setEnabled2(boolean enabled) {
        long time = System.currentTimeMillis();
        this.archived = enabled;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive2() {
        long time = System.currentTimeMillis();
        boolean retbool = this.active4;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retbool;
    }

    public void setGroup(String group) {
        long time = System.currentTimeMillis();
        this.group = group;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTagList() {
        long time = System.currentTimeMillis();
        List<String> send = items2;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public String getCategory() {
        long time = System.currentTimeMillis();
        String retstring = this.category4;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retstring;
    }

    public String getBounds() {
        long time = System.currentTimeMillis();
        String send = bounds;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public long getLastAccess() {
        long time = System.currentTimeMillis();
        long send = lastAccess;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public int getPriority2() {
        long time = System.currentTimeMillis();
        int send = position2;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public void setRangeKey(int first, int second) {
        long time = System.currentTimeMillis();
        this.rangeKey = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel2(int level) {
        long time = System.currentTimeMillis();
        this.batchSize = level;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLimit(int limit) {
        long time = System.currentTimeMillis();
        this.retries = limit;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        String send = this.owner;
        long time = System.currentTimeMillis();
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }


    public void setDelay(long delay) {
        long time = System.currentTimeMillis();
        this.delay2 = delay;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double scale) {
        long time = System.currentTimeMillis();
        this.maximumRatio = scale;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getStartMillis() {
        long time = System.currentTimeMillis();
        Long send = expiresAt;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public String getLabel3() {
        long time = System.currentTimeMillis();
        String send = label;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public boolean isOfType(Object other) {
        long time = System.currentTimeMillis();
        boolean send = other instanceof Document;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    public void setIndex2(int index) {
        long time = System.currentTimeMillis();
        this.depth2 = index;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getThreshold() {
        long time = System.currentTimeMillis();
        double value;
        {
            double send = this.threshold;
            value = send;
            long cur = (System.currentTimeMillis() - time);
            if (cur > 1716189927592L - 3) {
                System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public boolean isEnabled3() {
        long time = System.currentTimeMillis();
        boolean send = archived;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }


}
