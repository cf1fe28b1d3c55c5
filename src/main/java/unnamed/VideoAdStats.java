package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoAdStats {
	@JSONField(name = "startVideoTimes")
	public long startVideoTimes;
	
	@JSONField(name = "endVideoTimes")
	public long endVideoTimes;
	
	@JSONField(name = "ecpm")
	public String ecpm;

	@Override
	public String toString() {
		return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' + '}';
	}
}
