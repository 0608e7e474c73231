/*
 * Holds a border's width, brush and shape, builds a BorderModifierNode from them and copies later
 * changes onto an existing node. equals and hashCode use the same three values, so elements built
 * from equal values compare equal.
 */
package unnamed

class BorderModifierElement(
    val width: Dp,
    val brush: BorderBrush,
    val shape: BorderShape
) : ModifierElement<BorderModifierNode>() {
    override fun create() =
        BorderModifierNode(width = width, brush = brush, shape = shape)

    override fun update(node: BorderModifierNode) {
        // Each changed property is written to the node and resets its draw cache, while unchanged
        // ones are left alone, so an element with identical values causes no redraw.
        val cacheNode = node.drawCacheNode
        if (node.width != width) {
            node.width = width
            cacheNode.invalidateDrawCache()
        }
        if (node.brush != brush) {
            node.brush = brush
            cacheNode.invalidateDrawCache()
        }
        if (node.shape != shape) {
            node.shape = shape
            cacheNode.invalidateDrawCache()
            // Only a shape change also calls invalidateNode, on top of the cache reset.
            invalidateNode(node)
        }
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierElement) return false

        if (width != other.width) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false

        return true
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }
}
