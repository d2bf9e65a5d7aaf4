/*
 * Builds the open helper Room uses for AppDatabase. Its delegate creates the Message and
 * UnsentMessage tables on a fresh database and drops them when Room recreates the schema. On every
 * open it also checks that both tables match their entities column by column. Each DAO accessor
 * builds its implementation under a lock on first use and returns that same instance afterwards.
 * clearAllTables deletes the rows of both tables and then compacts the file, and the invalidation
 * tracker watches the same two tables so Room's observable queries hear of writes to them.
 */
package com.evroren.recradio.chat.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat database Room instantiates for AppDatabase (Room looks it up by this name). It creates,
 * drops and checks the two tables and hands out one lazily built DAO of each kind. A table named
 * in createAllTables must also be named in dropAllTables, the tracker and clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a thread that reads it as non-null also sees the fully built DAO; messageDao()
  // fills it on first use.
  private volatile MessageDao _messageDao;

  private volatile UnsentMessageDao _unsentMessageDao;

  // Room calls this once while the database is built; the helper it returns opens the file on
  // first access and runs the callbacks below at that point.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version of @Database. A change to a CREATE statement needs a new version,
    // a new identity hash and the matching change in onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types, NOT NULL flags and the key must agree with the Message description
        // in onValidateSchema, or every open fails validation. Rows are keyed by the server id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `prev_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `text` TEXT NOT NULL, `audio` TEXT, `from_admin` INTEGER NOT NULL, `author` TEXT NOT NULL, `client_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is the same statement as MIGRATION_1_3, so a database migrated from version 1
        // passes the same check as a new one. Rows are keyed by client_id, the id that
        // notifyMessageWasSent deletes by.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentMessage` (`client_id` TEXT NOT NULL, `from_admin` INTEGER NOT NULL, `prev_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `id` INTEGER NOT NULL, `audio` TEXT, `author` TEXT NOT NULL, PRIMARY KEY(`client_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash with the one passed to it below on each open,
        // so the two must stay equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b663c2492a140e9a69b71d388ee77ea5')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room runs this when it rebuilds the schema instead of migrating. Both tables and their
        // rows are lost, the callbacks are told, and createAllTables then builds the tables again.
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `UnsentMessage`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // This runs only for a database created from nothing, after createAllTables; a migrated
        // database skips it.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is set before the tracker starts, so onOpen callbacks see it open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before MIGRATION_1_3 or any other migration step is applied.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // A leading 1 marks the primary key column, 0 the others; the boolean is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(8);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("prev_id", new TableInfo.Column("prev_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("from_admin", new TableInfo.Column("from_admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // Reads the live table's columns, keys and indices from SQLite. equals then compares
        // names, types, NOT NULL flags, key positions, foreign keys and indices with the
        // description built above.
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          // Room fails the open with this message. Both descriptions are in it, so the column that
          // differs can be read off the error.
          return new RoomOpenHelper.ValidationResult(false, "Message(com.evroren.recradio.chat.database.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Same eight columns as Message in a different order. The only difference is the key:
        // client_id here instead of id.
        final HashMap<String, TableInfo.Column> _columnsUnsentMessage = new HashMap<String, TableInfo.Column>(8);
        _columnsUnsentMessage.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentMessage.put("from_admin", new TableInfo.Column("from_admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentMessage.put("prev_id", new TableInfo.Column("prev_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // audio is the only nullable column, matching the bare TEXT in the CREATE statement; the
        // same holds for Message.
        _columnsUnsentMessage.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsentMessage.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsentMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsentMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsentMessage = new TableInfo("UnsentMessage", _columnsUnsentMessage, _foreignKeysUnsentMessage, _indicesUnsentMessage);
        final TableInfo _existingUnsentMessage = TableInfo.read(db, "UnsentMessage");
        if (!_infoUnsentMessage.equals(_existingUnsentMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "UnsentMessage(com.evroren.recradio.chat.database.UnsentMessage).\n"
                  + " Expected:\n" + _infoUnsentMessage + "\n"
                  + " Found:\n" + _existingUnsentMessage);
        }
        // Reached only when both tables match their descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b663c2492a140e9a69b71d388ee77ea5", "b663c2492a140e9a69b71d388ee77ea5");
    // Pairs the file name from config with the callback above; the factory in config decides which
    // SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps stay empty and the tracker
    // watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message", "UnsentMessage");
  }

  /**
   * Empties both tables in one transaction; the schema and room_master_table stay.
   */
  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries, so callers
    // such as removeChatBd must run it elsewhere.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure between them leaves neither table
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `UnsentMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main
      // database file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when this call is
      // nested in an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells Room which type converters each DAO needs so it can check they were supplied.
    // MessageDao's list comes from its implementation; UnsentMessageDao needs none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsentMessageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are empty and only
    // hand-written migrations such as MIGRATION_1_3 apply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        // The second check under the lock stops two threads that both saw null from each building
        // a DAO; the unlocked read above serves every later call.
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public UnsentMessageDao unsentMessageDao() {
    if (_unsentMessageDao != null) {
      return _unsentMessageDao;
    } else {
      synchronized(this) {
        // Same lazy, locked creation as messageDao(), so every caller shares one
        // UnsentMessageDao_Impl.
        if(_unsentMessageDao == null) {
          _unsentMessageDao = new UnsentMessageDao_Impl(this);
        }
        return _unsentMessageDao;
      }
    }
  }
}
