package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.convert.Convert;
import com.talratra.guang.convert.ConvertR;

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
        assertEquals(text, Convert.decode(Convert.encode(text)));
    }

    @Test
    public void unencryptedOrUndecryptableDataFallsBack() {
        assertEquals("", Convert.encode(null));
        assertEquals("plain", Convert.decode("plain"));
        assertNull(ConvertR.decryptByPrivate("data", ""));
    }
}
