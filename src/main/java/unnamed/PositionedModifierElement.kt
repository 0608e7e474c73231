/*
 * Modifier element that creates and updates a NodeValue holding a position, alignment and padding
 * provider. update copies the new providers into the existing node. If the node already has a
 * handle, update compares the padding, view and density from before and after to decide whether to
 * recreate it. update then always calls refresh. hashCode mixes the providers' hash codes with
 * fixed values.
 */
package unnamed

class PositionedModifierElement(
    val position: PositionProvider,
    val alignment: AlignmentProvider,
    val paddingValues: PaddingProvider
) : ModifierNodeElement() {
    override fun create(): ModifierNode = NodeValue(position, alignment, paddingValues)
    override fun update(node: ModifierNode) {
        val nodeValue = node as NodeValue
        val oldPadding = nodeValue.paddingValues
        val oldView = nodeValue.view
        val oldDensity = nodeValue.density
        nodeValue.position = position
        nodeValue.alignment = alignment
        val newPadding = paddingValues
        nodeValue.paddingValues = newPadding
        // View and density are read after the new providers are set so they can be compared with
        // the values captured before.
        val newView = ComposeUtils2.viewOf(nodeValue)
        val newDensity = NodeUtils.densityOf(nodeValue).density
        // A node without a handle is never recreated; only refresh runs.
        if (nodeValue.handle != null) {
            val key = PositionKeys.key
            if ((!java.lang.Float.isNaN(Float.NaN) || !java.lang.Float.isNaN(Float.NaN)) && !newPadding.isUpdatable()
                || !DpUtils.isSame(Float.NaN, Float.NaN) || !DpUtils.isSame(Float.NaN, Float.NaN)
                || newPadding != oldPadding || newView != oldView || newDensity != oldDensity
            ) {
                nodeValue.recreate()
            }
        }
        nodeValue.refresh()
    }

    override fun hashCode(): Int {
        val h = HashBits.mixBoolean(
            HashUtils.mixFloat(
                Float.NaN,
                HashUtils.mixFloat(
                    Float.NaN,
                    HashUtils.mixLong(
                        HashBits.mixBoolean(HashUtils.mixFloat(Float.NaN, position.hashCode() * 961, 31), 31, true),
                        31,
                        9205357640488583168L
                    ),
                    31
                ),
                31
            ),
            31,
            true
        )
        val i = (alignment.hashCode() + h) * 31
        return paddingValues.hashCode() + i
    }

    /**
     * Equality is by identity only.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
