/*
 * Tests that StringCipher.decrypt undoes StringCipher.encrypt for JSON text with non-ASCII
 * characters, and that the encrypted form differs from the input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringCipherTest {

    @Test
    public void encryptedTextDecryptsBackToTheInput() throws Exception {
        String text = "{\"uid\":\"42\",\"name\":\"短剧\"}";
        String encrypted = StringCipher.encrypt(text);
        assertNotEquals(text, encrypted);
        assertEquals(text, StringCipher.decrypt(encrypted));
    }
}
