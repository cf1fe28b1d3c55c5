/*
 * Extends AdSourceLoader with logging only: reportStatus writes one error-level line naming the
 * slot, its state and the ad platform, and doLoad runs the inherited load, then logs the source
 * id. The fields it reads (sourceId, adPlatform, adSlotId, slotState, logTag) are inherited from
 * AdSourceLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdReportHelper extends AdSourceLoader {
	
	public AdReportHelper(Context context, AdBaseController ctrl, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState slotState, String adSlotId) {
		super(context, ctrl, configItem, listener, slotState, adSlotId);
	}
	
	@Override
	public void reportStatus(String status) {
		long currentTimeMillis = System.currentTimeMillis();
		// Uses sourceId as the platform name unless it is empty or equals a fixed decoded value,
		// in which case adPlatform is used instead. For example, an empty sourceId falls back to
		// adPlatform.
		String platform = (TextUtils.isEmpty(sourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId) ? adPlatform : sourceId);
		// Locale.CHINA fixes locale-dependent formatting of the line, so its output does not
		// change with the device locale.
		String log = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdReportHelper.class.getSimpleName(), adSlotId, slotState, platform);
		Logger.error(logTag, log);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927546L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	@Override
	public void doLoad() {
		long currentTimeMillis = System.currentTimeMillis();
		// The inherited load runs first, so the log below is written only after super.doLoad
		// returns.
		super.doLoad();
		Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
		String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927546L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
