/*
 * Renders `SampleHelpers.SampleScreen` with no meals and checks that the canteen name and an empty
 * to-destroy list show. It also checks that the printer settings appear only after their control
 * is tapped, and that `清空配置` calls the screen's third callback.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.currentComposer
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.forgetDatabase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sample page (SampleScreen through SampleScreenLambda and SampleContent): the meals to destroy beside it, the printer settings from its control. */
@RunWith(RobolectricTestRunner::class)
class SamplePageTest {
    @Test
    fun thePageShowsTheMealsToDestroyOpensThePrinterSettingsAndClearsTheConfig() {
        val context = forgetDatabase()
        // The empty meal list is why `暂无待销毁` is expected below.
        val bean = MainBean(50014661, 3001, 7001, 3, 1, 101, "第一食堂", 125, listOf(1), mutableListOf(), emptyList(), null, null)
        val vm = SampleConfigViewModel().apply { mainBean.value = bean }
        val owner = OrderSyncOwner(context as Application)
        var cleared = false
        val screen = ScreenProbe()
        screen.show {
            // Only the third lambda after `owner` records anything and the others do nothing, so
            // the `cleared` flag tells which callback the `清空配置` button calls.
            SampleHelpers.SampleScreen(true, true, null, "0.00", "g", "未连接", 101, "张三", vm, owner, { _, _ -> }, {}, { cleared = true }, {}, {}, {}, {}, currentComposer, 0)
        }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("第一食堂", "待销毁餐次", "暂无待销毁")))
        assertFalse("打印机类型" in screen.texts())
        screen.click("打印机设置")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("打印机类型", "切刀设置", "保 存")))
        screen.click("清空配置")
        assertTrue(cleared)
    }
}
