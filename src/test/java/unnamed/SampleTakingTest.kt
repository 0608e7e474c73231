/*
 * Drives the whole sample screen in one activity. The setup plugs in `StandInScale`,
 * `StandInCamera` and the USB printer, then composes `SampleHelpers.SampleScreen`. Tests put
 * weights on the scale and tap goods or keypad keys by their text. They then check the texts
 * shown, the order, shop and goods rows, the photo file and the bytes sent to the printer. Taps
 * and reads walk the semantics trees under the activity's window, and every step idles the main
 * looper because capturing runs off the main thread.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StandInCamera
import stubs.UsbPrinter
import org.robolectric.annotation.Config
import stubs.StandInScale
import java.io.File

/** Taking a sample on the sample screen: scale, goods or keypad, order rows, photo, label; deleting one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbPrinter.ConnectionShadow::class, UsbPrinter.ManagerShadow::class])
class SampleTakingTest : WithStandInServer() {
    private val noodles = ShopBean(11, "面食档", 1, listOf(1), 150, listOf(GoodsBean(1101, "牛肉面", 1), GoodsBean(1102, "葱油饼", 2)))
    private val dishes = ShopBean(12, "家常菜", 2, listOf(1, 2), 125, listOf(GoodsBean(1201, "宫保鸡丁", 1), GoodsBean(1203, "米饭", 3)))
    private val bean = MainBean(50014661, 3001, 7001, 3, 1, 101, "第一食堂", 125, listOf(1), mutableListOf(MealBean(2, 0, 2359)), listOf(noodles, dishes), null, null)

    private lateinit var vm: SampleConfigViewModel
    private lateinit var owner: OrderSyncOwner
    private val camera = StandInCamera()
    /**
     * Weight and unit start at "0.00" and "g", which the no-weight test relies on.
     */
    private val weight = mutableStateOf<Any?>("0.00")
    private val unit = mutableStateOf<Any?>("g")
    private val scale = StandInScale()
    private lateinit var root: View

    @Before
    fun screen() {
        val context = forgetDatabase()
        SampleCameraHolder.camera = camera
        SampleScaleHolder.scale = scale
        UsbPrinter.reset()
        PrinterHolder.usbManager = context.getSystemService(android.content.Context.USB_SERVICE) as android.hardware.usb.UsbManager
        // The printer is opened with permission granted, so the label the tests check reaches
        // `UsbPrinter.received`.
        PrinterHolder.open(UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        owner = OrderSyncOwner(activity.application)
        vm = SampleConfigViewModel().apply { mainBean.value = bean }
        activity.setContent {
            // Reading `weight.value` and `unit.value` inside the content means any write to either
            // state recomposes the screen with the new reading; `TextFormatter` is handed the same
            // two states.
            SampleHelpers.SampleScreen(
                true, true, null, weight.value as String, unit.value as String, "已连接", 101, "张三", vm, owner,
                TextFormatter(weight, unit, 0), {}, {}, {}, {}, {}, {}, currentComposer, 0,
            )
        }
        idle()
        // `root` is taken after the first idle, once the content is composed.
        root = activity.window.decorView
    }

    @After
    fun noCamera() {
        SampleCameraHolder.camera = null
        SampleScaleHolder.scale = null
    }

    /**
     * Five rounds of idling with 20 ms sleeps give work that finishes off the main thread time to
     * post back.
     */
    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * A `ViewRootForTest`'s unmerged tree is read level by level, each level being the children of
     * the one before, stopping at the first empty level. View groups are searched child by child,
     * and other views give no nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts once the screen is laid out (the record list's rows exist from then on). */
    private fun laidOut(): List<String> {
        (root as ViewGroup).let { generateSequence(listOf<View>(it)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
            .filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        // The texts are read only after every compose root under `root` was found breadth first
        // and measured and laid out, so rows placed during layout are in the tree.
        return texts()
    }

    private fun texts() = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(text: String) {
        // The first node whose text equals `text` exactly is taken, and its parents are climbed to
        // the first clickable one. No match throws `NoSuchElementException`, and the screen is
        // idled after the click.
        generateSequence(nodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Waits until the sample's status shows (the capture runs off the main thread). */
    private fun sampled(): List<String> {
        // Up to 200 rounds of `idle`, each sleeping 100 ms or more, so a capture has about 20 s to
        // report.
        repeat(200) {
            idle()
            if (texts().any { it.startsWith("留样完成") }) return texts()
        }
        throw AssertionError(texts().toString())
    }

    private fun rows() = runBlocking {
        val orders = owner.repository.orderDao.getAll()
        val shops = owner.repository.orderShopDao.getAll()
        val goods = owner.repository.orderGoodsDao.getAll()
        Triple(orders, shops, goods)
    }

    @Test
    fun weightPanelTakesTheShopsBoxOffTheGrossWeight() {
        scale.put(250.9)
        idle()
        tap("1-面食档")
        // 250.9 g less the noodle shop's 1 g box is 249.9, shown as 249, so fractions of a gram
        // are dropped rather than rounded.
        assertTrue(texts().toString(), texts().containsAll(listOf("1g", "249", "125g")))
        tap("2-家常菜")
        // The dishes shop lists both 1 and 2, so both boxes show; picking 2g gives 250.9 − 2 =
        // 248.9, shown as 248.
        tap("2g")
        assertTrue(texts().toString(), texts().containsAll(listOf("1g", "2g", "248", "125g")))
    }

    @Test
    fun goodsTappedWithWeightIsStoredPhotographedAndLabelled() {
        scale.put(86.4)
        idle()
        tap("1-面食档")
        tap("2-葱油饼")
        val shown = sampled()
        assertTrue(shown.toString(), shown.contains("留样完成，请贴好标签取下该样品，放上下一个样品继续留样"))

        val (orders, shops, goods) = rows()
        // One order, for fk 101, holding one sample.
        assertEquals(listOf(101L to 1.toShort()), orders.map { it.fk to it.num })
        // The shop row points at the order's `idloc` and names shop 11; the goods row below points
        // at the shop row's `idloc`.
        assertEquals(listOf(orders[0].idloc to 11L), shops.map { it.oid to it.sid })
        // 86.4 g is stored as the whole number 86 in a `Short`.
        assertEquals(listOf(Triple(shops[0].idloc, 1102L, 86.toShort())), goods.map { Triple(it.osid, it.gid, it.g) })
        // The goods row's `uid` is the `MainBean`'s first value.
        assertEquals(50014661L, goods[0].uid)

        assertEquals(1, camera.pictures)
        val photos = File(android.os.Environment.getExternalStorageDirectory(), "BbgSample").listFiles { f -> f.name.endsWith(".jpg") }!!
        // The photo name starts with the shop's and goods' third bean values, 1 and 2, the same
        // pair the label prints as "1-2".
        assertTrue(photos.any { it.name.startsWith("1_2_") && it.length() > 0 })

        // The printer bytes are decoded as GBK so the Chinese label lines can be matched.
        val label = String(UsbPrinter.received.toByteArray(), charset("GBK"))
        assertTrue(label, label.contains("1-2 第一食堂") && label.contains("葱油饼 86g") && label.contains("面食档"))

        // The same goods again: already sampled, nothing new is stored.
        tap("2-葱油饼")
        assertTrue(texts().contains("已留样：葱油饼"))
        assertEquals(1, rows().third.size)
        // The page's record list shows it; re-sampling it takes the weight now on the scale.
        assertTrue(texts().toString(), "86g" in laidOut())
        scale.put(90.2)
        idle()
        tap("重新留样")
        // `return` inside `repeat` leaves the whole test, so the throw below is reached only if
        // after 100 rounds the row still lacks 90 g or "90g" is not shown.
        repeat(100) { idle(); if (rows().third.single().g == 90.toShort() && "90g" in laidOut()) return }
        throw AssertionError(rows().third.toString() + texts())
    }

    @Test
    fun keypadPicksGoodsByNumberAndReportsUnknownOnes() {
        scale.put(120.0)
        idle()
        "9-".forEach { tap(it.toString()) }
        // The keys 9 and - were tapped one at a time, and no shop has index 9.
        assertTrue(texts().contains("9号档口不存在，请重新输入"))
        // Two x taps remove both characters.
        repeat(2) { tap("x") }
        "2-7".forEach { tap(it.toString()) }
        // Shop 2 is the dishes shop, which has no goods with mark 7.
        assertTrue(texts().contains("7号样品不存在，请重新输入"))
        tap("x")
        // Removing 7 and tapping 3 gives 2-3, that is `米饭`, goods 1203, taken at 120 g.
        tap("3")
        sampled()
        val (_, shops, goods) = rows()
        assertEquals(listOf(12L), shops.map { it.sid })
        assertEquals(listOf(1203L to 120.toShort()), goods.map { it.gid to it.g })
    }

    @Test
    fun noWeightOnTheScaleTakesNoSample() {
        tap("1-面食档")
        tap("1-牛肉面")
        assertTrue(texts().contains("请放上样品再留样：牛肉面"))
        // With the scale still at its starting "0.00", no order row is stored and no picture is
        // taken.
        assertEquals(0, rows().first.size)
        assertEquals(0, camera.pictures)
    }
}
