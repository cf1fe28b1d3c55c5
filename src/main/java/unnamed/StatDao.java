package unnamed;

import androidx.room.Dao;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** Access to the stored statistics events (implemented by {@link StatDao_Impl}). */
@Dao
public interface StatDao {
    void deleteAll();

    void deleteByIds(List<String> keys);

    void deleteByKeys(List<String> keys);

    void insertAll(List<Stat> stats);

    void insert(Stat stat);

    List<Stat> getAll();

    int count();

    void clearAll();
}
