/*
 * Stateless singleton element: create returns a fresh EmptyNode, update does nothing, and equality
 * is by identity.
 */
package unnamed

/**
 * 空 Element。
 */
 object NoOpElement : ModifierElement<EmptyNode>() {
  override fun create(): EmptyNode {
    return EmptyNode()
  }

  override fun equals(other: Any?): Boolean {
    return other === this
  }

  override fun update(node: EmptyNode) {
  }

  override fun hashCode(): Int {
    return System.identityHashCode(this)
  }
}
