package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login, the account picker and logout, driven on screen against the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
class LoginAndAccountsTest : WithStandInServer() {
    private lateinit var screen: AppScreen
    private lateinit var app: Application

    @Before
    fun freshApp() {
        screen = AppScreen()
        app = screen.app
    }

    /**
     * Takes the current value of the uid flow; null means no one is logged in.
     */
    private fun storedUid() = runBlocking { CoroutineScopeHolder(app).uid.first() }

    private fun saveUser(id: Long, name: String, account: String) = runBlocking {
        // Inserts a user with fk 101 directly, so the picker has saved accounts without going
        // through login.
        AppDatabase.getDatabase(app).getUserDao().insert(UserEntity(id, 1, 1, name, 0, 0, account, null, 101))
    }

    @Test
    fun loginShowsServerMessageThenLogsInSavesUserAndLogsOut() {
        screen.start()
        screen.click("同意")
        screen.login("zhangsan", "wrong")
        assertTrue(screen.texts().toString(), "账号或密码错误" in screen.texts())
        // A rejected login shows the server's message and stores no uid.
        assertNull(storedUid())

        screen.login("zhangsan", "123456")
        // The password label gone means the login form was left.
        assertFalse(screen.texts().toString(), "密码" in screen.texts())
        val saved = runBlocking { AppDatabase.getDatabase(app).getUserDao().getUsersWithFk() }
        assertEquals(listOf("zhangsan"), saved.map { it.account })
        assertEquals(saved[0].id, storedUid())

        screen.click("退出登录")
        // Logout clears the uid asynchronously, so the test waits for it before checking that the
        // login fields are back.
        screen.settle { storedUid() == null }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("手机号", "密码")))
        assertNull(storedUid())
    }

    @Test
    fun aDeviceIdStoredBeforeIsSentWithTheLogin() = runBlocking {
        DataStoreHolder.get(app).edit { it[CoroutineScopeHolder.fourthPreferenceKey] = 4242L }
        val model = LoginViewModel(app, null)
        LoginFlowCoroutine().login(model, "zhangsan", "123456")
        // The stand-in answers the device id it was sent, or a new one.
        assertEquals(4242L, model.loginResult.value?.device)
    }

    @Test
    fun pickerShowsSavedUsersAndChoosingOneLoadsIt() {
        saveUser(11, "张三", "zhangsan")
        saveUser(12, "李四", "lisi")
        val activity = screen.start()
        // With saved users, the app opens on the picker rather than the login form.
        screen.settle { "选择账号" in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("选择账号", "张三", "李四")))

        screen.click("李四")
        screen.settle { storedUid() == 12L && "第一食堂" in screen.texts() }
        assertFalse("选择账号" in screen.texts())
        assertEquals(12L, storedUid())
        assertTrue(screen.texts().toString(), "第一食堂" in screen.texts())
        // Finds the activity's SampleConfigViewModel among its ViewModelStore entries. single()
        // fails if there is none or more than one, and its bean must belong to the chosen uid.
        assertEquals(12L, activity.viewModelStore.keys().map { activity.viewModelStore[it] }
            .filterIsInstance<SampleConfigViewModel>().single().mainBean.value?.uid)
    }
}

/** A new database and preferences file, as on a fresh install. */
fun freshAccounts(): Application {
    // The cached store is a private field, so reflection sets it to null to drop the preferences
    // of earlier tests.
    DataStoreHolder::class.java.getDeclaredField("store").apply { isAccessible = true }.set(DataStoreHolder, null)
    return forgetDatabase() as Application
}
