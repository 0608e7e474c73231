/*
 * Turns a Canteen into a MainBean, keeping shops in sids order, labelling each meal, and replacing
 * null lists with empty ones.
 */
@file:JvmName("MappersKt")

package com.vellerix.sample.model.bean

import com.vellerix.sample.model.Canteen

/**
 * Lenient mapping: null fields fall back to defaults and incomplete entries are dropped.
 */
fun Canteen.toMainBean(): MainBean {
    return MainBean(
        null,
        null,
        null,
        null,
        null,
        null,
        name = name,
        g = g,
        shops = sids?.mapIndexed { index, sid ->
            val shop = shops?.get(sid.toString())
            // Shop details are looked up by the sid's decimal string, so sid 7 finds the entry
            // keyed "7".
            if (shop != null) {
                // Inside run, name, box, g and goods refer to the shop's own fields, not the
                // canteen's.
                shop.run {
                    ShopBean(
                        id = sid,
                        name = name ?: "",
                        displayIndex = index + 1,
                        box = box?.filterNotNull() ?: emptyList(),
                        g = g,
                        goods = (goods?.mapNotNull { g ->
                            if (g.id != null && g.name != null && g.mark != null) {
                                // A goods entry survives only if id, name and mark are all
                                // non-null, and those checks smart-cast them for GoodsBean.
                                GoodsBean(
                                    id = g.id,
                                    name = g.name,
                                    mark = g.mark,
                                )
                            } else {
                                null
                            }
                        }) ?: emptyList(),
                    )
                }
            } else {
                // A sid without details still yields a shop; for sid 9 at position 1 this gives
                // name "9商户", displayIndex 2, and no boxes or goods.
                ShopBean(
                    id = sid,
                    name = "${sid}商户",
                    displayIndex = index + 1,
                    box = emptyList(),
                    g = null,
                    goods = emptyList(),
                )
            }
        } ?: emptyList(),
        label = label,
        tag = tag,
        box = box?.filterNotNull() ?: emptyList(),
        meals = meals?.mapTo(mutableListOf()) {
            // The label comes from the same table as MealBean's default: codes 1, 2 and 4 each
            // have their own label, and any other code gets the fallback.
            MealBean(
                meal = it.meal,
                t1 = it.t1.toInt(),
                t2 = it.t2.toInt(),
                name = when (it.meal) {
                    1.toByte() -> "早餐"
                    2.toByte() -> "午餐"
                    4.toByte() -> "晚餐"
                    else -> "未知餐次"
                },
            )
        } ?: mutableListOf(),
    )
}
