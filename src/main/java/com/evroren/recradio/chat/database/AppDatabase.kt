package com.evroren.recradio.chat.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The chat's own database ("radio-db", built in App.onCreate). AppDatabase_Impl is the class Room
 * instantiates.
 */
@Database(entities = [Message::class, UnsentMessage::class], version = 3)
@TypeConverters(AuthorConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao

    abstract fun unsentMessageDao(): UnsentMessageDao
}

/**
 * Version 1 kept only the delivered messages; version 3 adds the table of unsent ones.
 */
val MIGRATION_1_3: Migration = object : Migration(1, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnsentMessage` (`client_id` TEXT NOT NULL, `from_admin` INTEGER NOT NULL, `prev_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `id` INTEGER NOT NULL, `audio` TEXT, `author` TEXT NOT NULL, PRIMARY KEY(`client_id`))")
    }
}
