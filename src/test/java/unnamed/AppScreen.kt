/*
 * Drives the real MainActivity under Robolectric through Compose semantics. The callback set in
 * init records every Compose root that is created, and allNodes walks the attached roots to read
 * texts and find click or set-text actions. settle does all the waiting: it idles the main looper
 * in 20 ms steps with real sleeps, so background work can finish. Started controllers go into a
 * list shared by every instance, so close and closeAll destroy each activity once. start has to
 * run before click, login or close, which need its controller and the roots it creates.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.vellerix.sample.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.ShopServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app as its launcher activity starts it (MainActivity), driven on screen: its texts (dialogs
 * too), taps, the login form. [fresh] starts from a new install (database and preferences).
 */
class AppScreen(fresh: Boolean = true) {
    private val roots = mutableListOf<ViewRootForTest>()
    /**
     * With fresh false, the existing database and preferences are kept, so a test can close the
     * app and start it again on the same data.
     */
    val app: Application = if (fresh) freshAccounts() else org.robolectric.RuntimeEnvironment.getApplication()
    lateinit var activity: MainActivity

    init {
        // Granting the camera permission up front makes permission checks for it pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The callback is global, so the newest AppScreen takes it over and an earlier instance's
        // roots list stops growing.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** Starts the app and waits for the start-up effect to show the login screen, the picker or the page. */
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it; started += it }.setup().get()
        .also { activity = it; settle { texts().any { t -> t == "手机号" || t == "选择账号" || t == "退出登录" } } }

    /** Closes the app (its activity destroyed), as before it is started again. */
    fun close() {
        // remove returns false when closeAll has already destroyed this controller, so the
        // activity is not torn down twice.
        if (started.remove(controller)) controller.pause().stop().destroy()
        settle()
    }

    /** Lets the app run: a short while, or until [until] holds (at most 10 s). */
    fun settle(until: (() -> Boolean)? = null) = repeat(if (until == null) 30 else 500) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        if (until != null && until()) return
        Thread.sleep(20)
    }

    /**
     * Depth-first, with each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The nodes of the windows shown, laid out first (a lazy list's rows exist from then on). */
    fun allNodes() = roots.filter { (it as View).isAttachedToWindow }
        .flatMap { it.measureAndLayoutForTest(); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    fun texts() = allNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * A text node is often not clickable itself, so each match climbs to its nearest ancestor with
     * OnClick; nth counts those ancestors in tree order, and null means fewer than nth+1 were
     * found.
     */
    private fun clickable(text: String, nth: Int = 0) = allNodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.getOrNull(nth)

    /** Taps the [nth] (from 0) clickable holding [text]. */
    fun click(text: String, nth: Int = 0) {
        // Waits up to about 10 s for the target, then fails with the current texts so the mismatch
        // can be seen.
        settle { clickable(text, nth) != null }
        val node = clickable(text, nth) ?: error("no clickable \"$text\" on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    fun login(account: String, password: String) {
        // The first two text fields in tree order are taken as the account and the password.
        val fields = allNodes().filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString(account))
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString(password))
        settle()
        click("登录")
        // Stops after at most 50 settles: early once no text field remains (the form has gone) or
        // a text containing 错误 shows, and without any error otherwise.
        repeat(50) { if (!(allNodes().any { SemanticsActions.SetText in it.config }) || texts().any { it.contains("错误") }) return; settle() }
    }

    /** A first start: the privacy terms agreed, zhangsan logged in, the sample page open with its canteen's shops. */
    fun openPage(): AppScreen {
        start()
        click("同意")
        login("zhangsan", "123456")
        // Shop rows read as position and name, so 1-面食档 means the canteen's first shop has loaded.
        settle { "1-面食档" in texts() }
        return this
    }

    companion object {
        private val started = mutableListOf<ActivityController<MainActivity>>()

        /** Closes the pages a test left open: one left running left the class's next test without its effects. */
        fun closeAll() {
            if (started.isEmpty()) return
            // Each left-over activity is paused, stopped and destroyed, then the looper is idled
            // about 30 rounds so their teardown runs before the next test.
            started.onEach { it.pause().stop().destroy() }.clear()
            repeat(30) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        }

        /** The stand-in server with canteen 101's lunch (午餐) first among its meals and lasting the whole day, so a test at any hour is in it. */
        fun lunchAllDayServer(): ShopServer = ShopServer.start(dataFile = File.createTempFile("shop-data", ".json").apply {
            deleteOnExit()
            val lunch = "{\"meal\": 2, \"t1\": 1030, \"t2\": 1330}"
            // The lunch entry is taken out of the meals list and put first with its times widened
            // from 1030–1330 to 0–2359. The text replacements depend on the file's exact spacing;
            // if nothing matches, the data stays as it was.
            writeText(File("stubs/shop-data.json").readText().replace("$lunch, ", "").replaceFirst("\"meals\": [", "\"meals\": [${lunch.replace("1030", "0").replace("1330", "2359")}, "))
        })
    }
}
