package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityHelper {
  @Nullable
  public static Activity getActivity(@Nullable Context context) {
    long startTime = System.currentTimeMillis();

    Activity result = ActivityUtils.getActivityByContext(context);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1716189934325L) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(duration + message);
    }

    return result;
  }
}
