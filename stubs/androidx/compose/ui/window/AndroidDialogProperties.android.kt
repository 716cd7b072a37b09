// Stands in for the Android-only decorFitsSystemWindows parameter of Compose's DialogProperties.
package androidx.compose.ui.window

/** Android's DialogProperties form; a desktop scene has no system windows, so decorFitsSystemWindows has nothing to do. */
fun DialogProperties(
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    usePlatformDefaultWidth: Boolean = true,
    decorFitsSystemWindows: Boolean,
): DialogProperties = DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth)
