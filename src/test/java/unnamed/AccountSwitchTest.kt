/*
 * Robolectric tests of account changes on a database seeded with two users of different canteens,
 * 张三 of canteen 101 and 李四 of canteen 102. signedIn writes both rows, stores 张三 as the server user
 * and returns a view model already holding 张三's MainBean, so each test starts as if 张三 were logged
 * in. The first test runs UserRefreshCoroutine toward 李四 and polls the main looper until that
 * canteen's shops arrive. The second runs clearConfigCoroutine on 张三 and then checks the user
 * table, the stored id and the view model.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Switching the signed-in account to another canteen's (UserRefreshCoroutine) and unlinking the current one (clearConfigCoroutine). */
@RunWith(RobolectricTestRunner::class)
class AccountSwitchTest : WithStandInServer() {
    /**
     * The last argument is the user's canteen (fk); the two users differ here, so a switch has to
     * load another canteen.
     */
    private val zhangsan = UserEntity(50014661, 3001, 7001, "张三", 3, 1, "zhangsan", null, 101)
    private val lisi = UserEntity(50014662, 3002, 7002, "李四", 1, 2, "lisi", null, 102)

    private fun signedIn(app: Application): SampleConfigViewModel = runBlocking {
        AppDatabase.getDatabase(app).getUserDao().run { insert(zhangsan); insert(lisi) }
        CoroutineScopeHolder(app).saveServerUserId(zhangsan.id)
        // The bean matches 张三's row: uid, udid and wid are the entity's, and its id is canteen
        // 101.
        SampleConfigViewModel().apply { mainBean.value = MainBean(zhangsan.id, 3001, 7001, 3, 1, 101, "第一食堂", 125, listOf(1, 2), mutableListOf(), emptyList(), 1, 0) }
    }

    @Test
    fun switchingToAnotherCanteensUserStoresItResetsTheScreenAndLoadsItsCanteen() {
        val app = freshAccounts()
        val viewModel = signedIn(app)
        // A shop is already chosen, so the test can see the switch clear it back to null.
        val selectedShop: MutableState<Any?> = mutableStateOf("面食档")
        val loaded = mutableListOf<Any?>()
        fun <T> state(value: T) = mutableStateOf(value)
        runBlocking {
            // Only the shop selection, the view model and the callback are checked afterwards; the
            // other states are passed only because the call takes them.
            UserRefreshCoroutine(
                app, lisi, state(viewModel.mainBean.value), UserScopedStore(OrderSyncOwner(app)), viewModel, this,
                state(null), selectedShop, state(null), state(3), state(true), state(null), state(null), state(null), state(true),
                state(null), state(null), state(false), state(null), state(true), state(2), state(false), state(false),
                object : al0 { override fun invoke(p1: Any?): Any? = loaded.add(p1) },
            )
        }
        assertEquals(lisi.id, runBlocking { CoroutineScopeHolder(app).uid.first() })
        assertNull(selectedShop.value)
        assertEquals(listOf<Any?>(lisi), loaded)
        assertEquals(102L, viewModel.mainBean.value?.id)
        assertEquals(lisi.id, viewModel.mainBean.value?.uid)
        // The shops come from a network load that finishes later, so the looper is idled in 20 ms
        // steps for up to about 10 s; once shops are present, the remaining rounds do nothing.
        repeat(500) {
            if (viewModel.mainBean.value?.shops?.isNotEmpty() == true) return@repeat
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Passes only if some shop of the newly loaded canteen holds a goods named 手抓饭; on failure
        // the shops list is printed as the message.
        assertTrue(viewModel.mainBean.value?.shops.toString(), viewModel.mainBean.value!!.shops.any { it.goods.any { g -> g.name == "手抓饭" } })
    }

    @Test
    fun unlinkingTheCurrentUserForgetsItAndClearsTheConfiguration() {
        val app = freshAccounts()
        val viewModel = signedIn(app)
        // The wrapped flag starts false, so the final assertion shows that clearConfigCoroutine
        // set it.
        val cleared = bp1<Boolean>(mutableStateOf(false))
        runBlocking {
            // The activity is built but never set up; it only gives the call an activity.
            clearConfigCoroutine(
                org.robolectric.Robolectric.buildActivity(com.vellerix.sample.MainActivity::class.java).get(), zhangsan, viewModel,
                CoroutineScopeHolder(app), bp1(mutableStateOf("x")), bp1(mutableStateOf("y")), cleared,
            )
        }
        val users = AppDatabase.getDatabase(app).getUserDao()
        // Only the unlinked user's row is deleted, so 李四's row must remain.
        assertEquals(listOf("lisi"), runBlocking { users.getUsersWithFk() }.map { it.account })
        assertNull(runBlocking { CoroutineScopeHolder(app).uid.first() })
        assertNull(viewModel.mainBean.value)
        assertTrue(cleared.value)
    }
}
