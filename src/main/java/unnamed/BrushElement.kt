/*
 * Creates a SourceNode holding the painter handle, and on update passes the current handle to that
 * node.
 */
package unnamed

/**
 * 把 [painter] 交给节点的 Element。
 */
 data class BrushElement(
    val painter: SourceHandle?
) : ModifierElement<SourceNode>() {
  override fun create(): SourceNode {
    return SourceNode(painter, 1, null)
  }

  override fun update(node: SourceNode) {
    node.updateSource(painter)
  }

  override fun hashCode(): Int {
    return painter?.hashCode() ?: 0
  }
}
