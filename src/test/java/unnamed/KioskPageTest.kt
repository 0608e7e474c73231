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
        SampleScaleHolder.scale = null
        SampleCameraHolder.camera = null
    }

    private fun AppScreen.stored() = runBlocking { AppDatabase.getDatabase(app).getOrderGoodsDao().getAll() }

    private fun AppScreen.sample(shop: String, goods: String) {
        click(shop)
        click(goods)
        settle { texts().any { it.startsWith("留样完成") } }
    }

    @Test
    fun theScaleConnectsAsThePageOpensAndItsWeightTakesTheSample() {
        val screen = AppScreen().openPage()
        assertTrue(screen.texts().toString(), "已连接" in screen.texts())
        scale.put(86.4)
        screen.settle { "86.40 g" in screen.texts() }
        screen.sample("1-面食档", "2-葱油饼")
        assertEquals(listOf(1102L to 86.toShort()), screen.stored().map { it.gid to it.g })
    }
}
