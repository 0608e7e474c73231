package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.bean.OrderShopBean
import com.vellerix.sample.model.room.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.math.roundToInt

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
    fun setStateFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setEnabledFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Takes the sample of [goods] of [shop] weighing [weight]: the order of the canteen for today
     * and the current meal (found or created), its order_shop row (OrderShopQuery) and order_goods
     * row (OrderGoodsUpsertJob), the order's count and last time, the photo (saveBitmap), then
     * AddSampleRecordAction (the bean, the counters, the label, the status) on [scope].
     */
    @JvmStatic
    fun captureSample(
        mainBean: MainBean?, cameraAllowed: MutableState<Any?>, repository: OrderRepository, scope: CoroutineScope,
        shopIndex: MutableState<Any?>, isSampling: MutableState<Any?>, labelText: MutableState<Any?>, countByShop: MutableState<Any?>,
        status: MutableState<Any?>, remark: String?, selectedGoods: MutableState<Any?>, printCount: MutableState<Any?>,
        photoPath: MutableState<Any?>, busy: MutableState<Any?>, owner: OrderSyncOwner, sampleCounter: MutableState<Any?>,
        shop: ShopBean, goods: GoodsBean, weight: Float,
    ) {
        val bean = mainBean ?: return
        val fk = bean.id ?: return
        if (busy.value == true) return
        busy.value = true
        scope.launch {
            try {
                val now = Calendar.getInstance()
                val day = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)
                val time = (now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE)).toShort()
                val meal = MealBeanLookup.find(bean.meals).first?.meal ?: 0
                val grams = weight.roundToInt().toShort()
                val uid = bean.uid ?: 0L
                val (order, orderShop) = withContext(Dispatchers.IO) {
                    // The meal's order: the bean's own when it is that one, else the stored one, else a new row.
                    val order = bean.currentOrderBean?.takeIf { it.fk == fk && it.day == day && it.meal == meal }
                        ?: OrderLookupCoroutine(repository, fk, day, meal, null).invoke(this)
                        ?: withContext<OrderBean>(Dispatchers.IO, OrderFallbackCoroutine(repository, fk, day, meal, null, null))
                    val orderShop = OrderShopQuery(repository, order.idloc, shop.id).invoke(this)!!
                    OrderGoodsUpsertJob(repository, orderShop.idloc, goods.id, grams, time, uid, fk, goods.name).run()
                    repository.updateLastOrderStats(repository.orderDao.getOrderByIdloc(order.idloc)!!)
                    order to orderShop
                }
                bean.currentOrderBean = order
                val photo = withContext(Dispatchers.IO) {
                    runCatching {
                        val bitmap = if (cameraAllowed.value != false) SampleCameraHolder.camera?.takePicture() else null
                        bitmap?.let { repository.saveBitmap(it, shop.displayIndex, goods.mark, System.currentTimeMillis()) }
                    }.getOrNull()
                }
                photoPath.value = photo
                launch(block = AddSampleRecordAction(
                    order, goods, grams.toInt(), uid, fk, time, orderShop, shop, bean, MutableValue(labelText), remark,
                    "${shop.displayIndex}-${goods.mark}", photo == null, MutableValue(selectedGoods), MutableValue(shopIndex),
                    MutableValue(countByShop), MutableValue(printCount), owner, MutableValue(isSampling), MutableValue(sampleCounter),
                    MutableValue(status), null,
                ) as suspend CoroutineScope.() -> Unit).join()
            } finally {
                busy.value = false
            }
        }
    }

    /**
     * The sample's label: its number, the label text, the net weight, the goods, the time it may
     * be destroyed, the remark and the shop, one line each, through PrinterHolder in the layout of
     * the printer type set.
     */
    @JvmStatic
    fun printLabel(code: String, label: String, grams: Short, goodsName: String, expiry: String, remark: String, shopName: String): Boolean =
        PrinterHolder.printLabel(listOf("$code $label".trim(), "$goodsName ${grams}g", shopName, "销毁时间 $expiry", remark).filter { it.isNotBlank() })

    private fun fn(block: (Any?) -> Unit): al0 = object : al0 {
        override fun invoke(p1: Any?): Any? = block(p1)
    }

    private fun block(block: (Any?) -> Unit): DbBlock = object : DbBlock {
        override fun invoke(p1: Any?): Any? = block(p1)
    }

    @JvmStatic
    fun scopeOf(owner: ViewModel): CoroutineScope = owner.viewModelScope

    @JvmStatic
    fun getBooleanState(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmName("booleanStateOf")
    fun MutableState<*>.getBooleanState(): Boolean = value as Boolean

    /**
     * Switches the screen to [meal] (MealRefreshLoop, MealReminderJob): its name into [selectedMeal]
     * and the bean into [mealState], the one-shot flag [pending] off, the chosen shop and goods
     * ([shopIndex], [goods]), the last sample ([cart]) and the meal's marks ([sampled], [counts])
     * cleared; then today's order of that meal is read from [repository] into [order] and the bean.
     */
    fun resetSampleState(
        selectedMeal: MutableState<String?>, mealState: MutableState<Any?>, scope: CoroutineScope, pending: MutableState<*>,
        shopIndex: MutableState<Any?>, goods: MutableState<Any?>, cart: MutableState<Any?>, sampled: MutableState<Any?>,
        counts: MutableState<Any?>, repository: OrderRepository, order: MutableState<Any?>, meal: MealBean, mainBean: MainBean?,
    ) {
        selectedMeal.value = meal.name
        mealState.value = meal
        (pending as MutableState<Any?>).value = false
        shopIndex.value = null
        goods.value = null
        cart.value = null
        sampled.value = emptySet<Long>()
        counts.value = emptyMap<Int, Int>()
        val fk = mainBean?.id ?: return
        scope.launch {
            val now = Calendar.getInstance()
            val day = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)
            val stored = withContext(Dispatchers.IO) { repository.orderDao.getOrderByDayAndMeal(fk, day, meal.meal) }
            val bean = stored?.let(OrderBean::fromEntity)
            mainBean.currentOrderBean = bean
            order.value = bean
        }
    }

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
        // The sample states ShopGoodsAction and AddSampleRecordAction read and set.
        fun <T> state(value: T) = bp1(mutableStateOf<Any?>(value))
        val sampled = remember { state(emptySet<Long>()) }
        val cart = remember { state(null) }
        val noWeight = remember { state(false) }
        val noWeightShop = remember { state(null) }
        val noWeightGoods = remember { state(null) }
        val noWeightShown = remember { state(false) }
        val cameraAllowed = remember { state(permissionGranted) }
        val sampleStatus = remember { state(null) }
        val shopIndex = remember { state(null) }
        val isSampling = remember { state(false) }
        val labelText = remember { state(null) }
        val countByShop = remember { state(emptyMap<Int, Int>()) }
        val printCount = remember { state(0) }
        val photoPath = remember { state(null) }
        val busy = remember { state(false) }
        val sampleCounter = remember { state(0) }
        labelText.value = mainBean?.name
        val scope = rememberCoroutineScope()
        val takeSample = ShopGoodsAction(
            weight.orEmpty(), sampled, cart, noWeight, noWeightShop, noWeightGoods, noWeightShown, mainBean, cameraAllowed, orderSync.repository,
            CoroutineScopeRef(scope), shopIndex, isSampling, labelText, countByShop, sampleStatus, selectedName.orEmpty(), printCount, photoPath, busy,
            orderSync, sampleCounter,
        )
        val keyInput = remember { state("") }
        val stallMissing = remember { state(false) }
        val sampleMissing = remember { state(false) }
        val sampleNumber = remember { state(null) }
        val selectedBox = remember { state(null) }
        val shopState = remember { state(null) }
        val chosenGoods = remember { state(null) }
        val refreshCount = remember { state(0) }
        // The current meal: switched every minute (MealRefreshLoop), once more by the reminder (MealReminderJob).
        val beanState = remember { bp1(mutableStateOf<MainBean?>(null)) }
        beanState.value = mainBean
        val selectedMeal = remember { bp1(mutableStateOf<String?>(null)) }
        val mealState = remember { state(null) }
        val mealReset = remember { bp1(mutableStateOf(false)) }
        val mealPending = remember { state(true) }
        val orderState = remember { state(null) }
        LaunchedEffect(Unit) {
            MealRefreshLoop(
                orderSync, beanState, selectedMeal, mealState, mealReset, scope, mealPending, shopIndex, chosenGoods, cart, sampled,
                countByShop, orderSync.repository, orderState,
            ).run()
        }
        LaunchedEffect(Unit) {
            MealReminderJob(
                1, beanState, selectedMeal, mealPending as bp1<Boolean>, mealState, CoroutineScopeRef(scope), shopIndex, chosenGoods,
                cart, sampled, countByShop, orderSync.repository, orderState,
            ).run()
        }
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(mainBean?.name ?: selectedName.orEmpty(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(selectedMeal.value ?: (meal.value?.first as? MealBean)?.name ?: meal.value?.first?.toString() ?: "非餐次时间")
                Text("${weight.orEmpty()} ${unit.orEmpty()}")
                Text(connection.orEmpty())
                TextButton(onClick = { onLogout() }) { Text("退出登录") }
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
            sampleStatus.value?.let { Text(it as String) }
            if (noWeight.value == true) Text("请放上样品再留样：${(noWeightGoods.value as GoodsBean?)?.name.orEmpty()}", color = Color.Red)
            (cart.value as hx1?)?.let { Text("已留样：${(it.second as GoodsBean).name}") }
            val shops = mainBean?.shops.orEmpty()
            val shop: ShopBean? = shops.firstOrNull { it.id == shopId.value }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Column(Modifier.weight(3f)) {
                    // The first commit's shop panel: shops, goods of the chosen one (by mark), counts, refresh.
                    val goodsByMark = shop?.goods.orEmpty().sortedBy { it.mark }
                    ShopUiHelpers.ShopPanel(
                        mainBean, shops.indexOf(shop).takeIf { it >= 0 }, goodsByMark.indexOf(chosenGoods.value).takeIf { it >= 0 },
                        sampled.value as Set<*>, countByShop.value as Map<*, *>,
                        block { index -> shopId.value = shops.getOrNull(index as Int)?.id; shopIndex.value = index },
                        block { index ->
                            val goods = goodsByMark[index as Int]
                            pickGoods.invoke(-1)
                            if (noMeal.value != true) {
                                selectedGoods.value = goods
                                chosenGoods.value = goods
                                StateTask(takeSample, shop, goods, 10).a()
                            }
                        },
                        object : Direction {
                            // Refresh: the configuration again, and the order history (StateTask case 7).
                            override fun run(): Any? {
                                (mainBean?.id ?: selectedId)?.let(viewModel::loadConfig)
                                return StateTask(mainBean, orderSync, refreshCount, 7).a()
                            }
                        },
                        im0.of(currentComposer), 0,
                    )
                }
                Column(Modifier.weight(1f)) {
                    // The first commit's bodies: weight panel, quick-entry keypad, sampling button.
                    val boxes = shop?.box?.takeIf { it.isNotEmpty() } ?: mainBean?.box.orEmpty()
                    val weightPanel = SampleScreenLambda2(
                        weight.orEmpty(), selectedBox.value as Int?, boxes, shop, fn { selectedBox.value = it }, fn { selectedBox.value = null },
                        shop?.minWith(mainBean?.g) ?: mainBean?.g, unit.orEmpty(),
                    )
                    (weightPanel as @Composable ColumnScope.() -> Unit)(this)
                    val keypad = SampleScreenLambda2(
                        fn { index -> shopId.value = shops.getOrNull(index as Int)?.id },
                        fn { index ->
                            val picked = shops.firstOrNull { it.id == shopId.value }
                            picked?.goods?.getOrNull(index as Int)?.let { pickGoods.invoke(-1); if (noMeal.value != true) takeSample.f(picked, it) }
                        },
                        mainBean, shop, keyInput, stallMissing, sampleMissing, sampleNumber,
                    )
                    (keypad as @Composable ColumnScope.() -> Unit)(this)
                    shopState.value = shop
                    val sampleButton = SampleScreenLambda2(
                        CoroutineScopeRef(scope),
                        object : pk0 {
                            override fun invoke(): Any? {
                                pickGoods.invoke(-1)
                                if (noMeal.value != true) takeSample.f(shopState.value, chosenGoods.value)
                                return Unit
                            }
                        },
                        shopState, chosenGoods, busy, keyInput, sampleMissing, LocalContext.current,
                    )
                    Row { (sampleButton as @Composable RowScope.() -> Unit)(this) }
                }
            }
        }
    }
}
