/*
 * Tests how SampleConfigViewModel loads a canteen's configuration from a ShopServer started once
 * per class. Each test signs in 张三 of canteen 101 in a fresh database, points the app at the
 * server and reads its results once settle has drained the view model's coroutines. The first test
 * checks that a load lands in Room and that getCompleteMainBean rebuilds the same bean while the
 * server is unreachable. The others check meal-time lookup, the rendered SampleScreen, and the
 * server's error text for an unknown canteen. Screens are walked through their semantics trees to
 * read texts and trigger clicks.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.room.MainEntity
import com.vellerix.sample.model.room.UserEntity
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.ShopServer

/** The canteen's configuration from the stand-in server into Room and back, and the sample screen showing it. */
@RunWith(RobolectricTestRunner::class)
class ConfigAndSampleScreenTest {
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves every test of the class; stopServer also clears the base-URL
            // property so later classes do not inherit it.
            server = ShopServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("sample.baseUrl")
        }
    }

    /**
     * Recreated for each test on a newly emptied database.
     */
    private lateinit var source: ConfigSource

    /** What the login saved for 张三 of canteen 101, and the bean it hands to the view model. */
    private val loggedIn = MainBean(50014661, 3001, 7001, 3, 1, 101, "张三", null, emptyList(), mutableListOf(), emptyList(), null, null)

    @Before
    fun loggedInUser() = runBlocking {
        // forgetDatabase drops the previous test's database first, so the inserts below start from
        // empty tables.
        source = ConfigSource(forgetDatabase())
        source.userDao.insert(UserEntity(50014661, 3001, 7001, "张三", 3, 1, "zhangsan", null, fk = 101))
        source.mainDao.insert(MainEntity(101, "张三", null, null))
        // Marks 50014661 as the signed-in server user; loggedOut clears this after each test.
        CoroutineScopeHolder(source.context).saveServerUserId(50014661)
        pointAt(server.baseUrl)
    }

    @After
    fun loggedOut() = runBlocking { CoroutineScopeHolder(source.context).logout() }

    private fun pointAt(url: String) {
        System.setProperty("sample.baseUrl", url)
        ApiConfig.baseUrl = ""
    }

    /**
     * Each view model reads and writes through this test's source, not through a database of its
     * own.
     */
    private fun viewModel() = SampleConfigViewModel().apply { configHolder.source = source }

    /** Runs the main looper until the view model's loads and saves have ended. */
    private fun settle(vm: SampleConfigViewModel) {
        // The children are listed once, so only jobs already started by the call under test are
        // waited for. Idling runs the main-thread parts, the sleep gives background threads time,
        // and the final join makes sure every listed job has completed.
        val jobs = vm.viewModelScope.coroutineContext[Job]!!.children.toList()
        while (jobs.any { it.isActive }) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        jobs.forEach { runBlocking { it.join() } }
    }

    @Test
    fun configLandsInRoomAndComesBackWithoutTheServer() = runBlocking {
        val vm = viewModel()
        vm.update(loggedIn)
        settle(vm)
        val bean = vm.mainBean.value!!
        // The server's answer replaces the login's name 张三 with the canteen name 第一食堂 and keeps
        // the uid and the id.
        assertEquals(listOf(50014661L, 101L, "第一食堂"), listOf(bean.uid, bean.id, bean.name))
        assertEquals(listOf("面食档", "家常菜", "13商户"), bean.shops.map { it.name })
        assertEquals(listOf(1101L, 1102L), bean.shops[0].goods.map { it.id })
        // Meals are numbered 1, 2 and 4 and are held as bytes.
        assertEquals(listOf(1.toByte(), 2.toByte(), 4.toByte()), bean.meals.map { it.meal })

        // Restart without the server: the bean comes from Room, and the failed load keeps it.
        pointAt("http://127.0.0.1:1/")
        // The bean is rebuilt from Room alone; its scalar fields, shops and meals must equal what
        // the online load stored.
        val stored = source.getCompleteMainBean()!!
        assertEquals(listOf(bean.uid, bean.udid, bean.wid, bean.id, bean.name, bean.g, bean.box), listOf(stored.uid, stored.udid, stored.wid, stored.id, stored.name, stored.g, stored.box))
        assertEquals(bean.shops, stored.shops)
        assertEquals(bean.meals, stored.meals)
        val offline = viewModel()
        offline.update(stored)
        settle(offline)
        // A non-null status records the failed load, while the bean passed to update stays as it
        // was.
        assertTrue(offline.status.value != null)
        assertEquals(stored, offline.mainBean.value)
    }

    @Test
    fun currentMealFollowsTheMealTimes() {
        // Meal 1 runs 600–930 and meal 2 runs 1030–1330, with times written as hhmm numbers.
        val meals = loggedIn.copy(meals = mutableListOf(MealBean(1, 600, 930), MealBean(2, 1030, 1330))).meals
        // Traced: 600 falls in meal 1, 1000 lies between the meals, 1030 and 1330 are meal 2's
        // bounds and both match (the range is inclusive), and 1331 is past it.
        assertEquals(listOf(1.toByte(), null, 2.toByte(), 2.toByte(), null), listOf(600, 1000, 1030, 1330, 1331).map { MealBeanLookup.find(meals, it).first?.meal })

        // Picking outside every meal raises the no-meal state; inside one, the pick goes through.
        for ((times, outside) in listOf(MealBean(2, 0, 2359) to false, MealBean(2, 2400, 2400) to true)) {
            val noMeal = MutableValue(androidx.compose.runtime.mutableStateOf<Any?>(false))
            val day = MutableValue(androidx.compose.runtime.mutableStateOf<Any?>(null))
            val main = MutableValue(androidx.compose.runtime.mutableStateOf<Any?>(loggedIn.copy(meals = mutableListOf(times))))
            // Called with day 20250101, the check stores the day only when a meal is current;
            // otherwise it sets the no-meal flag and leaves the day null.
            MealAvailabilityCheck(main, noMeal, day, MutableValue(androidx.compose.runtime.mutableStateOf<Any?>(null)), 0).invoke(20250101)
            assertEquals(listOf(outside, if (outside) null else 20250101), listOf(noMeal.value, day.value))
        }
    }

    /**
     * owner lets a test keep the OrderSyncOwner the screen uses; by default a new one is made from
     * the activity's application.
     */
    private fun screen(vm: SampleConfigViewModel, owner: ((ComponentActivity) -> OrderSyncOwner) = { OrderSyncOwner(it.application) }): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val orderSync = owner(activity)
        activity.setContent {
            // The composable is given currentComposer and 0 as its last two arguments, and every
            // callback does nothing here.
            SampleHelpers.SampleScreen(true, true, null, "0.00", "g", "未连接", 101, "张三", vm, orderSync, { _, _ -> }, {}, {}, {}, {}, {}, {}, currentComposer, 0)
        }
        // One idle lets the first composition and layout run before the view is read.
        ShadowLooper.idleMainLooper()
        return activity.window.decorView
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View) = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun sampleScreenListsTheShopsAndTheGoodsOfTheChosenShop() {
        val vm = viewModel()
        vm.update(loggedIn)
        settle(vm)
        var orderSync: OrderSyncOwner? = null
        val root = screen(vm) { OrderSyncOwner(it.application).also { owner -> orderSync = owner } }
        // Shop labels are position plus name, so the third shop reads 3-13商户.
        assertTrue(texts(root).containsAll(listOf("第一食堂", "数据加载成功", "1-面食档", "2-家常菜", "3-13商户")))
        // No goods of the second shop is listed before that shop is picked.
        assertTrue(texts(root).none { it.endsWith("宫保鸡丁") })

        // The click goes to the nearest ancestor that holds OnClick, because the text node itself
        // need not be clickable.
        generateSequence(nodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "2-家常菜" } == true }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // Goods rows also carry a numeric prefix; the texts are printed on failure.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("1-宫保鸡丁", "1-清炒时蔬", "3-米饭")))

        // The refresh chip fetches the configuration again (it is stored anew) and loads the order history.
        runBlocking { source.shopDao.deleteAll() }
        assertNull(orderSync!!.g.state.value)
        generateSequence(nodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "\u5237\u65b0" } == true }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // settle waits only for the view model's jobs, and the store may finish later, so the loop
        // below polls up to 100 times for three shops.
        settle(vm)
        fun stored() = runBlocking { source.shopDao.getShopsByFkOnce(101) }.size
        repeat(100) { if (stored() < 3) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals(3, stored())
        assertNotNull(orderSync!!.g.state.value)
    }

    @Test
    fun unknownCanteenLeavesTheServersMessage() {
        val vm = viewModel()
        // Canteen 999 is unknown to the server; its error message reaches the screen unchanged
        // while the bean stays null.
        vm.update(loggedIn.copy(id = 999))
        settle(vm)
        assertNull(vm.mainBean.value)
        assertTrue(texts(screen(vm)).contains("餐厅不存在: 999"))
    }
}
