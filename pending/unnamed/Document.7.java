package unnamed;

import java.util.List;

public class Document extends AdBaseInfo {
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_COUNT = 4;
    public static final int LEVEL_MIN = 1;
    @Deprecated
    private String legacyId;
    private int priority2;
    private boolean locked;
    private int depth2;
    private double weight2;
    private double ratio2;
    private int total;
    private int attempts;
    private Boolean active;
    private String code;
    private String title;
    private String authorName;
    private String headlineText;
    private String code2;
    private Long expiresAt;
    private int position3;
    private String alias5;
    private int depth;
    private int index2 = -1;
    private String category4;
    private long expiryTime;
    private int index;
    private String owner;
    private String author;
    private String alias3;
    private boolean visible;
    private double threshold = -1;
    private long duration;
    private long delay2;
    private String caption2;
    private long deadline;
    private String cursor;
    private String bounds;
    private long deadline2;
    private long startTime;
    private String keyword;
    private String scale;
    private String alias2;
    private int offset;
    private List<String> items3;
    private String path;
    private String label2;
    private double delay;
    private String checksum;
    private int batchSize;
    private boolean active3;
    private Boolean marked;
    private String brandName;
    private boolean active5;
    private String host;
    private boolean active4;
    private String note;

    public void setCode(String param) {
		long startTime = System.currentTimeMillis();
		this.code = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setRatio2(double param) {
		long startTime = System.currentTimeMillis();
		this.ratio2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public String getHeadlineText() {
		long startTime = System.currentTimeMillis();
		String ret = this.headlineText;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setDepth(int param) {
		long startTime = System.currentTimeMillis();
		this.depth = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setOwner(String param) {
		long startTime = System.currentTimeMillis();
		this.owner = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setPosition3(int param) {
		long startTime = System.currentTimeMillis();
		this.position3 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setActive(Boolean param) {
		long startTime = System.currentTimeMillis();
		this.active = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Deprecated
    public void setLegacyId(String param) {
		long startTime = System.currentTimeMillis();
		this.legacyId = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setActive3(boolean param) {
		long startTime = System.currentTimeMillis();
		this.active3 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public String getAlias2() {
		long startTime = System.currentTimeMillis();
		String ret = this.alias2;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public int getDepth() {
		long startTime = System.currentTimeMillis();
		int ret = this.depth;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public int getTotal() {
		long startTime = System.currentTimeMillis();
		int ret = this.total;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public long getExpiryTime() {
		long startTime = System.currentTimeMillis();
		long ret = this.expiryTime;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public long getDuration() {
		long startTime = System.currentTimeMillis();
		long ret = this.duration;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setDuration(long param) {
		long startTime = System.currentTimeMillis();
		this.duration = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setExpiresAt(long param) {
		long startTime = System.currentTimeMillis();
		this.expiresAt = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public String getPath() {
		long startTime = System.currentTimeMillis();
		String ret = this.path;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setHost(String param) {
		long startTime = System.currentTimeMillis();
		this.host = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setAuthorName(String param) {
		long startTime = System.currentTimeMillis();
		this.authorName = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public int getIndex() {
		long startTime = System.currentTimeMillis();
		int ret = this.index;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setLabel2(String param) {
		long startTime = System.currentTimeMillis();
		this.label2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setWeight2(double param) {
		long startTime = System.currentTimeMillis();
		this.weight2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public double getDelay() {
		long startTime = System.currentTimeMillis();
		double ret = this.delay;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setDeadline2(long param) {
		long startTime = System.currentTimeMillis();
		this.deadline2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setAuthor(String param) {
		long startTime = System.currentTimeMillis();
		this.author = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public boolean isActive3() {
		long startTime = System.currentTimeMillis();
		boolean ret = this.active3;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setDeadline(long param) {
		long startTime = System.currentTimeMillis();
		this.deadline = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public String getCode2() {
		long startTime = System.currentTimeMillis();
		String ret = this.code2;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public String getTitle() {
		long startTime = System.currentTimeMillis();
		String ret = this.title;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setThreshold(double param) {
		long startTime = System.currentTimeMillis();
		this.threshold = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setDelay(double param) {
		long startTime = System.currentTimeMillis();
		this.delay = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    // Time from startTime to delay2, never negative; 0 while startTime is unset.
    public long getElapsedTime() {
		long startTime = System.currentTimeMillis();
		if (this.startTime <= 0) {
			long earlyReturnEndTime = System.currentTimeMillis();
			long earlyReturnExecutionTime = earlyReturnEndTime - startTime;
			if (earlyReturnExecutionTime > 1716189927589L) {
				System.out.println(earlyReturnExecutionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
			}
			return 0L;
		}
		long ret = Math.max(0, this.delay2 - this.startTime);
		long methodEndTime = System.currentTimeMillis();
		long methodExecutionTime = methodEndTime - startTime;
		if (methodExecutionTime > 1716189927589L) {
			System.out.println(methodExecutionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public int getDepth2() {
		long startTime = System.currentTimeMillis();
		int ret = this.depth2;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setActive4(boolean param) {
		long startTime = System.currentTimeMillis();
		this.active4 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public int getOffset() {
		long startTime = System.currentTimeMillis();
		int ret = this.offset;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setChecksum(String param) {
		long startTime = System.currentTimeMillis();
		this.checksum = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setCaption2(String param) {
		long startTime = System.currentTimeMillis();
		this.caption2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public String getAlias3() {
		long startTime = System.currentTimeMillis();
		String ret = this.alias3;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setVisible(boolean param) {
		long startTime = System.currentTimeMillis();
		this.visible = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setAlias5(String param) {
		long startTime = System.currentTimeMillis();
		this.alias5 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public String getCode() {
		long startTime = System.currentTimeMillis();
		String ret = this.code;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public String getScale() {
		long startTime = System.currentTimeMillis();
		String ret = this.scale;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    public void setBrandName(String param) {
		long startTime = System.currentTimeMillis();
		this.brandName = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setIndex2(int param) {
		long startTime = System.currentTimeMillis();
		this.index2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public void setOffset(int param) {
		long startTime = System.currentTimeMillis();
		this.offset = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    public int getPriority2() {
		long startTime = System.currentTimeMillis();
		int ret = this.priority2;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

}
