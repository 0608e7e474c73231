/*
 * Builds and updates a LegacyAdaptingPlatformTextInputModifierNode that links a text-input service
 * adapter with legacy text-field state and a selection manager. create passes all three straight
 * to the node, and update swaps them in place, relinking the adapter when the node is attached.
 * equals compares the adapter by equality but the state and the selection manager by identity,
 * while hashCode combines all three.
 */
package unnamed

internal class LegacyAdaptingPlatformTextInputModifierElement(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager
) : ModifierElement<LegacyAdaptingPlatformTextInputModifierNode>() {
    override fun create(): LegacyAdaptingPlatformTextInputModifierNode {
        return LegacyAdaptingPlatformTextInputModifierNode(
            serviceAdapter,
            legacyTextFieldState,
            textFieldSelectionManager
        )
    }

    override fun update(node: LegacyAdaptingPlatformTextInputModifierNode) {
        // On an attached node the old adapter is disposed and detached first, so it no longer
        // points at this node when the new adapter takes over.
        if (node.isAttached) {
            node.serviceAdapter.dispose()
            node.serviceAdapter.detach(node)
        }
        node.serviceAdapter = serviceAdapter
        if (node.isAttached) {
            // The new adapter must not already be linked to a node, and if it is, checkFailed is
            // called before the link is made.
            if (serviceAdapter.node != null) {
                checkFailed("Expected textInputModifierNode to be null")
            }
            serviceAdapter.node = node
        }
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LegacyAdaptingPlatformTextInputModifierElement) {
            return serviceAdapter == other.serviceAdapter &&
                    legacyTextFieldState === other.legacyTextFieldState &&
                    textFieldSelectionManager === other.textFieldSelectionManager
        }
        return false
    }

    override fun hashCode(): Int {
        var hash = serviceAdapter.hashCode()
        hash = 31 * hash + legacyTextFieldState.hashCode()
        hash = 31 * hash + textFieldSelectionManager.hashCode()
        return hash
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, textFieldSelectionManager=" +
                "$textFieldSelectionManager)"
    }
}
