/*
 * Provides one shared Room database for the app, plus the migrations that carry existing installs
 * from schema version 16 to 18. Callers go through getDatabase, which builds the instance once
 * with both migrations registered. They then reach the tables through the abstract DAO getters,
 * which Room implements. When Room opens an older file it runs the migrations in order, so a
 * version-16 database goes through 16 to 17 and then 17 to 18.
 */
package com.vellerix.sample.model.room

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 应用程序数据库类
 */
abstract class AppDatabase : RoomDatabase() {
    companion object {
        private const val TAG = "AppDatabase"

        /**
         * Volatile so that a write made inside the lock is seen by threads that read it on the
         * unlocked fast path.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * 获取数据库实例
         */
        fun getDatabase(context: Context): AppDatabase {
            // The unlocked read returns an already built instance cheaply. Only the first callers
            // compete for the lock, and the second check inside it keeps them from building two
            // databases.
            return instance ?: synchronized(this) {
                // 其他线程可能已在等待锁期间完成初始化
                instance ?: run {
                    Log.d(TAG, "正在初始化数据库...")
                    // Keeps the singleton from holding on to an activity or another short-lived
                    // context.
                    val applicationContext = context.applicationContext
                    val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "sample_database")
                    // 添加迁移路径
                    builder.addMigrations(MIGRATION_16_17, MIGRATION_17_18)
                    // 允许回退到破坏性迁移
                    builder.fallbackToDestructiveMigration(false)
                    val database = builder.build()

                    instance = database
                    Log.d(TAG, "数据库初始化完成")
                    database
                }
            }
        }

        /**
         * Adds uidSample as non-null text with an empty default, so existing rows stay valid. It
         * then sets every existing row to one fixed value.
         */
        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Log.d(TAG, "开始执行数据库迁移 16 -> 17")
                db.execSQL("ALTER TABLE order_dpm ADD COLUMN uidSample TEXT NOT NULL DEFAULT ''")
                db.execSQL("UPDATE order_dpm SET uidSample = 50014661")
                Log.d(TAG, "数据库迁移 16 -> 17 完成")
            }
        }

        /**
         * Rebuilds order_dpm with copy, drop and rename in that order. The rename can only follow
         * the drop, since both tables cannot share a name. The copy lists idloc explicitly, so
         * rows keep their keys.
         */
        private val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Log.d(TAG, "开始执行数据库迁移 17 -> 18")

                // SQLite不支持ALTER TABLE添加NOT NULL列，需要重建表
                // 1. 创建新表
                db.execSQL(
                    """
                    CREATE TABLE order_dpm_new (
                        idloc INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        id INTEGER NOT NULL,
                        fk INTEGER NOT NULL,
                        day INTEGER NOT NULL,
                        meal INTEGER NOT NULL,
                        timeSampleLast INTEGER NOT NULL,
                        uidDispose INTEGER NOT NULL,
                        timeDispose INTEGER NOT NULL,
                        num INTEGER NOT NULL,
                        sync INTEGER NOT NULL,
                        sampleName TEXT NOT NULL DEFAULT ''
                    )
                """.trimIndent()
                )

                // 2. 从旧表复制数据（sampleName填入固定的留样人姓名）
                db.execSQL(
                    """
                    INSERT INTO order_dpm_new (idloc, id, fk, day, meal, timeSampleLast, uidDispose, timeDispose, num, sync, sampleName)
                    SELECT idloc, id, fk, day, meal, timeSampleLast, uidDispose, timeDispose, num, sync, '张三'
                    FROM order_dpm
                """.trimIndent()
                )

                // 3. 删除旧表
                db.execSQL("DROP TABLE order_dpm")

                // 4. 重命名新表
                db.execSQL("ALTER TABLE order_dpm_new RENAME TO order_dpm")

                Log.d(TAG, "数据库迁移 17 -> 18 完成")
            }
        }
    }

    /**
     * 获取用户数据访问对象
     */
    abstract fun getUserDao(): UserDao

    /**
     * 获取商家数据访问对象
     */
    abstract fun getShopDao(): ShopDao

    /**
     * 获取商品数据访问对象
     */
    abstract fun getGoodsDao(): GoodsDao

    /**
     * 获取订单数据访问对象
     */
    abstract fun getOrderDao(): OrderDao

    /**
     * 获取订单商家数据访问对象
     */
    abstract fun getOrderShopDao(): OrderShopDao

    /**
     * 获取订单商品数据访问对象
     */
    abstract fun getOrderGoodsDao(): OrderGoodsDao

    /**
     * 获取打印机数据访问对象
     */
    abstract fun getPrinterDao(): PrinterDao

    abstract fun getMealDao(): MealDao

    abstract fun getMainDao(): MainDao
}
