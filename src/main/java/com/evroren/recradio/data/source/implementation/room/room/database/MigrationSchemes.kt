/*
 * Defines Room migrations for the app database as objects, each tied to a start and end schema
 * version and running raw SQL on the SupportSQLiteDatabase it receives. Most steps add one column
 * with a default, so existing rows get a value without a rebuild. MIGRATION_14_15 creates a table
 * and MIGRATION_17_18 rebuilds SkuData. Room runs these steps in a chain of versions when it opens
 * an older database. In every migration ending at version 7 or later, each statement sits in a
 * catch that discards the exception. The four earlier steps let an error propagate out of migrate.
 */
package com.evroren.recradio.data.source.implementation.room.room.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationSchemes {

    /**
     * Rebuilds SkuData so that sku becomes a NOT NULL primary key, because SQLite's ALTER TABLE
     * cannot change a column's constraints in place.
     */
    val MIGRATION_17_18: Migration = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // runCatching stops at the first statement that throws and discards the exception, so
            // each later statement runs only if every earlier one succeeded.
            runCatching {
                database.execSQL("""CREATE TABLE SkuData_Backup (sku TEXT NOT NULL DEFAULT '', description TEXT, price TEXT, title TEXT, type TEXT, PRIMARY KEY (sku))""")
                // An INSERT with no column list fills columns by position, so the SELECT names the
                // five columns in the order of the new table's definition; any other SkuData
                // column is not carried over.
                database.execSQL("""INSERT INTO SkuData_Backup SELECT sku, description, price, title, type FROM SkuData""")
                database.execSQL("""DROP TABLE SkuData""")
                // The rename runs only after the original table is dropped, so the rebuilt table
                // can take the old name.
                database.execSQL("""ALTER TABLE SkuData_Backup RENAME to SkuData""")
            }
        }
    }

    val MIGRATION_16_17: Migration = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // If the column already exists, ALTER TABLE throws and the empty catch lets the
                // migration finish anyway.
                database.execSQL("ALTER TABLE station " + "ADD COLUMN bgImage TEXT DEFAULT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_15_16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE podcast " + "ADD COLUMN description TEXT DEFAULT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_14_15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // IF NOT EXISTS makes this step do nothing when podcastsOrdered is already
                // present; order is backtick-quoted because it is an SQL keyword.
                database.execSQL("CREATE TABLE IF NOT " + "EXISTS `podcastsOrdered` (`podcastId` INTEGER NOT NULL, " + "`order` INTEGER NOT NULL, PRIMARY KEY(`podcastId`))")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_13_14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both statements share one try, so if adding isGenre throws, svg is not added either.
            try {
                database.execSQL("ALTER TABLE stationTag " + "ADD COLUMN isGenre INTEGER DEFAULT 0 " + "NOT NULL")
                database.execSQL("ALTER TABLE stationTag " + "ADD COLUMN svg TEXT DEFAULT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_12_13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // The -1 default matches the value FavoriteStationRepository.updateOrdersInDao
                // writes for a favorite that is not found in the ordered list.
                database.execSQL("ALTER TABLE favoriteStation " + "ADD COLUMN position INTEGER DEFAULT -1 NOT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_11_12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE station " + " ADD COLUMN streamHls TEXT DEFAULT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Direct path from 1 to 11; its only statement is the same one MIGRATION_12_13 runs.
     */
    val MIGRATION_1_11: Migration = object : Migration(1, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE favoriteStation ADD COLUMN position INTEGER DEFAULT -1 NOT NULL")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Direct path from 1 to 12; it runs the same statement as MIGRATION_11_12.
     */
    val MIGRATION_1_12: Migration = object : Migration(1, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE station " + " ADD COLUMN streamHls TEXT DEFAULT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        // A 9 to 10 step that leaves the schema unchanged.
        override fun migrate(database: SupportSQLiteDatabase) {}
    }

    val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        // Each statement has its own try, so a column that already exists skips only that
        // statement and the remaining ones still run; MIGRATION_6_7 and MIGRATION_7_8 run the same
        // three.
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
            try {
                database.execSQL("ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
            try {
                // trackCount is also added by MIGRATION_10_11, where the catch likewise absorbs
                // the error when the column exists.
                database.execSQL("ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
            try {
                database.execSQL("ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
            try {
                database.execSQL("ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
            try {
                database.execSQL("ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
            try {
                database.execSQL("ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL")
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // There is no catch here, so an error such as an existing column propagates out of
            // migrate.
            database.execSQL("ALTER TABLE station ADD COLUMN tooltip TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE podcastTrack ADD COLUMN isNew INTEGER DEFAULT 0 NOT NULL")
        }
    }

    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // new_tracks_count is added again from MIGRATION_6_7 on, where catches absorb the
            // failure on the existing column.
            database.execSQL("ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL")
        }
    }

    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE podcast ADD COLUMN isNew INTEGER DEFAULT 0 NOT NULL")
        }
    }

}
