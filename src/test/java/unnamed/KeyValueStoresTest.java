/*
 * Writes a string and a long into the "user" MMKV store obtained with getMmkv, and reads them back
 * through getStore under the same name. It also checks that a store under another name does not
 * see the key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoresTest {

    @Test
    public void mmkvStoreKeepsWhatIsEncoded() {
        MmkvManager.getInstance().initialize();
        MMKV store = MmkvManager.getInstance().getMmkv("user");
        store.encode("token", "abc");
        store.encode("time", 42L);

        // getStore with the same name reaches the data getMmkv wrote.
        MMKV again = MmkvManager.getInstance().getStore("user");
        assertEquals("abc", again.decodeString("token"));
        assertEquals(42L, again.decodeLong("time"));
        // Stores are separate by name, so the "other" store lacks the key.
        assertFalse(MmkvManager.getInstance().getMmkv("other").containsKey("token"));
    }
}
