package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {
	/**
	 * On Android 8.0 only, resets the activity's requested orientation when its style check passes.
	 */
	public static void fixOrientation(Activity activity) {
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && checkActivityStyle(activity)) {
			resetScreenOrientation(activity);
		}
	}

	/**
	 * Loads a styleable array by reflection and passes the resulting attributes to a static
	 * boolean method of ActivityInfo.
	 */
	private static boolean checkActivityStyle(Activity activity) {
		boolean result = false;
		try {
			final int[] styleableRes = (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
					.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null);
			final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
			Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
			method.setAccessible(true);
			result = (boolean) method.invoke(null, ta);
			method.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Sets the activity's ActivityInfo to an unspecified screen orientation via reflection.
	 */
	private static boolean resetScreenOrientation(Activity activity) {
		try {
			Field infoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
			infoField.setAccessible(true);
			ActivityInfo aInfo = (ActivityInfo) infoField.get(activity);
			aInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			infoField.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
