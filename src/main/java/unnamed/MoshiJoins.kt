package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Moshi.adapter called with named arguments, which a Java method does not take. */
fun <T> Moshi.adapter(type: Type, annotations: Set<Annotation>, fieldName: String): JsonAdapter<T> =
    adapter(type, annotations, fieldName)
