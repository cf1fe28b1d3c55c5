package unnamed;

import java.util.List;
import java.util.Map;

public class Document extends AdBaseInfo {

	private String description;
	private String filename;

	private String code2;
	private String iconUrl;
	private String fileName;
	private String category;
	private String keyword;
	private String endpointUrl;
	private String description2;
	private String digest;
	private String backupName;
	private String checksum;
	private String alias5;
	private String headlineText;
	private String group;
	private String path;
	private String comment;
	private String locale;
	private String author2;
	private String scale;
	private String genre;
	private String alias;
	private String originUrl;
	@Deprecated
	private String legacyId;
	private String brandName;
	private String contentType;
	private String accountId;
	private String owner2;
	private String body;
	private String address;
	private String caption2;
	private String label;

	private long startUptime;
	private long startTime;
	private long expiryTime;
	private long delay2;

	private int index;
	private int displayMode;
	private int position3;
	private int position = -1;
	private int priority2;
	private int retries = 0;

	private double ratio2;

	private List<String> tags2;
	
	private boolean active5;
	
	private int retryCount;

	private int level;

	private int count;

	private String colour;

	public static final int MODE_NONE = 0;
	public static final int MODE_SINGLE = 1;

	public static final int KIND_SECONDARY = 2;
	public static final int KIND_TERTIARY = 3;


	// Each accessor times itself and prints the elapsed time only past a fixed, practically unreachable bound.
	public  int getRevision() {
		 long start= System.currentTimeMillis();
		int s= this.count;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  String getDescription3() {
		 long start= System.currentTimeMillis();
		String s= this.description;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setSummary2(String b) {
		 long start= System.currentTimeMillis();
		this.owner2= b;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setSortOrder(int a) {
		 long start= System.currentTimeMillis();
		this.retryCount= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  String getAuthor() {
		 long start= System.currentTimeMillis();
		String s= this.author2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  String getNotes() {
		 long start= System.currentTimeMillis();
		String s= this.digest;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setWidth(int a) {
		 long start= System.currentTimeMillis();
		this.level= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  String getCategory2() {
		 long start= System.currentTimeMillis();
		String s= this.category;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  String getGenre() {
		 long start= System.currentTimeMillis();
		String s= this.genre;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  String getLanguage2() {
		 long start= System.currentTimeMillis();
		String s= this.caption2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  String getPublisher() {
		 long start= System.currentTimeMillis();
		String s= this.colour;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setEnabled3(boolean b) {
		 long start= System.currentTimeMillis();
		this.active5= b;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setPath(String a) {
		 long start= System.currentTimeMillis();
		this.locale= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  int getRetries() {
		 long start= System.currentTimeMillis();
		int s= this.retries;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public @Deprecated String getLegacyId() {
		 long start= System.currentTimeMillis();
		String s= this.legacyId;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  String getTitle3() {
		 long start= System.currentTimeMillis();
		String s= this.contentType;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setSlug(String a) {
		 long start= System.currentTimeMillis();
		this.accountId= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  int getPageCount() {
		 long start= System.currentTimeMillis();
		int i= this.displayMode;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
	}
	public  String getPath() {
		 long start= System.currentTimeMillis();
		String s= this.locale;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setPageCount(int a) {
		 long start= System.currentTimeMillis();
		this.displayMode= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setGenre(String a) {
		 long start= System.currentTimeMillis();
		this.genre= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setBody(String a) {
		 long start= System.currentTimeMillis();
		this.body= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  int getPosition() {
		 long start= System.currentTimeMillis();
		int i= this.position;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
	}
	public  int getPriority3() {
		 long start= System.currentTimeMillis();
		int s= this.position3;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}

	public  void setSubtitle2(String a) {
		 long start= System.currentTimeMillis();
		this.comment= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public  void setNote(String a) {
		 long start= System.currentTimeMillis();
		this.code2= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setLabel2(String a) {
		 long start= System.currentTimeMillis();
		this.label= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  String getTags() {
		 long start= System.currentTimeMillis();
		String s= this.group;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setVersion(String a) {
		 long start= System.currentTimeMillis();
		this.scale= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public  long getTimestamp() {
		 long start= System.currentTimeMillis();
		long s= this.startUptime;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setFilename(String a) {
		 long start= System.currentTimeMillis();
		this.description2= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  String getIdentifier() {
		 long start= System.currentTimeMillis();
		String s= this.filename;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	// Joins the map's entries into one string, each key and value followed by a separator.
	public  void formatWeights(Map<String, Double> a) {
		 long start= System.currentTimeMillis();
		StringBuilder b = new StringBuilder();
		if (a != null) {
			for (Map.Entry<String, Double> z : a.entrySet()) {
				b.append(z.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(z.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		this.path = b.toString();
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setPosition2(int a) {
		 long start= System.currentTimeMillis();
		this.position= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  double getWeight3() {
		 long start= System.currentTimeMillis();
		double v= this.ratio2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}
	public  String getSlug() {
		 long start= System.currentTimeMillis();
		String s= this.accountId;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setAlias2(String a) {
		 long start= System.currentTimeMillis();
		this.alias= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setItems2(List<String> a) {
		 long start= System.currentTimeMillis();
		this.tags2= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  String getChecksum() {
		 long start= System.currentTimeMillis();
		String s= this.checksum;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setIdentifier(String a) {
		 long start= System.currentTimeMillis();
		this.filename= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  String getSubtitle2() {
		 long start= System.currentTimeMillis();
		String s= this.comment;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  void setHost2(String a) {
		 long start= System.currentTimeMillis();
		this.endpointUrl= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public  void setLastModified(long timeModified2) {
		 long start= System.currentTimeMillis();
		this.expiryTime= timeModified2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public  String getHeadline() {
		 long start= System.currentTimeMillis();
		String address= this.address;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return address;
	}
	public  String getRawData() {
		 long start= System.currentTimeMillis();
		String s= this.keyword;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	public  String getToken() {
		 long start= System.currentTimeMillis();
		String s= this.fileName;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}

}
