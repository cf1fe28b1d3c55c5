package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatStoreTest {

    @Test
    public void aReportedEventIsStoredReadBackAndLeavesOnceSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StatDatabase database = Room.databaseBuilder(context, StatDatabase.class, "stat_test")
                .allowMainThreadQueries().build();
        StatDao dao = database.statDao();

        Stat stat = StatHelper.createStat("play", new JSONObject().put("episode", 3));
        dao.insert(stat);
        List<Stat> stored = dao.getAll();
        assertEquals(1, stored.size());
        assertEquals("play", stored.get(0).eventName);
        assertEquals(3, new JSONObject(stored.get(0).content).getInt("episode"));

        List<String> batch = Collections.singletonList(stored.get(0).sessionId);
        dao.deleteByIds(batch);
        assertEquals(0, dao.count());
        dao.clearAll();
        assertEquals(1, dao.count());

        dao.deleteByIds(batch);
        dao.deleteByKeys(batch);
        dao.clearAll();
        dao.deleteAll();
        assertEquals(0, dao.count());
        database.close();
    }
}
