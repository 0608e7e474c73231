/*
 * Creates tj nodes around callback. When an element is applied to an existing node, f stores the
 * new callback and, if the node's z flag is set, calls it immediately with the node's B value.
 */
package unnamed

/**
 * 创建 [tj] 节点的元素：更新时若节点已 attach，会用节点当前保存的值再调用一次 callback。
 */
internal class CallbackNodeElement(
    val callback: cb
) : am1<NodeValue>() {

    override fun d(): NodeValue = tj(callback)

    override fun f(node: NodeValue) {
        val target = node as tj
        target.A = callback
        if (target.z) {
            callback.invoke(target.B)
        }
    }

    // 按 callback 的引用判等
    override fun equals(other: Any?): Boolean =
        this === other || other is CallbackNodeElement && callback === other.callback

    override fun hashCode(): Int = callback.hashCode()
}
