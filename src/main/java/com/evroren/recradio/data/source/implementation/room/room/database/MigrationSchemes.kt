package com.evroren.recradio.data.source.implementation.room.room.database

import unnamed.gd7
import unnamed.hm4

object MigrationSchemes {
    /**
     * SQLite only adds a NOT NULL column that has a non-null default. With DEFAULT 0, existing
     * rows get 0.
     */
    val MIGRATION_2_3 = object : hm4(2, 3) {
        override fun migrate(database: gd7) {
            database.I(
                "ALTER TABLE podcast ADD COLUMN isNew INTEGER DEFAULT 0 NOT NULL"
            )
        }
    }

    val MIGRATION_3_4 = object : hm4(3, 4) {
        override fun migrate(database: gd7) {
            database.I(
                "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
            )
        }
    }

    val MIGRATION_4_5 = object : hm4(4, 5) {
        override fun migrate(database: gd7) {
            database.I(
                "ALTER TABLE podcastTrack ADD COLUMN isNew INTEGER DEFAULT 0 NOT NULL"
            )
        }
    }
    /**
     * The empty-string default is what lets this NOT NULL TEXT column be added to a table that
     * already has rows.
     */
    val MIGRATION_5_6 = object : hm4(5, 6) {
        override fun migrate(database: gd7) {
            database.I(
                "ALTER TABLE station ADD COLUMN tooltip TEXT NOT NULL DEFAULT ''"
            )
        }
    }

    /**
     * Re-adds columns that may already exist. SQLite rejects a duplicate column, so each statement
     * has its own catch and one failure does not skip the others. The 7 to 8 and 8 to 9 steps
     * repeat this.
     */
    val MIGRATION_6_7 = object : hm4(6, 7) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.I(
                    "ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_7_8 = object : hm4(7, 8) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.I(
                    "ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_8_9 = object : hm4(8, 9) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN new_tracks_count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.I(
                    "ALTER TABLE favoritePodcast ADD COLUMN count INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }

            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Empty, but keeps the chain of steps from 9 upward unbroken.
     */
    val MIGRATION_9_10 = object : hm4(9, 10) {
        override fun migrate(database: gd7) {
            // No schema changes in this version
        }
    }

    val MIGRATION_10_11 = object : hm4(10, 11) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN trackCount INTEGER DEFAULT 0 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_11_12 = object : hm4(11, 12) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE station  ADD COLUMN streamHls TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Jumps straight from version 1 and only adds streamHls. No other column from the steps
     * between 1 and 12 is added here.
     */
    val MIGRATION_1_12 = object : hm4(1, 12) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE station  ADD COLUMN streamHls TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Existing favorites get position -1.
     */
    val MIGRATION_12_13 = object : hm4(12, 13) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE favoriteStation ADD COLUMN position INTEGER DEFAULT -1 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_13_14 = object : hm4(13, 14) {
        override fun migrate(database: gd7) {
            try {
                // Both statements share one catch, so if adding isGenre fails, svg is not
                // attempted.
                database.I(
                    "ALTER TABLE stationTag ADD COLUMN isGenre INTEGER DEFAULT 0 NOT NULL"
                )
                database.I(
                    "ALTER TABLE stationTag ADD COLUMN svg TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_14_15 = object : hm4(14, 15) {
        override fun migrate(database: gd7) {
            try {
                // order is backquoted because it is an SQL keyword. IF NOT EXISTS lets a rerun
                // pass.
                database.I(
                    "CREATE TABLE IF NOT EXISTS `podcastsOrdered` (`podcastId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`podcastId`))"
                )
            } catch (e: Exception) {
            }
        }
    }

    val MIGRATION_15_16 = object : hm4(15, 16) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE podcast ADD COLUMN description TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }
    val MIGRATION_16_17 = object : hm4(16, 17) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                        "ALTER TABLE station ADD COLUMN bgImage TEXT DEFAULT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Jumps straight from 1 to 11 and only adds favoriteStation.position. Existing rows get -1.
     */
    val MIGRATION_1_11 = object : hm4(1, 11) {
        override fun migrate(database: gd7) {
            try {
                database.I(
                    "ALTER TABLE favoriteStation ADD COLUMN position INTEGER DEFAULT -1 NOT NULL"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * SQLite cannot change a column's constraints in place, so the table is rebuilt: create a
     * copy, fill it, drop the old table, rename. Dropping before the copy would lose the rows.
     */
    val MIGRATION_17_18 = object: hm4(17, 18) {
        override fun migrate(database: gd7) {
            // Any Throwable is swallowed, so a failed step skips the rest and migrate still
            // returns normally.
            try {
                database.I(
                        "CREATE TABLE SkuData_Backup (" +
                                "sku TEXT NOT NULL DEFAULT '', " +
                                "description TEXT, " +
                                "price TEXT, " +
                                "title TEXT, " +
                                "type TEXT, " +
                                "PRIMARY KEY (sku))"
                )

                // The columns are named, so the copy does not depend on SkuData's column order. An
                // explicit NULL sku is not replaced by the DEFAULT and fails the NOT NULL check.
                database.I(
                        "INSERT INTO SkuData_Backup " +
                                "SELECT sku, description, price, title, type " +
                                "FROM SkuData"
                )

                database.I(
                        "DROP TABLE SkuData"
                )

                database.I(
                        "ALTER TABLE SkuData_Backup " +
                                "RENAME to SkuData"
                )
            } catch (e: Throwable) {
            }
        }
    }


}
