package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoresTest {

    @Test
    public void mmkvStoreKeepsWhatIsEncoded() {
        MmkvManager.getInstance().initialize();
        MMKV store = MmkvManager.getInstance().getMmkv("user");
        store.encode("token", "abc");
        store.encode("time", 42L);

        MMKV again = MmkvManager.getInstance().getStore("user");
        assertEquals("abc", again.decodeString("token"));
        assertEquals(42L, again.decodeLong("time"));
        assertFalse(MmkvManager.getInstance().getMmkv("other").containsKey("token"));
    }

    @Test
    public void preferenceStoreWritesOnlyOnCommit() {
        PreferenceStore store = PreferenceStore.openCacheStore(RuntimeEnvironment.getApplication());
        store.putString("name", "drama").putBoolean("agreed", true);
        assertFalse(store.contains("name"));

        assertTrue(store.commitEdits());
        PreferenceStore reopened = PreferenceStore.openCacheStore(RuntimeEnvironment.getApplication());
        assertEquals("drama", reopened.getString("name", ""));
        assertTrue(reopened.getBoolean("agreed", false));
    }

    @Test
    public void flushCommitsPendingEditsOfEveryStore() {
        PreferenceStore settings = PreferenceStore.openSettingsStore(RuntimeEnvironment.getApplication());
        settings.putLong("last", 7L);

        PreferenceStore.flush(RuntimeEnvironment.getApplication());

        assertEquals(7L, RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings_store", 0).getLong("last", 0L));
    }
}
