/*
 * Describes a Compose modifier element that carries a color, an optional brush, a fixed alignment
 * of 1 and a shape into a ColorPainterNode. create copies all four into a new node, and update
 * copies them again before always requesting a redraw. equals and hashCode compare the same four
 * values, which Compose uses to decide whether update runs.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement

internal class ColorPainterElement(
    color: Color = Color.Unspecified,
    colorFilter: ColorBrush? = null,
    transform: Shape,
) : ModifierNodeElement<ColorPainterNode>() {

    val color: Color = color
    /**
     * Stored as the wider Brush type; a null brush hashes to 0 in hashCode.
     */
    val colorFilter: Brush? = colorFilter
    val alignment: Float = 1.0f
    val transform: Shape = transform

    override fun create(): ColorPainterNode {
        val node = ColorPainterNode()
        node.color = color
        node.colorFilter = colorFilter
        node.alignment = alignment
        node.transform = transform
        // A new node starts with an unspecified last size; update never touches this field.
        node.lastSize = Size.Unspecified
        return node
    }

    override fun equals(other: Any?): Boolean {
        val otherElement = other as? ColorPainterElement ?: return false
        return color == otherElement.color &&
            colorFilter == otherElement.colorFilter &&
            alignment == otherElement.alignment &&
            transform == otherElement.transform
    }

    override fun update(node: ColorPainterNode) {
        node.color = color
        node.colorFilter = colorFilter
        node.alignment = alignment
        // Only the shape is compared first, so onShapeChanged runs just on a real shape change
        // while the other fields are overwritten unconditionally.
        if (node.transform != transform) {
            node.transform = transform
            onShapeChanged(node)
        }
        redraw(node)
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        return 31 * result + transform.hashCode()
    }
}
