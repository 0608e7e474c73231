/*
 * Node element that hands out the node already held by source and, like ItemStateHolder, is equal
 * only to itself.
 */
package unnamed

// 直接返回 source 自带节点的元素；只与自身相等
class ValueSourceHolder(val source: ValueSource) : NodeElement<ValueSourceNode>() {
    /**
     * No new node is built; every create call returns the same source.node.
     */
    override fun create(): ValueSourceNode = source.node

    override fun equals(other: Any?): Boolean = other === this

    override fun update(node: ValueSourceNode) {
        // 节点无需更新
    }

    override fun hashCode(): Int = source.node.hashCode()
}
