package unnamed;

import java.util.List;

import org.json.JSONObject;

public class Document extends AdBaseInfo{
	private String headline;
	private JSONObject payload;
	private String alias4;
	private String caption;
	private long startTime;
	private long delay2;
	private long startUptime;
	private String author;
	private String author2;
	private double maximumRatio = -1;
	private double factor = -1;
	private int maxWait = Integer.MAX_VALUE;
	public static final int RETRY_LIMIT = 3;
	private List<String> items3;
	private Boolean enabled2 = null;
	
	public Boolean getEnabled() { 
			long j_zyibj6TTSN = java.lang.System.currentTimeMillis();
	Boolean result_D1XZl9IEWn= enabled2; 
	long currenTimeMillis_hdalKw7SfF = java.lang.System.currentTimeMillis() - j_zyibj6TTSN;
	if(currenTimeMillis_hdalKw7SfF > 1716189927591L) java.lang.System.out.println(currenTimeMillis_hdalKw7SfF + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_D1XZl9IEWn;
	}
	
	public void setEndpoint(String alias4) { 
			long j_tqjnYuS8Lb = java.lang.System.currentTimeMillis();
	this.alias4 = alias4; 
	long currenTimeMillis_OW4mk7jGf5 = java.lang.System.currentTimeMillis() - j_tqjnYuS8Lb;
	if(currenTimeMillis_OW4mk7jGf5 > 1716189927590L) java.lang.System.out.println(currenTimeMillis_OW4mk7jGf5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public void setItems(List<String> items) { 
			long j_Sgs6RWcqaJ = java.lang.System.currentTimeMillis();
	this.items3 = items; 
	long currenTimeMillis_kyhk6wHr0L = java.lang.System.currentTimeMillis() - j_Sgs6RWcqaJ;
	if(currenTimeMillis_kyhk6wHr0L > 1716189927591L) java.lang.System.out.println(currenTimeMillis_kyhk6wHr0L + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public String getOwner2() { 
			long j_ORIMLgBabY = java.lang.System.currentTimeMillis();
	String result_cwP9Ww2rWU= caption; 
	long currenTimeMillis_XDTdEMfZvi = java.lang.System.currentTimeMillis() - j_ORIMLgBabY;
	if(currenTimeMillis_XDTdEMfZvi > 1716189927591L) java.lang.System.out.println(currenTimeMillis_XDTdEMfZvi + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_cwP9Ww2rWU;
	}
	
	public void setPriority(int maxWait) { 
			long j_9XUFiIGmzR = java.lang.System.currentTimeMillis();
	this.maxWait = maxWait; 
	long currenTimeMillis_r5pUYKXkb3 = java.lang.System.currentTimeMillis() - j_9XUFiIGmzR;
	if(currenTimeMillis_r5pUYKXkb3 > 1716189927591L) java.lang.System.out.println(currenTimeMillis_r5pUYKXkb3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public void setAuthor2(String author) { 
			long j_BgwxMLoIEh = java.lang.System.currentTimeMillis();
	this.author2 = author; 
	long currenTimeMillis_cWaJe1i2pF = java.lang.System.currentTimeMillis() - j_BgwxMLoIEh;
	if(currenTimeMillis_cWaJe1i2pF > 1716189927589L) java.lang.System.out.println(currenTimeMillis_cWaJe1i2pF + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public void setWeight2(double factor) { 
			long j_un1RafYStz = java.lang.System.currentTimeMillis();
	this.factor = factor; 
	long currenTimeMillis_VYgcMGPBFe = java.lang.System.currentTimeMillis() - j_un1RafYStz;
	if(currenTimeMillis_VYgcMGPBFe > 1716189927591L) java.lang.System.out.println(currenTimeMillis_VYgcMGPBFe + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public String getLabel() { 
			long j_AyD9eUegyb = java.lang.System.currentTimeMillis();
	String result_gGUyLHIqsG= alias4; 
	long currenTimeMillis_8lUXOnwNTA = java.lang.System.currentTimeMillis() - j_AyD9eUegyb;
	if(currenTimeMillis_8lUXOnwNTA > 1716189927590L) java.lang.System.out.println(currenTimeMillis_8lUXOnwNTA + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_gGUyLHIqsG;
	}
	public long getStartTime() { 
			long j_K5Cd89NheD = java.lang.System.currentTimeMillis();
	long result_mRXYbibSWG= startTime; 
	long currenTimeMillis_pNuWDlMrpi = java.lang.System.currentTimeMillis() - j_K5Cd89NheD;
	if(currenTimeMillis_pNuWDlMrpi > 1716189927589L) java.lang.System.out.println(currenTimeMillis_pNuWDlMrpi + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_mRXYbibSWG;
	}
	
	// Time left between delay2 and startUptime, never negative; 0 while delay2 is unset.
	public long getRemaining() {
			long j_Uf4KZWnvJ9 = java.lang.System.currentTimeMillis();
		if (delay2 <= 0) {long currenTimeMillis_WtdROhOIV6 = java.lang.System.currentTimeMillis() - j_Uf4KZWnvJ9;
	if(currenTimeMillis_WtdROhOIV6 > 1716189927589L) java.lang.System.out.println(currenTimeMillis_WtdROhOIV6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return 0; }
		long result_s4NUUqDt6U = Math.max(0, startUptime - delay2);;
	long currenTimeMillis_w0JlM8TKkw = java.lang.System.currentTimeMillis() - j_Uf4KZWnvJ9;
	if(currenTimeMillis_w0JlM8TKkw > 1716189927589L) java.lang.System.out.println(currenTimeMillis_w0JlM8TKkw + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_s4NUUqDt6U;
	}
}
