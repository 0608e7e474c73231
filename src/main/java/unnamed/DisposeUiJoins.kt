/*
 * Static helpers with names Java can call. TextKt forwards only the text, on the given composer,
 * to material3 Text. The string helpers join a prefix, a value and a suffix.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as RealComposer

/** material3 Text as the Java bodies call it: [default] 262142 leaves every parameter but the text at its default. */
object TextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: RealComposer, changed: Int, changed1: Int, default: Int,
    ) = composeOn(composer) { androidx.compose.material3.Text(text) }
}

/** The string-building chains R8 outlined. */
object StringAppend {
    /**
     * A null value is appended as the four letters null.
     */
    @JvmStatic
    fun finish(builder: StringBuilder, value: String?, end: String): String = builder.append(value).append(end).toString()
}

object StringSeed {
    /**
     * For example, create("id=", 42, ";") gives a builder that holds id=42;.
     */
    @JvmStatic
    fun create(start: String, value: Long, end: String): StringBuilder = StringBuilder(start).append(value).append(end)
}
