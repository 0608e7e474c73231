/*
 * Builds a PainterNode whose behavior comes from a delegate that the NodeFactory makes from the
 * InteractionState. create attaches the first delegate; update makes a new one, detaches the
 * current one and attaches the replacement.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class PainterElement(
    val vector: InteractionState,
    val transform: NodeFactory,
) : ModifierNodeElement<PainterNode>() {

    override fun create(): PainterNode {
        val delegate = transform.create(vector)
        val node = PainterNode()
        node.delegateNode = delegate
        node.addDelegate(delegate)
        return node
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is PainterElement) return false


        if (vector != other.vector) return false

        if (transform != other.transform) return false


        return true

    }

    override fun update(node: PainterNode) {
        // The old delegate is swapped for a freshly created one
        val delegate = transform.create(vector)
        // Removal goes through the stored delegateNode, so that field must always hold the
        // attached delegate.
        node.removeDelegate(node.delegateNode)
        node.delegateNode = delegate
        node.addDelegate(delegate)
    }

    override fun hashCode(): Int {

        return transform.hashCode() +

            vector.hashCode() * 31

    }
}
