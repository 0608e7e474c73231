/*
 * Builds a database file by hand in the old layout, closes it, then lets AppDatabase.getDatabase
 * open it so the schema migrations run. The assertions read the seeded rows back through the DAOs
 * and check that new inserts continue after them.
 */
package com.vellerix.sample.model.room

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A kiosk still on schema 16 keeps its records when the app opens the database as 18. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseMigrationTest {
    @Test
    fun version16FileIsMigratedWithItsRows() = runBlocking {
        // The returned context supplies the database path for both the hand-built file and
        // getDatabase, so both touch the same file.
        val context = forgetDatabase()
        // Schema 16 as the migrations imply it: order_dpm has neither uidSample (added by 16 -> 17)
        // nor sampleName (added by 17 -> 18); the other tables are unchanged.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("sample_database").apply { parentFile!!.mkdirs() }, null).use { old ->
            old.execSQL("CREATE TABLE `main` (`id` INTEGER NOT NULL, `name` TEXT, `g` INTEGER, `box` TEXT, `tag` INTEGER, `label` INTEGER, PRIMARY KEY(`id`))")
            // Column order matters because the user INSERT is positional: id 7, udid 70, wid 700,
            // name, perm 3, job 2, account, passwd, fk 11.
            old.execSQL("CREATE TABLE `user` (`id` INTEGER NOT NULL, `udid` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `name` TEXT, `perm` INTEGER NOT NULL, `job` INTEGER NOT NULL, `account` TEXT, `passwd` TEXT, `fk` INTEGER, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `shop` (`id` INTEGER NOT NULL, `name` TEXT, `box` TEXT, `g` INTEGER, `mark` INTEGER NOT NULL, `displayIndex` INTEGER NOT NULL, `fk` INTEGER, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `goods` (`id` INTEGER NOT NULL, `name` TEXT, `mark` INTEGER, `shopId` INTEGER, PRIMARY KEY(`id`))")
            // Column order matters because the INSERT is positional: idloc 5, id 500, fk 11, day,
            // meal 1, timeSampleLast 700, uidDispose 0, timeDispose 0, num 2, sync 64.
            old.execSQL("CREATE TABLE `order_dpm` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `fk` INTEGER NOT NULL, `day` INTEGER NOT NULL, `meal` INTEGER NOT NULL, `timeSampleLast` INTEGER NOT NULL, `uidDispose` INTEGER NOT NULL, `timeDispose` INTEGER NOT NULL, `num` INTEGER NOT NULL, `sync` INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE `order_shop` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `oid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `sync` INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE `order_goods` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `mainId` INTEGER NOT NULL, `osid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `name` TEXT, `g` INTEGER NOT NULL, `time` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `sync` INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE `printer` (`deviceName` TEXT NOT NULL, `productName` TEXT NOT NULL, `vendorId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `printerType` TEXT NOT NULL, `hasCutter` INTEGER NOT NULL, PRIMARY KEY(`deviceName`))")
            old.execSQL("CREATE TABLE `meal` (`idloc` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk` INTEGER NOT NULL, `meal` INTEGER NOT NULL, `t1` INTEGER NOT NULL, `t2` INTEGER NOT NULL)")
            // The explicit idloc 5 advances the AUTOINCREMENT counter, which the final insert
            // relies on.
            old.execSQL("INSERT INTO order_dpm VALUES (5, 500, 11, 20240501, 1, 700, 0, 0, 2, 64)")
            // idloc 6 with oid 5 ties this shop row to the seeded order.
            old.execSQL("INSERT INTO order_shop VALUES (6, 600, 5, 1, 64)")
            old.execSQL("INSERT INTO user VALUES (7, 70, 700, '张三', 3, 2, 'zs', 'pw', 11)")
            // Writes SQLite's user_version; Room reads it when opening and runs the migrations
            // from 16 up to the current version.
            old.version = 16
        }

        // This first open of the file triggers the migration; the use block above has already
        // closed the raw handle.
        val db = AppDatabase.getDatabase(context)
        // The expected entity is the seeded row plus an eleventh value, the seeded user's name, so
        // the test fails if the migrations leave that column unset.
        assertEquals(OrderEntity(5, 500, 11, 20240501, 1, 700, 0, 0, 2, 64, "张三"), db.getOrderDao().getOrderByIdloc(5))
        // The shop row is still found through oid 5, so the link to the migrated order survives.
        assertEquals(listOf(6L), db.getOrderShopDao().getOrderShopsByOids(listOf(5)).map { it.idloc })
        // The user table is unchanged by the migrations, so its row must read back as seeded.
        assertEquals("张三", db.getUserDao().getUserById(7)!!.name)
        // New orders keep counting after the migrated ones.
        assertEquals(6L, db.getOrderDao().insert(OrderEntity(fk = 11, day = 20240502, meal = 1, timeSampleLast = 0, uidDispose = 0, timeDispose = 0, num = 0)))
    }
}
