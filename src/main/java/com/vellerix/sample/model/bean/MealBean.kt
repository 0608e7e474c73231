/*
 * A meal code with two times, and a label that defaults from the code.
 */
package com.vellerix.sample.model.bean

data class MealBean(
    val meal: Byte,
    val t1: Int,
    val t2: Int,
    var name: String = when (meal) {
        1.toByte() -> "早餐"
        2.toByte() -> "午餐"
        4.toByte() -> "晚餐"
        else -> "未知餐次"
    },
)
