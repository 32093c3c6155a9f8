/*
 * Holds the Room migrations that change the local database schema between numbered versions, each
 * a Migration whose migrate runs raw SQL on the open database. Room chains the objects it is given
 * by start and end version, so each step must leave the schema the next one expects. Most steps
 * add columns with ALTER TABLE inside a try that swallows every exception, so a column that
 * already exists lets the step finish normally. MIGRATION_17_18 instead rebuilds SkuData by copy,
 * drop and rename and lets failures propagate.
 */
package com.evroren.recradio.data.source.implementation.room.room.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationSchemes {
    /**
     * SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given, so DEFAULT 0
     * fills every existing podcast row with 0.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE podcast ADD COLUMN isNew INTEGER DEFAULT 0 NOT NULL"
            )
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
            )
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE podcastTrack ADD COLUMN isNew INTEGER DEFAULT 0 NOT NULL"
            )
        }
    }
    /**
     * With no try here, any SQL error propagates and fails the whole upgrade.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE station ADD COLUMN tooltip TEXT NOT NULL DEFAULT ''"
            )
        }
    }

    /**
     * Repeats the new_tracks_count column of MIGRATION_3_4 and adds favoritePodcast.count and
     * podcast.trackCount; each ALTER has its own try, so a duplicate-column error is dropped and
     * the next statement still runs.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.execSQL(
                    "ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs the same three statements as MIGRATION_6_7, so a database at 7 that has all three
     * columns passes through unchanged.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.execSQL(
                    "ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same three statements again; any that succeeded in an earlier step now fail silently.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.execSQL(
                    "ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Still needed so Room has a step from 9 to 10 in its chain.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes in this version
        }
    }

    /**
     * The error is swallowed where trackCount was already added by an earlier step.
     */
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * DEFAULT NULL needs no backfill, so existing stations read streamHls as NULL.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE station  ADD COLUMN streamHls TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Jumps from 1 straight to 12 with only the streamHls change; when this and MIGRATION_1_11 are
     * both registered and the target is 12 or more, Room's path search takes the largest jump from
     * version 1, so this one is chosen.
     */
    val MIGRATION_1_12 = object : Migration(1, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE station  ADD COLUMN streamHls TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every favoriteStation row present before the upgrade gets position -1.
     */
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE favoriteStation ADD COLUMN position INTEGER DEFAULT -1 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both columns share one try: if the first ALTER throws, svg is never added and the
            // step still finishes normally.
            try {
                database.execSQL(
                    "ALTER TABLE stationTag ADD COLUMN isGenre INTEGER DEFAULT 0 NOT NULL"
                )
                database.execSQL(
                    "ALTER TABLE stationTag ADD COLUMN svg TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // order is backquoted because ORDER is an SQL keyword; IF NOT EXISTS keeps a rerun
                // from failing, and the podcastId primary key allows one order row per podcast.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `podcastsOrdered` (`podcastId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`podcastId`))"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE podcast ADD COLUMN description TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }
    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                        "ALTER TABLE station ADD COLUMN bgImage TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Performs only the favoriteStation.position change of MIGRATION_12_13, going from 1 to 11.
     */
    val MIGRATION_1_11 = object : Migration(1, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL(
                    "ALTER TABLE favoriteStation ADD COLUMN position INTEGER DEFAULT -1 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_17_18 = object: Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Any Throwable is rethrown, so a failed step skips the rest and the migration
            // fails instead of returning normally.
            try {
                // SQLite's ALTER TABLE cannot change a column's constraints or the primary key, so
                // the table is rebuilt with sku NOT NULL, given a default, and made the primary
                // key.
                database.execSQL(
                        "CREATE TABLE SkuData_Backup (" +
                                "sku TEXT NOT NULL DEFAULT '', " +
                                "description TEXT, " +
                                "price TEXT, " +
                                "title TEXT, " +
                                "type TEXT, " +
                                "PRIMARY KEY (sku))"
                )

                // Copies five columns by position, so any other old column is lost; a row with
                // NULL sku, or two rows sharing a sku, breaks the NOT NULL or primary key check
                // and aborts the step.
                database.execSQL(
                        "INSERT INTO SkuData_Backup " +
                                "SELECT sku, description, price, title, type " +
                                "FROM SkuData"
                )

                database.execSQL(
                        "DROP TABLE SkuData"
                )

                // The rename comes last, so SkuData reappears only after the copy and drop
                // succeeded.
                database.execSQL(
                        "ALTER TABLE SkuData_Backup " +
                                "RENAME to SkuData"
                )
            } catch (e: Throwable) {
                throw e
            }
        }
    }


}
