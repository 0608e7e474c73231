/*
 * Hands a one-argument function to a ListenerNode, both when Compose creates the node and when it
 * updates it.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ListenerElement(
    val listener: Function1<*, *>
) : ModifierNodeElement<ListenerNode>() {

    override fun create(): ListenerNode {
        val node = ListenerNode()
        node.listener = listener
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListenerElement) return false
        // Matches only the very same function instance, so a newly created lambda always counts as
        // a change.
        return this.listener === other.listener
    }

    override fun update(node: ListenerNode) {
        node.listener = listener
    }

    override fun hashCode(): Int {
        return this.listener.hashCode()
    }

}
