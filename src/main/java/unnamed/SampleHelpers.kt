package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.ShopBean
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

/** A Function1 under the name the Java callbacks implement. */
interface SingleArgFunction : Function1<Any?, Any?>

/** A Compose state under the name the Java bodies read and set it by. */
class MutableValue<T>(state: MutableState<T>) : MutableState<T> by state

/** The meal whose times [t1, t2] (HHMM, both inclusive) hold [now]; the first match wins. */
object MealBeanLookup {
    fun find(meals: List<MealBean>, now: Int = nowHhmm()): Pair<MealBean?, Int> =
        Pair(meals.firstOrNull { now >= it.t1 && now <= it.t2 }, now)

    private fun nowHhmm() = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 100 + it.get(Calendar.MINUTE) }
}

object SampleHelpers {
    @JvmStatic
    fun scopeOf(owner: ViewModel): CoroutineScope = owner.viewModelScope

    @JvmStatic
    fun getBooleanState(state: MutableState<*>): Boolean = state.value as Boolean

    /**
     * The sample screen after login: the account, the scale, the current meal and the status of
     * the configuration, then the canteen's shops and the goods of the chosen one.
     */
    @JvmStatic
    fun SampleScreen(
        permissionGranted: Boolean, permissionRequested: Boolean, status: String?, weight: String?, unit: String?, connection: String?,
        selectedId: Long?, selectedName: String?, viewModel: SampleConfigViewModel, orderSync: OrderSyncOwner,
        onWeight: Function2<Any?, Any?, Any?>, onConnectionStatus: Function1<Any?, Any?>, onClear: Function0<Any?>,
        onSelectedName: Function1<Any?, Any?>, onLogout: Function0<Any?>, onConnect: Function1<Any?, Any?>, onError: Function1<Any?, Any?>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeOn(composer) {
        val mainBean by viewModel.mainBean.collectAsState()
        val loading by viewModel.loadingState.collectAsState()
        val error by viewModel.status.collectAsState()
        val config by viewModel.config.collectAsState()
        val mainState = remember { MutableValue(mutableStateOf<Any?>(null)) }
        mainState.value = mainBean
        val noMeal = remember { MutableValue(mutableStateOf<Any?>(false)) }
        val selectedDay = remember { MutableValue(mutableStateOf<Any?>(null)) }
        val selectedGoods = remember { MutableValue(mutableStateOf<Any?>(null)) }
        val shopId = remember { mutableStateOf<Long?>(null) }
        val meal = remember { mutableStateOf<Pair<Any?, Long>?>(null) }
        LaunchedEffect(mainBean) { beanPoll(null, true, mainBean, meal) }
        val pickGoods = remember { MealAvailabilityCheck(mainState, noMeal, selectedDay, selectedGoods, 0) }
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(mainBean?.name ?: selectedName.orEmpty(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(meal.value?.first?.toString() ?: "非餐次时间")
                Text("${weight.orEmpty()} ${unit.orEmpty()}")
                Text(connection.orEmpty())
            }
            val message = when {
                loading -> "加载中..."
                error != null -> error
                config?.isOk == false -> config?.msg
                mainBean != null && config != null -> "数据加载成功"
                else -> status
            }
            message?.let { Text(it, color = if (error != null || config?.isOk == false) Color.Red else Color.Unspecified) }
            if (noMeal.value == true) Text("当前不在餐次时间内", color = Color.Red)
            Button(onClick = { (mainBean?.id ?: selectedId)?.let(viewModel::loadConfig) }, enabled = !loading) { Text("刷新") }
            val shops = mainBean?.shops.orEmpty()
            val shop: ShopBean? = shops.firstOrNull { it.id == shopId.value }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Column(Modifier.weight(1f)) {
                    shops.forEach {
                        Text(
                            "${it.displayIndex}. ${it.name}",
                            Modifier.fillMaxWidth().clickable { shopId.value = it.id }
                                .background(if (it == shop) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                                .padding(8.dp),
                        )
                    }
                }
                Column(Modifier.weight(2f)) {
                    shop?.goods.orEmpty().forEachIndexed { index, goods ->
                        Text(
                            "${shop!!.displayIndex}-${index + 1} ${goods.name}",
                            Modifier.fillMaxWidth().clickable { pickGoods.invoke(-1); if (noMeal.value != true) selectedGoods.value = goods }.padding(8.dp),
                        )
                    }
                }
            }
        }
    }
}
