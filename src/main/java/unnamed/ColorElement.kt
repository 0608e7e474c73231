/*
 * Wraps a layer block in an element that creates a LayerBlockNode and, on update, pushes the block
 * to the wrapped coordinator.
 */
package unnamed

/**
 * 持有图层块的 Element，更新时为已附着的节点重新应用该图层块。
 */
internal class ColorElement(
    val color: LayerBlock
) : ModifierElement<LayerBlockNode>() {
  override fun create(): LayerBlockNode {
    return LayerBlockNode(color)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ColorElement) {
      return false
    }
    // Two elements are equal only when they hold the same block instance.
    return color === other.color
  }

  override fun update(node: LayerBlockNode) {
    node.block = color
      // 已附着时让坐标器重新应用图层块
      if (node.node.isAttached) {
          NodeUtils.requireCoordinator(node, 2).wrapped?.updateLayerBlock(color, true)
      }
  }

  override fun hashCode(): Int {
    return color.hashCode()
  }
}
