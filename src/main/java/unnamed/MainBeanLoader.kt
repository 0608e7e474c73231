/*
 * Loads one MainBean from Room as a one-shot snapshot and also provides a flow of the system
 * animation duration scale. load walks a chain of lookups: the uid from dataStore, then the user,
 * then that user's fk, then the main record. At each step it takes only the first emission, and a
 * missing value logs a warning and returns null. buildMainBean then reads shops and meals
 * concurrently, batch-loads the goods of every shop, groups them by shopId and assembles the bean.
 * Any exception thrown anywhere in the chain is logged and also yields null.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.GoodsEntity
import com.vellerix.sample.model.room.MainEntity
import com.vellerix.sample.model.room.MealEntity
import com.vellerix.sample.model.room.ShopEntity
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * 从 Room 数据库按需加载 [MainBean] 的协助类。
 *
 * 加载链路：
 *   dataStore(uid) -> UserEntity -> MainEntity -> ShopEntity + MealEntity + GoodsEntity -> MainBean
 *
 * 任一步骤抛出异常时打印日志并返回 null。
 */
internal class MainBeanLoader(
    private val configSource: ConfigSource,
) {

    /**
     * No DAO after a missing step is queried, so a null uid never reaches userDao.
     */
    suspend fun load(): MainBean? {
        return try {
            val uid = configSource.dataStore.data.first()
            if (uid == null) {
                android.util.Log.w("SampleConfigRepository", "dataStore 中未找到 uid")
                return null
            }

            val user = configSource.userDao.getUser(uid).first()
            if (user == null) {
                android.util.Log.w("SampleConfigRepository", "根据 uid=$uid 未找到用户记录")
                return null
            }

            // The same non-null fk is used for getMain and for every query in buildMainBean.
            val fk = user.fk ?: run {
                android.util.Log.w("SampleConfigRepository", "用户记录中 fk 为空")
                return null
            }

            val main = configSource.mainDao.getMain(fk).first()
            if (main == null) {
                android.util.Log.w("SampleConfigRepository", "根据 fk=$fk 未找到餐厅记录")
                return null
            }

            // Exceptions from the shop, meal or goods queries propagate to the catch below, so
            // they also produce null.
            buildMainBean(user, main, fk)
        } catch (e: Exception) {
            e.printStackTrace()
            android.util.Log.e("SampleConfigRepository", "获取完整 MainBean 失败: ${e.message}")
            null
        }
    }

    private suspend fun buildMainBean(
        user: UserEntity,
        main: MainEntity,
        fk: Long
    ): MainBean? {
        // lateinit lets these be assigned inside coroutineScope and read after it. coroutineScope
        // returns only once both async blocks finish, so both are set before use.
        lateinit var shopEntities: List<ShopEntity>
        lateinit var mealEntities: List<MealEntity>

        // 并行读取商店与餐次
        coroutineScope {
            val shopsDeferred = async {
                configSource.shopDao.getShopsByFk(fk).first()
            }
            val mealsDeferred = async {
                configSource.mealDao.getMealsByFkOnce(fk)
            }
            // If either query throws, coroutineScope cancels the other one and rethrows.
            shopEntities = shopsDeferred.await()
            mealEntities = mealsDeferred.await()
        }

        // With no shops, no goods query is made at all.
        val allGoods = if (shopEntities.isNotEmpty()) {
            // 一次性批量查询所有商店的商品
            val shopIds = shopEntities.map { it.id }
            configSource.goodsDao.getGoodsByShopIdsOnce(shopIds)
        } else emptyList()
        // Groups the goods by shopId, so goods with shopId 3, 3 and 5 give {3: [a, b], 5: [c]}.
        val goodsMap = mutableMapOf<Long?, MutableList<GoodsEntity>>()
        allGoods.forEach { g ->
            goodsMap.getOrPut(g.shopId) { mutableListOf() }.add(g)
        }

        val shops = shopEntities.map { shop ->
            val shopId = shop.id
            // A shop with no matching goods gets an empty list rather than null.
            val goodsEntities = goodsMap[shopId].orEmpty()
            val goods = goodsEntities.map { e ->
                GoodsBean(e.id, e.name ?: "", e.mark ?: 0)
            }
            // The result is sorted by id, so shop order does not depend on the order the query
            // returned.
            ShopBean.create(shop, goods)
        }.sortedBy { it.id }

        // 餐次编号转为名称：1 早餐，2 午餐，4 晚餐
        val meals = mealEntities.map { e ->
            MealBean(
                e.meal,
                e.t1.toInt(),
                e.t2.toInt(),
                when (e.meal.toInt()) {
                    1 -> "早餐"
                    2 -> "午餐"
                    4 -> "晚餐"
                    else -> "未知餐次"
                }
            )
        }

        // 组装 MainBean 并返回（catch 会在外部捕获异常并打印）
        val result = MainBean(
            user.id,
            user.udid,
            user.wid,
            user.perm.toInt(),
            user.job,
            user.fk,
            main.name,
            main.g,
            main.box?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList(),
            meals.toMutableList(),
            shops,
            main.label,
            main.tag
        )

        // At this point the box list has been parsed from comma-separated text. For example,
        // "1,x,3" gives [1, 3], and a null box gives an empty list.
        android.util.Log.d("SampleConfigRepository", "组装完整 MainBean 完成: shops=${shops.size}, meals=${meals.size}")
        return result
    }
}

/**
 * 监听系统动画时长缩放设置，每次收到变更通知时发射最新的缩放值。
 */
internal fun animationScaleFlow(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: Channel<Unit>,
    context: Context
): Flow<Float> = flow {
    // The observer is registered only when collection starts. Each element received from changes
    // triggers a fresh read of the global setting, which defaults to 1.0 when unset.
    resolver.registerContentObserver(uri, false, observer)
    try {
        for (change in changes) {
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            emit(scale)
        }
    } finally {
        // This runs when the channel is closed and also when the collector is cancelled, so the
        // observer is unregistered however collection ends.
        resolver.unregisterContentObserver(observer)
    }
}
