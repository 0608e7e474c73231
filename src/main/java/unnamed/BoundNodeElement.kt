/*
 * Creates and updates sd3 nodes holding owner and handler. d sets both on a fresh node, and f
 * copies them onto an existing one. Equality compares owner by identity and key by equals, and
 * never looks at handler.
 */
package unnamed

internal class BoundNodeElement(
    val owner: m70,
    val handler: el0,
    val key: Any
) : am1<NodeValue>() {


    override fun d(): NodeValue {
        val m = sd3();
        m.A = owner;
        m.B = handler;
        return m;
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || obj.javaClass != BoundNodeElement::class.java) return false
        val m = obj as BoundNodeElement
        return owner === m.owner && key == m.key
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = sl1.c(result * 31, 31, false) + key.hashCode()
        return result
    }

    override fun f(modifierNode: NodeValue) {
        val t = modifierNode as sd3
        t.A = owner
        t.B = handler

    }
}
