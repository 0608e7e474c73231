/*
 * Lets tests read and tap every Compose window an activity opens. `show` records each compose root
 * through `ViewRootForTest`'s creation callback before the activity is built, so dialogs opened
 * later are recorded too. `texts` and `click` use only roots still attached to a window, so closed
 * dialogs drop out. `click` waits for its text first, since the screens load data off the main
 * thread.
 */
package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Shows composables in a fresh activity and reads and taps the texts of its windows (dialogs too). */
class ScreenProbe {
    private val roots = mutableListOf<ViewRootForTest>()

    fun show(content: @Composable () -> Unit) {
        roots.clear()
        // The callback is global and the list was just cleared, so only roots created from this
        // `show` on are collected.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        settle()
    }

    fun settle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

    /** Settles until [done] holds (the screen's database reads run off the main thread), 10 s at most. */
    fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) settle()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun allNodes() = roots.filter { (it as View).isAttachedToWindow }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    fun texts() = allNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable node holding [text], or the one on its line (a radio button's label). */
    fun click(text: String) {
        // If the text never appears, the wait ends after 10 s and the search below fails, listing
        // the texts then shown.
        settleUntil { text in texts() }
        val tree = roots.filter { (it as View).isAttachedToWindow }.map { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Roots are tried in creation order. Within a root, the first node with the exact text
        // wins by climbing its parents for a click action. Failing that, the first clickable node
        // whose top-to-bottom range holds the text's vertical centre is used.
        tree.firstNotNullOfOrNull { nodes ->
            nodes.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.firstNotNullOfOrNull { n ->
                generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                    ?: nodes.firstOrNull { SemanticsActions.OnClick in it.config && n.boundsInWindow.center.y in it.boundsInWindow.top..it.boundsInWindow.bottom }
            }
        }?.let { it.config[SemanticsActions.OnClick].action!!() } ?: error("no \"$text\" to click: ${texts()}")
        settle()
    }
}
