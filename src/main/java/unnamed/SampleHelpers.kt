/*
 * Records food samples for the current meal and renders the Compose sampling screen that drives
 * them. The meal is chosen by comparing the clock in HHMM form with each meal's inclusive time
 * window. SampleScreen creates the page's state holders and hands them to the meal jobs, the
 * loaders and SampleScreenLambda, so every part reads and writes the same states. A pick in
 * samplePage passes the meal check and then reaches the take action. captureSample writes the
 * order rows on the IO dispatcher, then the photo, then AddSampleRecordAction, and holds the busy
 * flag until all of that is done. resetSampleState clears a meal's marks at once and refills them
 * when the stored order loads.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.bean.OrderShopBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.UserEntity
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A Function1 under the name the Java callbacks implement. */
interface SingleArgFunction : Function1<Any?, Any?>

/** A Compose state under the name the Java bodies read and set it by (a bp1 and a ValueSource too). */
class MutableValue<T>(state: MutableState<T>) : bp1<T>(state), ValueSource<T>

/** The meal whose times [t1, t2] (HHMM, both inclusive) hold [now]; the first match wins. */
object MealBeanLookup {
    /**
     * Returns the match together with the time it was compared against, so a caller sees which
     * minute was used. Example: a meal with t1 = 1030 and t2 = 1300 matches now = 1030, 1215 and
     * 1300, but not 1301. A window with t1 greater than t2 can never satisfy both tests, and when
     * windows overlap the earlier meal in the list is chosen.
     */
    fun find(meals: List<MealBean>, now: Int = nowHhmm()): Pair<MealBean?, Int> =
        Pair(meals.firstOrNull { now >= it.t1 && now <= it.t2 }, now)

    /**
     * The default argument is evaluated on every call, so each lookup reads the device clock at
     * that moment.
     */
    private fun nowHhmm() = Calendar.getInstance().hhmm()
}

/** The day as yyyyMMdd and the time as HHMM, the forms the order rows keep them in. */
internal fun Calendar.yyyymmdd() = get(Calendar.YEAR) * 10000 + (get(Calendar.MONTH) + 1) * 100 + get(Calendar.DAY_OF_MONTH)

/**
 * Hours times 100 plus minutes, with no leading zero: 9:05 gives 905 and 14:30 gives 1430. The
 * largest value, 2359, fits in the Short that captureSample narrows it to.
 */
internal fun Calendar.hhmm() = get(Calendar.HOUR_OF_DAY) * 100 + get(Calendar.MINUTE)

object SampleHelpers {
    // Stores the Boolean boxed in an untyped state; readers such as getBooleanState cast it back,
    // and composables reading the state recompose.
    @JvmStatic
    fun setStateFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    // Writes a Boolean into an untyped state; anything reading that state in composition is
    // recomposed.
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
        // Without a bean, or without its id (the canteen key that every order lookup uses),
        // nothing is recorded and busy is left unchanged.
        val bean = mainBean ?: return
        val fk = bean.id ?: return
        // The flag is tested and set on the calling thread before the launch, so a second call
        // made before the first finishes returns here instead of recording twice.
        if (busy.value == true) return
        busy.value = true
        scope.launch {
            try {
                // A single Calendar supplies both the day and the time, so a sample taken around
                // midnight gets a date and time that agree.
                val now = Calendar.getInstance()
                // Calendar.MONTH counts from zero, which is why yyyymmdd adds one: year × 10000 +
                // month × 100 + day.
                val day = now.yyyymmdd()
                val time = now.hhmm().toShort()
                // Outside every meal window the sample is filed under meal 0.
                val meal = MealBeanLookup.find(bean.meals).first?.meal ?: 0
                // Rounds half up, so 12.5 g becomes 13 and 12.4 g becomes 12. Narrowing to Short
                // wraps any value above 32767.
                val grams = weight.roundToInt().toShort()
                // A bean with no uid records 0 as the user.
                val uid = bean.uid ?: 0L
                // All database work runs on the IO dispatcher and yields the order and shop rows,
                // which the steps below reuse.
                val (order, orderShop) = withContext(Dispatchers.IO) {
                    // The meal's order: the bean's own when it is that one, else the stored one, else a new row.
                    val order = bean.currentOrderBean?.takeIf { it.fk == fk && it.day == day && it.meal == meal }
                        ?: OrderLookupCoroutine(repository, fk, day, meal, null).invoke(this)
                        ?: withContext<OrderBean>(Dispatchers.IO, OrderSaveCoroutine(repository, fk, day, meal, null, null))
                    // Finds the order_shop row for this order and shop. The !! throws when nothing
                    // comes back; that ends the launch, and the finally block still clears busy.
                    val orderShop = OrderShopQuery(repository, order.idloc, shop.id).invoke(this)!!
                    // Writes the goods row under that order_shop row with the rounded grams, the
                    // HHMM time and the user.
                    OrderGoodsUpsertJob(repository, orderShop.idloc, goods.id, grams, time, uid, fk, goods.name).run()
                    // Re-reads the order by its idloc, so the count and last time are computed
                    // from the stored row and not from a cached bean.
                    repository.updateLastOrderStats(repository.orderDao.getOrderByIdloc(order.idloc)!!)
                    order to orderShop
                }
                // Caches the order, so the next capture for the same canteen, day and meal passes
                // the takeIf check and skips the lookup.
                bean.currentOrderBean = order
                val photo = withContext(Dispatchers.IO) {
                    runCatching {
                        // A null camera-permission state counts as allowed; only an explicit false
                        // skips the picture.
                        val bitmap = if (cameraAllowed.value != false) SampleCameraHolder.camera?.takePicture() else null
                        // runCatching turns any failure in capturing or saving into a null path,
                        // so a photo problem never stops the sample from being recorded.
                        bitmap?.let { repository.saveBitmap(it, shop.displayIndex, goods.mark, System.currentTimeMillis()) }
                    }.getOrNull()
                }
                // Written even when null, which clears the previous sample's path.
                photoPath.value = photo
                // Started as a child and joined, so busy stays true until the record action
                // finishes. The mark text joins shop index and goods mark: shop 3, mark 12 gives
                // "3-12". The photo == null argument tells the action that no photo was saved.
                launch(block = AddSampleRecordAction(
                    order, goods, grams.toInt(), uid, fk, time, orderShop, shop, bean, MutableValue(labelText), remark,
                    "${shop.displayIndex}-${goods.mark}", photo == null, MutableValue(selectedGoods), MutableValue(shopIndex),
                    MutableValue(countByShop), MutableValue(printCount), owner, MutableValue(isSampling), MutableValue(sampleCounter),
                    MutableValue(status), null,
                ) as suspend CoroutineScope.() -> Unit).join()
            } finally {
                // Runs after success, a thrown error or cancellation, so the capture guard is
                // always released.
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

    // Work launched in this scope is cancelled when the ViewModel is cleared.
    @JvmStatic
    fun scopeOf(owner: ViewModel): CoroutineScope = owner.viewModelScope

    // The unchecked cast throws when the state holds null or anything other than a Boolean.
    @JvmStatic
    fun getBooleanState(state: MutableState<*>): Boolean = state.value as Boolean

    // Its JVM parameter list matches that of the static getBooleanState above, so JvmName gives it
    // a separate JVM name to avoid a clash.
    @JvmName("booleanStateOf")
    fun MutableState<*>.getBooleanState(): Boolean = value as Boolean

    /**
     * Switches the screen to [meal] (the page as it opens, MealRefreshLoop, MealReminderJob): its name
     * into [selectedMeal] and the bean into [mealState], the one-shot flag [pending] off, the chosen
     * shop and goods ([shopIndex], [goods]), the last sample ([cart]) and the meal's marks ([sampled],
     * [counts]) cleared; then today's order of that meal is read from [repository] with its shops and
     * samples (OrderLookupCoroutine) into [order] and the bean, and the marks are those of its samples:
     * the goods sampled, and the count of each shop (by its index in the bean's shops).
     */
    fun resetSampleState(
        selectedMeal: MutableState<String?>, mealState: MutableState<Any?>, scope: CoroutineScope, pending: MutableState<*>,
        shopIndex: MutableState<Any?>, goods: MutableState<Any?>, cart: MutableState<Any?>, sampled: MutableState<Any?>,
        counts: MutableState<Any?>, repository: OrderRepository, order: MutableState<Any?>, meal: MealBean, mainBean: MainBean?,
    ) {
        // These writes happen synchronously, before the load starts, so the page never shows the
        // previous meal's marks under the new meal's name.
        selectedMeal.value = meal.name
        mealState.value = meal
        (pending as MutableState<Any?>).value = false
        shopIndex.value = null
        goods.value = null
        cart.value = null
        sampled.value = emptySet<Long>()
        counts.value = emptyMap<Int, Int>()
        // Without a canteen id the states stay reset and no order is loaded.
        val fk = mainBean?.id ?: return
        scope.launch {
            val day = Calendar.getInstance().yyyymmdd()
            // Null when no order exists for this canteen, today and meal; the marks then stay
            // empty.
            val bean = withContext(Dispatchers.IO) { OrderLookupCoroutine(repository, fk, day, meal.meal, null).invoke(this) }
            // Overwritten even with null, which makes the next captureSample look the order up or
            // create it.
            mainBean.currentOrderBean = bean
            order.value = bean
            // Only shops that have at least one goods row count toward the marks.
            val shops = bean?.orderShops.orEmpty().filter { it.orderGoods.isNotEmpty() }
            // The goods ids of every sample across those shops; a goods sampled twice appears
            // once.
            sampled.value = shops.flatMap { it.orderGoods }.map { it.gid }.toSet()
            // Keys are positions in the bean's shops. Example: an order shop whose sid is at
            // position 2, holding 3 goods rows, gives 2 to 3. A shop missing from the bean maps to
            // -1, and when several do, associate keeps the last one.
            counts.value = shops.associate { shop -> mainBean.shops.indexOfFirst { it.id == shop.sid } to shop.orderGoods.size }
        }
    }

    /**
     * The sample screen after login: the page's states (SampleScreenLambda's holders), its effects
     * (the current meal every minute and its reminder, the dispose countdown of the bean and meal,
     * the status of the configuration, the upload's toast), then SampleScreenLambda's pass on the
     * composer beside the meals waiting to be destroyed, and the upload overlay.
     */
    @JvmStatic
    fun SampleScreen(
        permissionGranted: Boolean, permissionRequested: Boolean, status: String?, weight: String?, unit: String?, connection: String?,
        selectedId: Long?, selectedName: String?, viewModel: SampleConfigViewModel, orderSync: OrderSyncOwner,
        onWeight: Function2<Any?, Any?, Any?>, onConnectionStatus: Function1<Any?, Any?>, onClear: Function0<Any?>,
        onSelectedName: Function1<Any?, Any?>, onLogout: Function0<Any?>, onConnect: Function1<Any?, Any?>, onError: Function1<Any?, Any?>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeOn(composer) {
        // Each collectAsState subscribes for as long as the screen is composed, and every new
        // emission recomposes this body.
        val mainBean by viewModel.mainBean.collectAsState()
        val loading by viewModel.loadingState.collectAsState()
        val error by viewModel.status.collectAsState()
        val config by viewModel.config.collectAsState()
        val ready by viewModel.ready.collectAsState()
        val order by orderSync.order.collectAsState()
        val uploadResult by orderSync.uploadResult.collectAsState()
        // Wraps an untyped Compose state in MutableValue, so the Java-facing lambdas can read and
        // set it.
        fun <T> state(value: T) = MutableValue(mutableStateOf<Any?>(value))
        val mainState = remember { state(null) }
        // The holder is created once but refreshed on every pass, so callbacks that captured it
        // read the latest bean.
        mainState.value = mainBean
        val orderState = remember { state(null) }
        orderState.value = order
        val pageStatus = remember { state(null) }
        val sampleStatus = remember { state(null) }
        val shopIndex = remember { state(null) }
        val sampleCounter = remember { state(0) }
        val resultCount = remember { state(0) }
        // The camera permission as the root screen has it now (granted after the page opened on a restart).
        val cameraAllowed = remember { state(permissionGranted) }
        // Refreshed on every pass, so a permission granted after the page opened takes effect
        // without recreating the holder.
        cameraAllowed.value = permissionGranted
        val sampled = remember { state(emptySet<Long>()) }
        val cart = remember { state(null) }
        // The chosen goods' index (by mark): MealAvailabilityCheck sets it, AddSampleRecordAction moves it to the next goods.
        val goodsIndex = remember { state(null) }
        val countByShop = remember { state(emptyMap<Int, Int>()) }
        val labelText = remember { state(null) }
        labelText.value = mainBean?.name
        // There are seven holders, but List destructuring only provides component1 to component5,
        // so the sixth and seventh are read by index.
        val holders = remember { List(7) { state(null) } }
        val (noWeightShop, noWeightGoods, photoPath, secondSelection, stockLevel) = holders
        val lastError = holders[5]
        // Seven false flags: the first five are destructured and drop(5) yields the last two.
        val flags = remember { List(7) { state(false) } }
        val (loadingFlag, noWeight, noWeightShown, isSampling, busy) = flags
        val (noMeal, printerState) = flags.drop(5)
        // Three Int counters starting at 0, used for page size, print count and label count.
        val counters = remember { List(3) { state(0) } }
        val (pageSize, printCount, labelCount) = counters
        val lists = remember { List(2) { state(emptyList<Any?>()) } }
        val scope = rememberCoroutineScope()
        // Delegates to the composition's scope, so work launched through it is cancelled when this
        // screen leaves composition; it is rebuilt if that scope changes.
        val workScope = remember(scope) { object : WorkScope, CoroutineScope by scope {} }
        val context = LocalContext.current
        // The printer once the page opens after login (MainActivity.connectPrinter): its message shown on the page, several open the settings.
        val printerMessage = remember { bp1(mutableStateOf<Any?>(null)) }
        // Null unless the context is MainActivity; in that case the printer connection and account
        // removal are skipped.
        val activity = context as? MainActivity
        // The bean as this pass has it (mainBean reads the flow's value when the effect runs).
        val loggedIn = mainBean != null
        // Keyed on the login flag, so it restarts when the flag flips but connects only while a
        // bean is present.
        LaunchedEffect(loggedIn) { if (loggedIn && activity != null) MainActivity.connectPrinter(activity, printerMessage, ValueSupplierAction(printerState, 16)) }
        // The current meal: switched every minute (MealRefreshLoop), once more by the reminder (MealReminderJob).
        val beanState = remember { bp1(mutableStateOf<MainBean?>(null)) }
        // Refreshed on every pass, so loops started once with a Unit key still read the current
        // bean.
        beanState.value = mainBean
        val selectedMeal = remember { bp1(mutableStateOf<String?>(null)) }
        val mealState = remember { state(null) }
        val mealReset = remember { bp1(mutableStateOf(false)) }
        val mealPending = remember { state(true) }
        val mealOrder = remember { state(null) }
        val meal = remember { mutableStateOf<Pair<Any?, Long>?>(null) }
        // Restarted whenever the bean changes, which cancels the previous run.
        LaunchedEffect(mainBean) { beanPoll(null, true, mainBean, meal) }
        // The meal the clock is in, chosen as the page opens and when its canteen (or its meals) change, as the minute check does.
        LaunchedEffect(mainBean?.id, mainBean?.meals) {
            // Returns without any reset when there is no bean or the clock is outside every meal
            // window.
            val now = mainBean?.let { MealBeanLookup.find(it.meals).first } ?: return@LaunchedEffect
            resetSampleState(
                selectedMeal, mealState, scope, mealPending, shopIndex, goodsIndex, cart, sampled, countByShop, orderSync.repository, mealOrder,
                now, mainBean,
            )
        }
        LaunchedEffect(Unit) {
            // Started once, when the screen enters composition. It reads beanState rather than
            // mainBean, so bean changes reach it without a restart.
            MealRefreshLoop(
                orderSync, beanState, selectedMeal, mealState, mealReset, scope, mealPending, shopIndex, goodsIndex, cart, sampled,
                countByShop, orderSync.repository, mealOrder,
            ).run()
        }
        LaunchedEffect(Unit) {
            MealReminderJob(
                1, beanState, selectedMeal, mealPending as bp1<Boolean>, mealState, CoroutineScopeRef(scope), shopIndex, goodsIndex,
                cart, sampled, countByShop, orderSync.repository, mealOrder,
            ).run()
        }
        // The scale, connected as the page opens: 已连接, then each reading through onWeight (header and net weight).
        LaunchedEffect(Unit) {
            // connect returns a nullable Boolean, and the status is set only when it is exactly
            // true. A missing scale or a failed connect leaves the connection text unchanged.
            if (SampleScaleHolder.scale?.connect { text, unit -> onWeight(text, unit) } == true) onConnectionStatus("已连接")
        }
        // The meal chosen by reset or by the refresh loop takes precedence; the polled pair's
        // first value is the fallback.
        val currentMeal = (mealState.value as? MealBean) ?: (meal.value?.first as? MealBean)
        // LoadConfigSuspendLambda 1: the dispose countdown of the bean's order of the current meal.
        val mealLive = remember { bp1(mutableStateOf<Byte?>(null)) }
        mealLive.value = currentMeal?.meal
        // Keyed on the bean and the meal's byte, so switching meal cancels the countdown and
        // starts it again for the new one.
        LaunchedEffect(mainBean, currentMeal?.meal, block = LoadConfigSuspendLambda(beanState, mealLive, orderSync, null, 1) as suspend CoroutineScope.() -> Unit)
        // LoadConfigSuspendLambda 2: "数据加载成功" once the configuration came.
        val loadedLive = remember { bp1(mutableStateOf(false)) }
        // Mirrors ready into a holder that the effect below reads while it runs.
        loadedLive.value = ready
        val statusLive = remember { bp1(mutableStateOf<Any?>(null)) }
        LaunchedEffect(ready, block = LoadConfigSuspendLambda(loadedLive, viewModel, statusLive, null, 2) as suspend CoroutineScope.() -> Unit)
        // LoadConfigSuspendLambda 3: a failed upload's toast.
        uploadResult?.let { result ->
            LaunchedEffect(result, block = LoadConfigSuspendLambda(result, context, orderSync.uploading, null, 3) as suspend CoroutineScope.() -> Unit)
        }
        // Precedence is error, then the failed configuration's message, then the loading text,
        // then the effect's status, then the status parameter. Example: no error and a
        // configuration with isOk false and msg "m" show "m" marked as an error, while the loading
        // text is never marked.
        pageStatus.value = SampleStatus(
            selectedMeal.value ?: currentMeal?.name ?: meal.value?.first?.toString(),
            when {
                error != null -> error
                config?.isOk == false -> config?.msg
                loading -> "加载中..."
                else -> statusLive.value as String? ?: status
            },
            error != null || config?.isOk == false,
        )
        val shops = mainBean?.shops.orEmpty()
        // A null index becomes -1, which getOrNull turns into no shop, and then no goods either.
        val shop = shops.getOrNull(shopIndex.value as Int? ?: -1)
        // Goods are indexed in goodsByMark order, the same order the shop panel uses to report its
        // indexes.
        val goods = shop?.goodsByMark.orEmpty().getOrNull(goodsIndex.value as Int? ?: -1)
        // Rebuilt on every pass with the current values; the holders it receives are the same
        // remembered instances on each pass.
        val page = SampleScreenLambda(
            sampleStatus, orderState, mainBean, pageStatus, permissionGranted, permissionRequested, status, weight, unit, connection,
            shop, goods, orderSync.repository, workScope, orderSync, selectedName, mainState, object : Navigator {}, context,
            ValueSupplier { onLogout() }, viewModel, singleArg(onError), singleArg(onError),
            ValueSupplier { (mainBean?.id ?: selectedId)?.let(viewModel::loadConfig) }, shopIndex, pageSize, sampleCounter, resultCount,
            lists[0], lists[1], loadingFlag, printCount, sampled, cart, noWeight, noWeightShop, noWeightGoods, noWeightShown, cameraAllowed,
            isSampling, labelText, countByShop, goodsIndex, photoPath, busy, noMeal, secondSelection, labelCount, stockLevel, printerState,
            lastError, holders[6],
        )
        // The saved accounts (the start-up's picker): one chosen is switched to with the page's states reset
        // (UserRefreshCoroutine), its user handed to the root screen (onConnect: selected id and name); one removed
        // is unlinked (clearConfigCoroutine), the current one back to login; "连接" logs in another.
        val accounts = remember { mutableStateOf<List<UserEntity>?>(null) }
        // One DAO per context, so recomposition does not fetch the database again.
        val users = remember(context) { AppDatabase.getDatabase(context).getUserDao() }
        // Remembered: a new value of the static local would recompose the whole page on every pass (each scale reading).
        val openAccounts = remember(scope, users) { { scope.launch { accounts.value = withContext(Dispatchers.IO) { users.getUsersWithFk() } }; Unit } }
        // Any non-null list shows the picker, even an empty one; setting accounts to null closes
        // it.
        accounts.value?.let { list ->
            PageHelpers.showAccountPicker(
                list, null, "选择账号",
                { user ->
                    accounts.value = null
                    // The picker is closed before the switch starts, so it cannot be picked from
                    // twice.
                    scope.launch {
                        UserRefreshCoroutine(
                            context, user as UserEntity, beanState, UserScopedStore(orderSync), viewModel, scope, mealOrder, shopIndex, goodsIndex,
                            sampleCounter as MutableState<Int>, noWeightShown as MutableState<Boolean>, photoPath, cart, sampleStatus,
                            noWeight as MutableState<Boolean>, sampled, countByShop, isSampling as MutableState<Boolean>, secondSelection,
                            printerState as MutableState<Boolean>, resultCount as MutableState<Int>, noMeal as MutableState<Boolean>,
                            loadingFlag as MutableState<Boolean>, object : al0 { override fun invoke(p1: Any?): Any? = onConnect(p1) },
                        )
                    }
                },
                { user ->
                    if (activity != null) scope.launch {
                        // A fresh holder for each removal, so an earlier removal's result cannot
                        // carry over.
                        val cleared = bp1(mutableStateOf(false))
                        clearConfigCoroutine(activity, user as UserEntity, viewModel, CoroutineScopeHolder(context), printerMessage, sampleStatus, cleared)
                        if (cleared.value) {
                            accounts.value = null
                            onLogout()
                        } else {
                            // When the current account was not cleared, the list is loaded again,
                            // which reopens the picker with the remaining accounts.
                            openAccounts()
                        }
                    }
                },
                { accounts.value = null },
                {
                    accounts.value = null
                    onLogout()
                },
            )
        }
        // The page takes four fifths of the width and the dispose column one fifth.
        Row(Modifier.fillMaxSize()) {
            Box(Modifier.weight(4f)) {
                // The account opener is provided only to the page, so only the page's header shows
                // the switch button.
                CompositionLocalProvider(LocalAccountPicker provides openAccounts) { page.renderContent(this, UiComposer(currentComposer), 0) }
            }
            Column(Modifier.weight(1f).padding(8.dp)) {
                // Read again once the current meal's order is loaded: it is not one to destroy.
                DisposeScreens.DisposePanel(orderSync, mainBean, Modifier.weight(1f), mealOrder.value)
                // The root screen's ClearConfigAction: the canteen's configuration cleared, back to login.
                TextButton(onClick = { onClear() }) { Text("清空配置") }
                (printerMessage.value as String?)?.let { Text(it, color = Color.Red) }
            }
        }
        DisposeScreens.UploadOverlay(orderSync)
    }

    // Wraps any one-argument function in its own SingleArgFunction, so onError is handed over as
    // two distinct objects.
    private fun singleArg(block: Function1<Any?, Any?>): SingleArgFunction = object : SingleArgFunction {
        override fun invoke(p1: Any?): Any? = block(p1)
    }
}

/** A shop's goods in the shop panel's order (its comparator oi0, by mark): the panel's goods indexes index this list. */
internal val ShopBean.goodsByMark: List<GoodsBean> get() = goods.sortedWith(oi0(19))

/** Opens the saved accounts from the page's header (SampleScreen provides it). */
internal val LocalAccountPicker = staticCompositionLocalOf<(() -> Unit)?> { null }

/**
 * The sample page (ContentKt.SampleContent): the account, the scale, the current meal and the
 * status line; the messages of the last pick; the canteen's shops and the goods of the chosen one
 * (ShopUiHelpers.ShopPanel) beside the weight panel, the quick-entry keypad and the sampling
 * button (SampleControlsLambda). The sample states the page shows live in the callbacks it is
 * handed ([take]'s and [check]'s holders); [printer] opens the printer settings.
 */
@Composable
internal fun samplePage(
    weight: String?, unit: String?, connection: String?, mainBean: MainBean?, shop: ShopBean?, goods: GoodsBean?, shopIndex: Int?,
    onShopIndex: SingleArgFunction, take: ShopGoodsAction, check: MealAvailabilityCheck, operator: String?, sampleNote: String?,
    onLogout: ValueSupplier, pageStatus: SampleStatus?, printer: ValueSupplierAction, onHistory: ValueSupplier, onRefresh: ValueSupplier,
) {
    // Both helpers adapt a Unit lambda to the callback types the panels take, and invoke returns
    // the lambda's Unit.
    fun fn(block: (Any?) -> Unit): al0 = object : al0 {
        override fun invoke(p1: Any?): Any? = block(p1)
    }
    fun block(block: (Any?) -> Unit): DbBlock = object : DbBlock {
        override fun invoke(p1: Any?): Any? = block(p1)
    }
    // Holders made with this are remembered below, so they survive recomposition.
    fun <T> state(value: T) = bp1(mutableStateOf<Any?>(value))
    val shops = mainBean?.shops.orEmpty()
    // A goods pick: allowed inside a meal only (MealAvailabilityCheck), then taken (StateTask 10 → ShopGoodsAction).
    fun pick(shop: ShopBean, index: Int) {
        check.invoke(index)
        if (check.noMealFlag.value != true) StateTask(take, shop, shop.goodsByMark[index], 10).a()
    }
    // The keypad and the sampling button share these holders, so what is entered on the keypad is
    // visible to the button.
    val keyInput = remember { state("") }
    val stallMissing = remember { state(false) }
    val sampleMissing = remember { state(false) }
    val sampleNumber = remember { state(null) }
    val selectedBox = remember { state(null) }
    val shopState = remember { state(null) }
    val goodsState = remember { state(null) }
    // Refreshed on every pass, so the sampling button's callback reads the shop and goods current
    // at click time.
    shopState.value = shop
    goodsState.value = goods
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Without a bean the operator's name is shown; without either, nothing is shown.
            Text(mainBean?.name ?: operator.orEmpty(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(pageStatus?.meal ?: "非餐次时间")
            Text("${weight.orEmpty()} ${unit.orEmpty()}")
            Text(connection.orEmpty())
            TextButton(onClick = { printer.invoke() }) { Text("打印机设置") }
            LocalAccountPicker.current?.let { open -> TextButton(onClick = open) { Text("切换账号") } }
            TextButton(onClick = { onLogout() }) { Text("退出登录") }
        }
        // Shown in red only when the status is an error.
        pageStatus?.message?.let { Text(it, color = if (pageStatus.isError) Color.Red else Color.Unspecified) }
        if (check.noMealFlag.value == true) Text("当前不在餐次时间内", color = Color.Red)
        sampleNote?.let { Text(it) }
        // Appears while the cart flag is true and names the goods held in onInvalid.
        if (take.cartCount.value == true) Text("请放上样品再留样：${(take.onInvalid.value as GoodsBean?)?.name.orEmpty()}", color = Color.Red)
        val scope = rememberCoroutineScope()
        val resample = remember { state(null) }
        (take.cartState.value as hx1?)?.let { pair ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("已留样：${(pair.second as GoodsBean).name}")
                // Re-sampling goods already taken (OrderSubmitCoroutine): the weight on the scale, now.
                TextButton(onClick = {
                    val now = Calendar.getInstance().hhmm()
                    val grams = weight?.toFloatOrNull()?.roundToInt() ?: 0
                    scope.launch {
                        // The weight text is rounded, so "12.6" gives 13, and empty or unparsable
                        // text gives 0; the time is read at click. The result message lands in
                        // resample and is shown below.
                        orderSubmit(mainBean, take.repository, pair.first as ShopBean, pair.second as GoodsBean, grams, now.toShort(), scope,
                            take.counterE, "重新留样", "完成", false, state(null), take.cartState, resample)
                    }
                }) { Text("重新留样") }
            }
        }
        (resample.value as? String)?.let { Text(it, color = Color.Red) }
        // Shop panel on the left at weight 3, records in the middle, controls on the right at
        // weight 2.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Column(Modifier.weight(3f)) {
                // The first commit's shop panel: shops, goods of the chosen one (by mark), counts, refresh.
                ShopUiHelpers.ShopPanel(
                    mainBean, shopIndex, take.counterF.value as Int?, take.selectedGoods.value as Set<*>, take.counterD.value as Map<*, *>,
                    block { index -> onShopIndex.invoke(index) },
                    block { index -> shop?.let { pick(it, index as Int) } },
                    // Refresh: the configuration again, and the order history (StateTask case 7).
                    object : Direction {
                        override fun run(): Any? {
                            // Reloads the configuration first, then returns whatever the history
                            // call returns.
                            onRefresh.invoke()
                            return onHistory.invoke()
                        }
                    },
                    im0.of(currentComposer), 0,
                )
            }
            // The day's records (AppUtils.OrderDetailContent); a deleted sample's goods can be taken again.
            mainBean?.let { bean ->
                OrderRecords.RecordList(take.settings, bean, shop?.name) { record ->
                    take.selectedGoods.value = (take.selectedGoods.value as Set<*>) - record.gid
                    // A shop no longer in the bean gives -1, which matches no counts entry, so
                    // only the goods mark is cleared.
                    val index = bean.shops.indexOfFirst { it.id == record.sid }
                    // Decrements that shop's count: {2=3} with a record from the shop at position
                    // 2 becomes {2=2}. A count reaching 0 stays in the map.
                    val counts = take.counterD.value as Map<Any?, Any?>
                    (counts[index] as Int?)?.let { take.counterD.value = counts + (index to it - 1) }
                }
            }
            Column(Modifier.weight(2f)) {
                // The first commit's bodies: weight panel, quick-entry keypad, sampling button.
                val boxes = shop?.box?.takeIf { it.isNotEmpty() } ?: mainBean?.box.orEmpty()
                val weightPanel = SampleControlsLambda(
                    weight.orEmpty(), selectedBox.value as Int?, boxes, shop, fn { selectedBox.value = it }, fn { selectedBox.value = null },
                    shop?.minWith(mainBean?.g) ?: mainBean?.g, unit.orEmpty(),
                )
                (weightPanel as @Composable ColumnScope.() -> Unit)(this)
                // The keypad reports a goods index in the shop's raw goods order; indexOf converts
                // it to the goodsByMark position that pick expects.
                val keypad = SampleControlsLambda(
                    fn { index -> onShopIndex.invoke(index) },
                    fn { index ->
                        val picked = shops.getOrNull(take.counterA.value as Int? ?: -1)
                        picked?.goods?.getOrNull(index as Int)?.let { pick(picked, picked.goodsByMark.indexOf(it)) }
                    },
                    mainBean, shop, keyInput, stallMissing, sampleMissing, sampleNumber,
                )
                (keypad as @Composable ColumnScope.() -> Unit)(this)
                // Its callback picks the shop and goods current when the button is pressed.
                val sampleButton = SampleControlsLambda(
                    take.formatter,
                    object : pk0 {
                        override fun invoke(): Any? {
                            val chosen = shopState.value as ShopBean?
                            chosen?.let { pick(it, it.goodsByMark.indexOf(goodsState.value)) }
                            return Unit
                        }
                    },
                    shopState, goodsState, take.counterH, keyInput, sampleMissing, LocalContext.current,
                )
                // Wrapped in a Row so the button's content receives a RowScope.
                Row { (sampleButton as @Composable RowScope.() -> Unit)(this) }
            }
        }
    }
    // The printer settings, opened by printer (ValueSupplierAction 16) and closed by their dismiss.
    if (printer.state.value == true) {
        // Null unless the context is MainActivity; then the chosen device is opened directly,
        // without a permission request.
        val activity = LocalContext.current as? MainActivity
        // Shown while printer.state is true; the dismiss callback sets it to false, which removes
        // the dialog on the next pass.
        PrinterSettings(
            { device, status -> activity?.ensurePermission(PrinterHolder.usbManager, device, status) ?: PrinterHolder.open(device) },
            { printer.state.value = false },
        )
    }
}
