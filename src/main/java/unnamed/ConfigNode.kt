/*
 * Modifier element wrapping one NodeItem. create builds an ItemNode carrying it, and update resets
 * and re-targets an existing node only when the item changed. equals and hashCode depend on item
 * alone.
 */
package unnamed

internal class ConfigNode(
    val item: NodeItem,
) : ModifierNodeElement<NodeValue>() {

    override fun create(): NodeValue {
        val itemNode = ItemNode()
        itemNode.item = item
        return itemNode
    }

    override fun update(node: NodeValue) {
        val itemNode = node as ItemNode
        val current = itemNode.item
        if (current != item) {
            itemNode.reset()
            itemNode.item = item
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigNode) return false

        if (other.item != item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode() * 31
    }

}
