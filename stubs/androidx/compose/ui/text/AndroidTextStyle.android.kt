// Stands in for Android's PlatformTextStyle(includeFontPadding): the desktop text layout adds no font padding.
package androidx.compose.ui.text

fun PlatformTextStyle(includeFontPadding: Boolean): PlatformTextStyle = PlatformTextStyle(null, null)
