/*
 * Persists and reads back Stat records through a Room database, with every SQL text and column
 * name produced by StringDecoder.decode when it is needed. Inserts go through an
 * EntityInsertionAdapter that binds seven Stat fields by position, and getAll reads the same
 * fields back by column name. deleteAll and clearAll each reuse a SharedSQLiteStatement, while
 * deleteByIds and deleteByKeys compile a new statement for each call with one placeholder per key.
 * Every write calls assertNotSuspendingTransaction, then runs inside
 * beginTransaction/setTransactionSuccessful/endTransaction, so an exception rolls the write back.
 * Each method records the start time and prints the elapsed milliseconds only when they exceed a
 * fixed constant; this never changes a result.
 */
package unnamed;

import android.database.Cursor;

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

public final class StatDao2 implements StatDao {
   /**
    * The one database shared by the adapter, both shared statements and every query and
    * transaction in this class.
    */
   private final RoomDatabase database;

   /**
    * Compiles the text from createQuery and fills its placeholders through bind for each Stat it
    * is given.
    */
   private final EntityInsertionAdapter<Stat> insertAdapter;

   /**
    * Compiled once and reused through acquire/release; each acquire must be matched by a release,
    * as clearAll does in its finally block.
    */
   private final SharedSQLiteStatement clearAllStatement;

   /**
    * Used by deleteAll in the same acquire/release pattern as clearAllStatement.
    */
   private final SharedSQLiteStatement deleteAllStatement;

   public StatDao2(final RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            long time = System.currentTimeMillis();
            // The cast assumes the adapter is only given Stat values; any other type throws
            // ClassCastException here.
            bindStat(statement, (Stat) value);
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716189927214L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public String createQuery() {
            long time = System.currentTimeMillis();
            // The returned text must hold seven placeholders, because bindStat fills positions 1
            // through 7.
            String sql = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716189927214L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sql;
         }

         public void bindStat(SupportSQLiteStatement statement, Stat value) {
            long time = System.currentTimeMillis();
            // Positions are 1-based and fixed: id, sessionId, eventName, content, statCacheTime,
            // uploadEnable, uploadSuccess, in that order.
            statement.bindLong(1, value.id);
            String _tmp = value.sessionId;
            // A null String is bound with bindNull so the column stores NULL, which getAll maps
            // back to null.
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _tmp);
            }

            String _tmp_1 = value.eventName;
            if (_tmp_1 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _tmp_1);
            }

            String _tmp_2 = value.content;
            if (_tmp_2 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp_2);
            }

            statement.bindLong(5, value.statCacheTime);
            // Booleans are stored as integers, for example true becomes 1 and false becomes 0;
            // getAll treats any nonzero value as true.
            int _tmp_3 = value.uploadEnable ? 1 : 0;
            statement.bindLong(6, (long) _tmp_3);
            int _tmp_4 = value.uploadSuccess ? 1 : 0;
            statement.bindLong(7, (long) _tmp_4);
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716189927214L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      };
      this.clearAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            long time = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only this second decoded value becomes the query; the value decoded on the line
            // above is discarded.
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716189927214L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sql;
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            long time = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String sql = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716189927214L) {
               System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sql;
         }
      };
   }

   /**
    * Returns the shared immutable empty list, so a caller that adds to it gets
    * UnsupportedOperationException.
    */
   public static List<Class<?>> emptyClassList() {
      long time = System.currentTimeMillis();
      List<Class<?>> list = Collections.emptyList();
      long cost = System.currentTimeMillis() - time;
      if (cost > 1716189927215L) {
         System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return list;
   }

   @Override
   public void deleteAll() {
      long time = System.currentTimeMillis();
      // Throws if called from a suspending transaction context, before any statement is acquired.
      this.database.assertNotSuspendingTransaction();
      // Reuses the statement compiled by deleteAllStatement instead of compiling one for each
      // call.
      SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         // Reached only if executeUpdateDelete did not throw; endTransaction then commits,
         // otherwise it rolls back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Released after endTransaction so the shared statement returns to its pool even when the
         // delete failed.
         this.deleteAllStatement.release(_stmt);
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }

   @Override
   public void deleteByIds(List<String> keys) {
      long time = System.currentTimeMillis();
      this.database.assertNotSuspendingTransaction();
      // The SQL is a decoded prefix, then one placeholder per key, then a decoded suffix; with
      // three keys the middle part is "?,?,?".
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(StringDecoder.decode(new byte[]{},
              new byte[]{}));
      // The placeholder count must equal the number of binds in the loop below, or binding goes
      // out of range.
      StringUtil.appendPlaceholders(_stringBuilder, keys.size());
      _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      String _sql = _stringBuilder.toString();
      // Compiled for each call because the placeholder count changes with the list size.
      SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
      // Keys bind to positions 1 through keys.size() in list order, and null keys bind as NULL.
      int _argIndex = 1;

      for (String _item : keys) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      // The binds are done before the transaction starts, so only the execution runs inside it.
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }

   @Override
   public void deleteByKeys(List<String> keys) {
      // Follows the same steps as deleteByIds: placeholders sized to the list, binding in list
      // order, and execution in one transaction.
      long time = System.currentTimeMillis();
      this.database.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(StringDecoder.decode(new byte[]{},
              new byte[]{}));
      // With an empty list no placeholder is appended, so the statement is just the two decoded
      // parts joined.
      StringUtil.appendPlaceholders(_stringBuilder, keys.size());
      _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
      int _argIndex = 1;

      for (String _item : keys) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }

   @Override
   public void insertAll(List<Stat> stats) {
      long time = System.currentTimeMillis();
      this.database.assertNotSuspendingTransaction();
      // The whole list is inserted in one transaction, so an exception on any row rolls back every
      // row of this call.
      this.database.beginTransaction();

      try {
         // The adapter calls bind once for each element of stats.
         this.insertAdapter.insert(stats);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }

   @Override
   public void insert(Stat stat) {
      long time = System.currentTimeMillis();
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Inserts a single row inside its own transaction, with the same rollback on failure as
         // insertAll.
         this.insertAdapter.insert(stat);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }

   @Override
   public List<Stat> getAll() {
      long time = System.currentTimeMillis();
      StringDecoder.decode(new byte[]{},
              new byte[]{});
      String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
      // Acquired with zero arguments because the decoded query has no placeholders to bind.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      // The false argument asks for no cursor copy and null passes no cancellation signal, so the
      // cursor must be closed in the finally block below.
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      List<Stat> res;
      try {
         // Each column index is looked up once by name before the loop; if a column is missing
         // getColumnIndexOrThrow throws, and the finally block still closes the cursor.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
         int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
                 new byte[]{}));
         int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
                 new byte[]{}));
         int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
                 new byte[]{}));
         int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
                 new byte[]{}));
         int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
                 new byte[]{}));
         int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
                 new byte[]{}));
         // Sized to the row count so the list does not have to grow while rows are added.
         res = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            // Builds one Stat per row, reading the fields that bindStat writes.
            Stat _item = new Stat();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
               _item.sessionId = null;
            } else {
               _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
            }

            if (_cursor.isNull(_cursorIndexOfEventName)) {
               _item.eventName = null;
            } else {
               _item.eventName = _cursor.getString(_cursorIndexOfEventName);
            }

            if (_cursor.isNull(_cursorIndexOfContent)) {
               _item.content = null;
            } else {
               _item.content = _cursor.getString(_cursorIndexOfContent);
            }

            _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
            int _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
            _item.uploadEnable = _tmp != 0;
            int _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
            _item.uploadSuccess = _tmp_1 != 0;
            res.add(_item);
         }
      } finally {
         // Closes the cursor and releases the query even on an exception; res is assigned inside
         // the try, so the return is reached only on success.
         _cursor.close();
         _statement.release();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      return res;
   }

   @Override
   public int count() {
      long time = System.currentTimeMillis();
      StringDecoder.decode(new byte[]{},
              new byte[]{});
      String _sql = StringDecoder.decode(new byte[]{},
              new byte[]{});
      // Stays 0 when the query returns no row.
      int result = 0;
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      try {
         if (_cursor.moveToFirst()) {
            // Reads the first column of the first row; any further rows or columns are ignored.
            result = _cursor.getInt(0);
         }
      } finally {
         _cursor.close();
         _statement.release();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      return result;
   }

   @Override
   public void clearAll() {
      long time = System.currentTimeMillis();
      this.database.assertNotSuspendingTransaction();
      // Same steps as deleteAll, but with its own shared statement, clearAllStatement, and its own
      // decoded query.
      SupportSQLiteStatement _stmt = this.clearAllStatement.acquire();
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Released after the transaction ends so the statement can be acquired again by the next
         // clearAll call.
         this.clearAllStatement.release(_stmt);
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189927215L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

   }
}
