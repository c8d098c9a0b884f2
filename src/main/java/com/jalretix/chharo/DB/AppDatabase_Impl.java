/*
 * Implements the Room database for the single Task table. createOpenHelper hands Room a delegate
 * that creates, drops and checks the schema and forwards open and create events to any registered
 * callbacks, then builds the SQLite helper through the configuration's factory. onOpen stores the
 * opened database and starts invalidation tracking before callbacks run, so tracking is ready
 * before callback code touches the database. createInvalidationTracker watches the Task table, and
 * clearAllTables empties it in a transaction, then checkpoints and vacuums.
 */
package com.jalretix.chharo.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.TaskDao;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile TaskDao taskDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here matches the @Database annotation, and the first hash passed to RoomOpenHelper
    // equals the one written into room_master_table below. A schema change has to update the
    // version, both hashes, the CREATE statement and validateMigration together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id autoincrements and cannot be null, while mobile and request accept null. This
        // column set has to match the TableInfo built in validateMigration exactly, or opening
        // after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mobile` TEXT, `request` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed row id keeps a single row, so reopening overwrites the
        // stored hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"585e47e89290a677cbd1bdbaf8a3871f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Task is dropped, so room_master_table and its hash row survive.
        _db.execSQL("DROP TABLE IF EXISTS `Task`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so invalidation tracking and the callbacks below see the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // In each TableInfo.Column the last argument is the primary-key position: 1 marks id as
        // the only key column, and 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(3);
        _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTask.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsTask.put("request", new TableInfo.Column("request", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(_db, "Task");
        // Any difference in columns, types, nullability, key, foreign keys or indices fails the
        // open with both the expected and the found table in the message.
        if (! _infoTask.equals(_existingTask)) {
          throw new IllegalStateException("Migration didn't properly handle Task(com.jalretix.chharo.DB.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
      }
    }, "585e47e89290a677cbd1bdbaf8a3871f", "032075780f1f59835397e6e3b4f95c8b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Task is the only table watched, so change notifications fire only for writes to it.
    return new InvalidationTracker(this, "Task");
  }

  @Override
  public void clearAllTables() {
    // Room refuses to run this on the main thread, because the delete and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Task`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even when the DELETE throws.
      super.endTransaction();
      // The full WAL checkpoint writes pending changes into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
