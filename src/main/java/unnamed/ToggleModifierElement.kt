/*
 * Carries a toggle state and an enabled flag, creates a ToggleModifierNode holding both and
 * overwrites both on every update without comparing them to the old values.
 */
package unnamed

class ToggleModifierElement(
    val toggleState: DbBlock,
    val enabled: Boolean
) : ModifierElement<ToggleModifierNode>() {

    override fun create(): ToggleModifierNode =
        ToggleModifierNode().also {
            it.enabled = enabled
            it.toggleState = toggleState
        }

    override fun update(node: ToggleModifierNode) {
        node.enabled = enabled
        node.toggleState = toggleState
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = result * 31 + toggleState.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleModifierElement) return false
        if (enabled != other.enabled) return false
        // toggleState is compared by identity while hashCode uses its hashCode, so distinct but
        // equal states make the elements unequal.
        if (toggleState !== other.toggleState) return false
        return true
    }
}
