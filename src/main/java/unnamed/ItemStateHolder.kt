/*
 * Node element whose equality is identity, so two holders of the same state never compare equal.
 */
package unnamed

// 以 state 创建 ItemStateNode 的元素；只与自身相等
class ItemStateHolder(val state: ItemState) : NodeElement<ItemStateNode>() {
    override fun create(): ItemStateNode = ItemStateNode(state)

    override fun equals(other: Any?): Boolean = other === this

    override fun update(node: ItemStateNode) {
        // 节点无需更新
    }

    /**
     * Hash comes from state while equals uses identity; equal holders still share a hash.
     */
    override fun hashCode(): Int = state.hashCode()
}
