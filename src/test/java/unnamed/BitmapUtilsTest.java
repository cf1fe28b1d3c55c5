/*
 * Crops 2 px from each side of a laid-out 20 by 20 image view and checks that the bitmap the view
 * shows is still usable afterwards, that is, not recycled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void croppingAnImageViewLeavesItsShownBitmapUsable() {
        Application app = AppHelper2.getApplication();
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(app);
        view.setImageDrawable(new BitmapDrawable(app.getResources(), shown));
        // The layout gives the view its 20 by 20 size; a view never laid out would have no size to
        // crop from.
        view.layout(0, 0, 20, 20);

        BitmapUtils.cropView(view, 2, 2, 2, 2);
        assertFalse(shown.isRecycled());
    }
}
