@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.ShopBean
import kotlinx.coroutines.CoroutineScope

/*
 * Names the sample-taking Java bodies (ShopGoodsAction, AddSampleRecordAction, the keypad of
 * SampleScreenLambda2) use, joined to the real types.
 */

/** The scope a Java body launches on. */
interface CoroutineScopeRef : CoroutineScope

fun CoroutineScopeRef(scope: CoroutineScope): CoroutineScopeRef = scope as? CoroutineScopeRef ?: object : CoroutineScopeRef, CoroutineScope by scope {}

/** kotlin.Pair under the name the Java builds it by (the goods already sampled: shop and goods). */
data class hx1(val first: Any?, val second: Any?) {
    @JvmField
    val m = first

    @JvmField
    val n = second
}

typealias a00 = CoroutineScope
typealias OrderShopRepository = OrderRepository

object ListOps {
    @JvmStatic
    fun plus(list: Collection<Any?>?, element: Any?): List<Any?> = list.orEmpty() + element
}

object SetOps {
    @JvmStatic
    fun plus(set: Set<Any?>, element: Any?): Set<Any?> = set + element
}

object ContentKt {
    @JvmStatic
    fun singleList(element: Any?): List<Any?> = listOf(element)
}

object EmptyItems {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}

object StateHelpers {
    @JvmStatic
    fun getIntState(state: MutableState<*>): Int = (state.value as Number).toInt()

    @JvmStatic
    fun setEventValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}

/** The camera the sample photo is taken with; none is attached until the app or a test sets one. */
fun interface SampleCamera {
    fun takePicture(): Bitmap?
}

object SampleCameraHolder {
    @Volatile
    var camera: SampleCamera? = null
}

/**
 * The quick-entry keypad's keys (SampleScreenLambda2 variant 0): "shop-goods" by the shop's
 * displayIndex and the goods' mark. "-" ends the shop number and picks the shop
 * ([onShopSelect] with its index); each goods digit is checked against the shop's goods, and a
 * number that is one goods' mark and no longer mark's start picks it ([onGoodsSelect] with its
 * index). "x" takes the last character back. Unknown numbers raise [stallMissing] / [sampleMissing].
 */
class SampleKeypadContent(
    private val keys: List<String>,
    private val onShopSelect: Function1<Any?, Any?>,
    private val onGoodsSelect: Function1<Any?, Any?>,
    private val mainBean: MainBean?,
    private val shopBean: ShopBean?,
    private val stallMissing: MutableState<Any?>,
    private val sampleMissing: MutableState<Any?>,
    private val sampleNumber: MutableState<Any?>,
    private val input: MutableState<Any?>,
) : al0 {
    override fun invoke(scope: Any?) = (scope as LazyGridScope).items(keys) { key ->
        Button(onClick = { press(key) }, Modifier.fillMaxWidth().padding(2.dp)) { Text(key) }
    }

    fun press(key: String) {
        val text = input.value as String
        stallMissing.value = false
        sampleMissing.value = false
        when (key) {
            "x" -> input.value = text.dropLast(1)
            "-" -> if (text.isNotEmpty() && "-" !in text) {
                input.value = "$text-"
                val shops = mainBean?.shops.orEmpty()
                val index = shops.indexOfFirst { it.displayIndex.toString() == text }
                if (index < 0) stallMissing.value = true else onShopSelect.invoke(index)
            }
            else -> {
                val typed = text + key
                input.value = typed
                val parts = typed.split("-")
                if (parts.size < 2) return
                val shop = mainBean?.shops?.firstOrNull { it.displayIndex.toString() == parts[0] }
                if (shop == null) {
                    stallMissing.value = true
                    return
                }
                val number = parts[1]
                sampleNumber.value = number
                val goods = shop.goods
                val index = goods.indexOfFirst { it.mark.toString() == number }
                when {
                    goods.none { it.mark.toString().startsWith(number) } -> sampleMissing.value = true
                    index >= 0 && goods.none { it.mark.toString() != number && it.mark.toString().startsWith(number) } -> {
                        input.value = ""
                        onGoodsSelect.invoke(index)
                    }
                }
            }
        }
    }
}

