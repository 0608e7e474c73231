@file:JvmName("MainActivityKt")

package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The app's Material 3 theme around the root screen. */
@Composable
fun AppTheme(darkTheme: Boolean, content: Function2<*, *, *>) =
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = composable(content))
