/*
 * Describes a toggleable modifier node for Compose. create builds a NodeValue from these fields
 * once. When a new element is unequal to the previous one, update pushes the new values into that
 * same node. equals and hashCode therefore decide whether update runs, so they must cover every
 * field that create and update pass on.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.Role

/**
 * 实现 Toggleable 的 [ModifierNodeElement]，包括语义、点击处理、输入和各种指针输入处理。
 *
 * @param checked 切换的状态
 * @param interactionSource 用于发出交互事件的 [MutableInteractionSource]
 * @param indication 定义点击时发生的可视化效果。传递 null 以不显示指示
 * @param enabled 控制是否启用 toggle/click
 * @param role 此元素代表的角色
 * @param onClick 此元素的回调
 */
private class ToggleableElement(
    private val checked: Boolean,
    private val interactionSource: MutableInteractionSource?,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit
) : ModifierNodeElement<NodeValue>() {
    /**
     * The third argument is fixed to false here and in update. checked is assigned after
     * construction.
     */
    override fun create(): NodeValue = NodeValue(
        interactionSource, indication, false, enabled, null, role, onClick
    ).also {
        // update compares node.checked with the new value, so this first assignment is what the
        // first later comparison sees.
        it.checked = checked
    }

    /**
     * Receives the node create built earlier and mutates it in place rather than making a new one.
     */
    override fun update(node: NodeValue) {
        // Semantics are invalidated only when checked actually changes.
        if (node.checked != checked) {
            node.checked = checked
            node.invalidateSemantics()
        }
        // Clickable settings are refreshed on every update, whether or not checked changed.
        node.updateClickable(
            interactionSource = interactionSource,
            indication = indication,
            false,
            enabled = enabled,
            onClickLabel = null,
            role = role,
            onClick = onClick
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != ToggleableElement::class) {
            return false
        }

        // The class comparison above gives no smart cast, hence the explicit cast; it cannot fail
        // once that check passed.
        other as ToggleableElement

        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        if (enabled != other.enabled) return false
        if (role != other.role) return false
        // onClick is compared by identity, so a new lambda instance counts as a change and
        // triggers update.
        if (onClick !== other.onClick) return false

        return true
    }

    /**
     * Uses the same fields as equals plus the fixed false, so equal elements hash equally.
     */
    override fun hashCode(): Int {
        // Example: checked true with a null interactionSource gives 1231 * 31 + 0 = 38161, since
        // Boolean true hashes to 1231.
        var result = checked.hashCode() * 31 + (interactionSource?.hashCode() ?: 0)
        result = result * 31 + (indication?.hashCode() ?: 0)
        // 传给节点的固定 false 参数同样参与哈希
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        // role may be null. Kotlin's Any?.hashCode() gives 0 for null.
        result = 31 * result + role.hashCode()
        // Equal elements share the same onClick instance, so they always produce the same value
        // here.
        result = 31 * result + onClick.hashCode()
        return result
    }
}
