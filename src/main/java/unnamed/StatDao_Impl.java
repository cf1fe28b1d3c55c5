/*
 * Every write runs in its own transaction, begun after assertNotSuspendingTransaction and ended in
 * finally, so an exception rolls it back. The insert, delete-sent and reset statements are
 * compiled once and reused. The two IN-list updates build their SQL on each call to fit the number
 * of keys. Reads map each cursor row onto a new Stat and close the cursor and release the pooled
 * query in every case. Both reads see only rows with uploadEnable 0, so a row a batch has taken
 * stays hidden until clearAll resets it.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Room implementation of {@link StatDao}, as Room's compiler generates it ({@link StatDao2} holds the same code
 * with its queries as hidden strings). A stored event waits (uploadEnable 0) until a batch takes it (deleteByIds marks
 * it uploadEnable), the server's answer marks it uploadSuccess (deleteByKeys), and deleteAll drops the sent ones;
 * clearAll hands the batches of an earlier run back to the queue.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDao_Impl implements StatDao {
  // The database every statement of this DAO compiles against and every transaction runs on.
  private final RoomDatabase __db;

  // The single insert adapter, shared by insert and insertAll.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Acquired on each call and released in finally, so the compiled statement can be handed out
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public StatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Stat` (`id`,`sessionId`,`eventName`,`content`,`statCacheTime`,`uploadEnable`,`uploadSuccess`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Stat entity) {
        statement.bindLong(1, entity.id);
        // Nullable text columns bind NULL explicitly, because bindString does not accept null.
        if (entity.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.sessionId);
        }
        if (entity.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eventName);
        }
        if (entity.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.content);
        }
        statement.bindLong(5, entity.statCacheTime);
        // SQLite has no boolean type, so the flags are stored as 1 or 0; getAll reads any non-zero
        // value as true.
        final int _tmp = entity.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only rows the server confirmed; rows still waiting or in flight remain.
        final String _query = "DELETE FROM Stat WHERE uploadSuccess = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row, even one already marked uploadSuccess, goes back to
        // uploadEnable 0 and shows up again in getAll and count.
        final String _query = "UPDATE Stat SET uploadEnable = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    // Room rejects this blocking call inside a suspending transaction; the assert throws in that
    // case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing row rolls back every row of the
      // call.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Stat stat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so it is
    // returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(final List<String> keys) {
    // Marks each row whose sessionId is in keys as taken by a batch; no row is removed here.
    updateIn("UPDATE Stat SET uploadEnable = 1 WHERE sessionId IN (", keys);
  }

  @Override
  public void deleteByKeys(final List<String> keys) {
    // Marks matching rows as confirmed, which makes deleteAll remove them.
    updateIn("UPDATE Stat SET uploadSuccess = 1 WHERE sessionId IN (", keys);
  }

  // Builds head plus one placeholder per key and a closing bracket; for example, two keys give
  // "... IN (?,?)". A list longer than SQLite's host-parameter limit makes compileStatement throw.
  private void updateIn(final String head, final List<String> keys) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head);
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the placeholder count changes, unlike the shared
    // statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameters are 1-based, so binding starts at 1 and follows the list order.
    int _argIndex = 1;
    for (String _item : keys) {
      // A null key binds NULL, and NULL matches no row under IN, so that entry changes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Stat> getAll() {
    // Only rows that no batch has taken.
    final String _sql = "SELECT * FROM Stat WHERE uploadEnable = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory; null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so table column order does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "statCacheTime");
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadEnable");
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSuccess");
      // Sized from the row count up front.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // isNull is checked first because the text columns may hold NULL.
        _item.sessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
        _item.eventName = _cursor.isNull(_cursorIndexOfEventName) ? null : _cursor.getString(_cursorIndexOfEventName);
        _item.content = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        _item.uploadEnable = _cursor.getInt(_cursorIndexOfUploadEnable) != 0;
        _item.uploadSuccess = _cursor.getInt(_cursorIndexOfUploadSuccess) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // Counts the same rows that getAll returns.
    final String _sql = "SELECT COUNT(*) FROM Stat WHERE uploadEnable = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 branch only covers a cursor with no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
