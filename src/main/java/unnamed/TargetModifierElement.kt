/*
 * Modifier element for a ScaleTarget. create builds a ScaleNode, gives it the target and attaches
 * a ScaleCallback whose handler is a ScaleHandler bound to that node. update only swaps the target
 * on an existing node. Two elements are equal only when they hold the same target instance, which
 * keeps equality consistent with the target-based hashCode.
 */
package unnamed

internal class TargetModifierElement(val target: ScaleTarget) : ModifierNodeElement() {
    override fun create(): ModifierNode {
        val node = ScaleNode()
        node.target = this.target
        val handler = ScaleHandler(2, node)
        val callback = ScaleCallback()
        callback.handler = handler
        node.attach(callback)
        return node
    }

    override fun update(node: ModifierNode) {
        val scaleNode = node as ScaleNode
        scaleNode.target = this.target
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetModifierElement) return false
        return this.target === other.target
    }

    override fun hashCode(): Int = target.hashCode()
}
