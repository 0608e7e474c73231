package unnamed

import android.Manifest
import android.app.Application
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.vellerix.sample.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Login, the account picker and logout, driven on screen against the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
class LoginAndAccountsTest : WithStandInServer() {
    private val roots = mutableListOf<ViewRootForTest>()
    private lateinit var app: Application

    @Before
    fun freshApp() {
        app = freshAccounts()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    /** Starts the app and waits for the start-up effect to show the login screen or the picker. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { settle { texts().any { it == "手机号" || it == "选择账号" } } }

    /** Lets the app run: a short while, or until [until] holds (at most 10 s). */
    private fun settle(until: (() -> Boolean)? = null) = repeat(if (until == null) 30 else 500) {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (until != null && until()) return
        Thread.sleep(20)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun allNodes() = roots.filter { (it as android.view.View).isAttachedToWindow }
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts() = allNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickable(text: String) = allNodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }

    private fun click(text: String) {
        settle { clickable(text) != null }
        val node = clickable(text) ?: error("no clickable \"$text\" on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    private fun login(account: String, password: String) {
        val fields = allNodes().filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString(account))
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString(password))
        settle()
        click("登录")
        repeat(50) { if (!(allNodes().any { SemanticsActions.SetText in it.config }) || texts().any { it.contains("错误") }) return; settle() }
    }

    private fun storedUid() = runBlocking { CoroutineScopeHolder(app).uid.first() }

    private fun saveUser(id: Long, name: String, account: String) = runBlocking {
        AppDatabase.getDatabase(app).getUserDao().insert(UserEntity(id, 1, 1, name, 0, 0, account, null, 101))
    }

    @Test
    fun loginShowsServerMessageThenLogsInSavesUserAndLogsOut() {
        start()
        click("同意")
        login("zhangsan", "wrong")
        assertTrue(texts().toString(), "账号或密码错误" in texts())
        assertNull(storedUid())

        login("zhangsan", "123456")
        assertFalse(texts().toString(), "密码" in texts())
        val saved = runBlocking { AppDatabase.getDatabase(app).getUserDao().getUsersWithFk() }
        assertEquals(listOf("zhangsan"), saved.map { it.account })
        assertEquals(saved[0].id, storedUid())

        click("退出登录")
        settle { storedUid() == null }
        assertTrue(texts().toString(), texts().containsAll(listOf("手机号", "密码")))
        assertNull(storedUid())
    }

    @Test
    fun pickerShowsSavedUsersAndChoosingOneLoadsIt() {
        saveUser(11, "张三", "zhangsan")
        saveUser(12, "李四", "lisi")
        val activity = start()
        assertTrue(texts().toString(), texts().containsAll(listOf("选择账号", "张三", "李四")))

        click("李四")
        settle { storedUid() == 12L }
        assertFalse("选择账号" in texts())
        assertEquals(12L, storedUid())
        assertTrue(texts().toString(), "第一食堂" in texts())
        assertEquals(12L, activity.viewModelStore.keys().map { activity.viewModelStore[it] }
            .filterIsInstance<SampleConfigViewModel>().single().mainBean.value?.uid)
    }
}

/** A new database and preferences file, as on a fresh install. */
fun freshAccounts(): Application {
    DataStoreHolder::class.java.getDeclaredField("store").apply { isAccessible = true }.set(DataStoreHolder, null)
    return forgetDatabase() as Application
}
