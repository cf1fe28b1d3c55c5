/*
 * Declares four callbacks that take an Activity or Context together with a request, config or
 * options object. EmptyLoadCallback gives each of them an empty body, so a subclass overrides only
 * the ones it needs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 回调接口，继承自 BaseCallback
 */
public interface LoadCallback extends BaseCallback {

    /**
     * Both arguments are marked non-null.
     */
    void onShow(@NonNull Activity activity, @NonNull Request2 request);

    /**
     * Deprecated. The config argument may be null.
     */
    @Deprecated
    void onLoad(@NonNull Activity activity, @Nullable AdConfig3 config);

    /**
     * Options may be null, so implementations must check before use.
     */
    void onError(@NonNull Activity activity, @Nullable Options options);

    /**
     * Receives a Context rather than an Activity, and a non-null config.
     */
    void onPreload(@NonNull Context context, @NonNull AdConfig3 config);

    /**
     * 空实现类，用于不需要实现所有方法的情况
     */
    class EmptyLoadCallback implements LoadCallback {

        /**
         * Has no effect beyond the timing check, and the same holds for the three methods below.
         */
        @Override
        public void onError(@NonNull Activity activity, @Nullable Options options) {
            long startTime=System.currentTimeMillis();
            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189927904L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void onLoad(@NonNull Activity activity, @Nullable AdConfig3 config) {
            long startTime=System.currentTimeMillis();
            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189927904L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void onShow(@NonNull Activity activity, @NonNull Request2 request) {
            long startTime=System.currentTimeMillis();
            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189927904L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void onPreload(@NonNull Context context, @NonNull AdConfig3 config) {
            long startTime=System.currentTimeMillis();
            long endTime=System.currentTimeMillis();
            long duration=endTime-startTime;
            if(duration>1716189927904L){System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }
}
