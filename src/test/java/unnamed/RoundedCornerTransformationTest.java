/*
 * Tests that RoundedCornerTransformation instances with different radii are unequal and also write
 * different disk cache keys.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RoundedCornerTransformationTest {

    /**
     * Feeds the transformation's key bytes into a SHA-256 digest and returns the hash, so two
     * transformations that write the same bytes give equal arrays.
     */
    private static byte[] diskCacheKey(RoundedCornerTransformation transformation) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void differentRadiiAreDifferentCacheKeys() throws Exception {
        RoundedCornerTransformation small = new RoundedCornerTransformation(5);
        RoundedCornerTransformation large = new RoundedCornerTransformation(20);
        assertNotEquals(small, large);
        assertFalse(Arrays.equals(diskCacheKey(small), diskCacheKey(large)));
    }
}
