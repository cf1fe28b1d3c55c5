/*
 * Abstract AdLifecycleBase subclass that hands the holder and the optional AdListener5 to its
 * parent. Its onAdViewAttached does only the two-clock-read threshold check and never touches
 * parent or view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdViewBinder<T> extends AdLifecycleBase<T> {

    public AdViewBinder(T holder, @Nullable AdListener5 extras) {
        super(holder, extras);
    }

    @Override
    public void onAdViewAttached(@NonNull ViewGroup parent, @NonNull View view) {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        // The threshold lies far beyond any real elapsed time, so this never prints
        if ((d2 - d1) > 1716189927493L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }
}
