package unnamed

import com.vellerix.sample.model.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StandInCamera
import stubs.StandInScale

/** The sample page as the app opens it after login (MainActivity), at a kiosk's size, with the stand-in devices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class KioskPageTest : WithStandInServer() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun lunch() = use(AppScreen.lunchAllDayServer())
    }

    private val scale = StandInScale().also { SampleScaleHolder.scale = it }
    private val camera = StandInCamera().also { SampleCameraHolder.camera = it }

    @After
    fun noDevices() {
        // The holders are shared rather than owned by the test instance, so clearing them keeps
        // one test's devices from reaching the next.
        SampleScaleHolder.scale = null
        SampleCameraHolder.camera = null
    }

    /**
     * Reads every stored order-goods row straight from the app's database, bypassing the UI.
     */
    private fun AppScreen.stored() = runBlocking { AppDatabase.getDatabase(app).getOrderGoodsDao().getAll() }

    /**
     * Waits for a text starting with 留样完成, the page's sign that the sample was taken. Without this
     * wait, checks could run before the record is stored.
     */
    private fun AppScreen.sample(shop: String, goods: String) {
        click(shop)
        click(goods)
        settle { texts().any { it.startsWith("留样完成") } }
    }

    @Test
    fun theScaleConnectsAsThePageOpensAndItsWeightTakesTheSample() {
        val screen = AppScreen().openPage()
        // The scale reads as connected as soon as the page opens, before any weight is put on it.
        assertTrue(screen.texts().toString(), "已连接" in screen.texts())
        scale.put(86.4)
        // The live weight is shown with two decimals: 86.4 appears as 86.40 g.
        screen.settle { "86.40 g" in screen.texts() }
        screen.sample("1-面食档", "2-葱油饼")
        // The stored weight is whole grams in a Short, so 86.4 is stored as 86. It is filed under
        // gid 1102, the second goods of the first shop.
        assertEquals(listOf(1102L to 86.toShort()), screen.stored().map { it.gid to it.g })
    }

    @Test
    fun aSampleStoredBeforeTheAppRestartedIsShownAndNotStoredAgain() {
        // First run: take a sample, then close, so the next AppScreen starts over the same stored
        // data.
        AppScreen().openPage().run {
            scale.put(150.0)
            sample("2-家常菜", "1-宫保鸡丁")
            close()
        }
        // fresh = false keeps the database of the run above, as an app restart would.
        val screen = AppScreen(fresh = false)
        screen.start()
        // Its record in the list, its shop counted; taken again, it is already sampled. The meals to destroy
        // are read again once the meal's order is loaded (its shop's count shows then): waited for, as the
        // records are, which the page may show before that.
        screen.settle {
            val texts = screen.texts()
            "150g" in texts && texts.getOrNull(texts.indexOf("2-家常菜") + 1) == "1" && texts.count { it.endsWith(" 午餐") } == 1
        }
        scale.put(150.0)
        // Choosing the shop again shows its count of 1 beside the label and the goods name among
        // the records.
        screen.click("2-家常菜")
        val texts = screen.texts()
        assertTrue(texts.toString(), "宫保鸡丁" in texts && texts[texts.indexOf("2-家常菜") + 1] == "1")
        // Its order titles the records, and is not among the meals to destroy.
        assertEquals(texts.toString(), 1, texts.count { it.endsWith(" 午餐") })
        // Taking the same goods again only reports it as already sampled; the stored row count
        // stays at one.
        screen.click("1-宫保鸡丁")
        assertTrue(screen.texts().toString(), "已留样：宫保鸡丁" in screen.texts())
        assertEquals(1, screen.stored().size)
        // Other goods are taken, with their photo (the camera permission came after the page opened).
        screen.click("3-米饭")
        screen.settle { screen.texts().any { it.startsWith("留样完成") } }
        assertTrue(screen.texts().toString(), "留样完成，请贴好标签取下该样品，放上下一个样品继续留样" in screen.texts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app: the photo is really decoded
    fun aRecordsDialogShowsItsPhotoAndClosingItKeepsTheList() {
        val screen = AppScreen().openPage()
        scale.put(120.0)
        screen.sample("2-家常菜", "3-米饭")
        screen.click("米饭")
        assertTrue(screen.texts().toString(), "删除该样品" in screen.texts() && "暂无照片" !in screen.texts())
        // Closing the dialog must leave the record list in place, not its empty-list text.
        screen.click("关闭")
        assertTrue(screen.texts().toString(), "米饭" in screen.texts() && "暂无留样记录" !in screen.texts())
    }

    @Test
    fun theHeaderSwitchesToAnotherSavedAccountAndUnlinksTheCurrentOne() {
        val screen = AppScreen()
        // Both accounts are logged in once, in turn, so both are saved before the header's account
        // switch is used.
        screen.start()
        screen.click("同意")
        screen.login("lisi", "654321")
        screen.click("退出登录")
        screen.login("zhangsan", "123456")
        screen.settle { "1-面食档" in screen.texts() }
        screen.click("切换账号")
        screen.click("李四")
        // The switch loads the other account's canteen and shops; the first account's shop label
        // must be gone.
        screen.settle { "1-清真窗口" in screen.texts() }
        assertTrue(screen.texts().toString(), "第二食堂" in screen.texts() && "1-面食档" !in screen.texts())
        // 李四, the current account, unlinked: back to login, and only 张三 is left to choose.
        screen.click("切换账号")
        val names = screen.texts().filter { it == "张三" || it == "李四" }
        // The remove button is picked by the position of the wanted name among the listed names.
        // This relies on one remove button per listed account, in the same order.
        screen.click("移除", names.indexOf("李四"))
        screen.settle { "手机号" in screen.texts() }
        assertTrue(screen.texts().toString(), "手机号" in screen.texts())
        // After the unlink, only the remaining account still has its fk link stored.
        assertEquals(listOf("zhangsan"), runBlocking { AppDatabase.getDatabase(screen.app).getUserDao().getUsersWithFk() }.map { it.account })
    }
}
