/*
 * Mirrors a MainBean into the Room tables through the DAOs of ConfigSource, in a fixed order: main
 * fields, then shops, then goods, then meals.
 */
package unnamed

import com.vellerix.sample.model.Canteen
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.GoodsEntity
import com.vellerix.sample.model.room.MealEntity
import com.vellerix.sample.model.room.ShopEntity

/**
 * Writes the bean into the local database: main fields, shops and goods are replaced,
 * meals only when the canteen has meal data.
 */
suspend fun MainBean.syncCanteen(
    dataSource: ConfigSource,
    orgId: Long,
    canteen: Canteen
) {
    val displayedSpec = dataSource.mainDao

    displayedSpec.updateMainFields(
        orgId,
        name.orEmpty(),
        g,
        box.joinToString(","),
        tag,
        label
    )

    val sortedSpec = dataSource.shopDao
    // deleteAll empties the shop table for every org, not just orgId, before this bean's shops are
    // inserted.
    sortedSpec.deleteAll()
    val effectiveModifier = ArrayList<ShopEntity>(shops.size)
    shops.forEach {
        effectiveModifier.add(
            ShopEntity(
                it.id,
                it.name,
                it.box.joinToString(","),
                it.g,
                it.displayIndex,
                it.displayIndex,
                orgId
            )
        )
    }

    dataSource.shopDao.insertAll(effectiveModifier)

    var ecdsaSignatureParser = dataSource.goodsDao
    ecdsaSignatureParser.deleteAll()
    var messageOptions = ArrayList<GoodsEntity>()
    for (uuid in shops) {
        // Each goods row stores the id of the shop that contains it.
        for (shopSpecList in uuid.goods) {
            messageOptions.add(
                GoodsEntity(
                    shopSpecList.id,
                    shopSpecList.name,
                    shopSpecList.mark,
                    uuid.id,
                )
            )
        }
    }

    dataSource.goodsDao.insertAll(messageOptions)

    // The check reads canteen.meals, while the rows below are built from the bean's own meals.
    if (canteen.meals == null) return

    // Unlike shops and goods, only the meals with this orgId are removed.
    dataSource.mealDao.deleteByFk(orgId)

    val sds = ArrayList<MealEntity>()
    // Each row gets id 0L, and its t1 and t2 are narrowed to Short.
    meals.forEach { meal ->
        sds.add(
            MealEntity(
                0L,
                orgId,
                meal.meal,
                meal.t1.toShort(),
                meal.t2.toShort(),
            )
        )
    }

    dataSource.mealDao.insertAll(sds)
}
