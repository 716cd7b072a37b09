// Stands in for Compose's Android LocalContext (the desktop jars have no Android Context).
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

/** The Context of the screen; the setContent stand-in provides the activity. */
val LocalContext = staticCompositionLocalOf<Context> { error("LocalContext not present") }
