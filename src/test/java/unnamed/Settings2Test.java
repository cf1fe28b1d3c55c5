/*
 * Tests that Settings2.copy keeps a level of 2 and returns an object equal to the original, with a
 * priority also set before copying.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Settings2Test {

    @Test
    public void aCopyKeepsTheLevel() {
        Settings2 settings = new Settings2();
        settings.setLevel(2);
        settings.setPriority(1);

        Settings2 copy = settings.copy();
        assertEquals(2, copy.getLevel());
        assertEquals(settings, copy);
    }
}
