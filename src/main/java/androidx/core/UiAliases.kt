package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

// The shared composables under the obfuscated names the screens call them by.

internal val ButtonWidth = 150.dp

// The same, imported as the bare androidx.core.b / d / e.

@Composable
fun b(painter: Painter, modifier: Modifier = Modifier) = AppImage(painter, modifier = modifier)

@Composable
fun b(modifier: Modifier = Modifier, resId: Int) = BaseTitle(modifier, resId)

@Composable
fun b(modifier: Modifier = Modifier, isShowLoading: () -> Boolean = AlwaysTrue) =
    loadingAnimWithCondition(modifier, visible = isShowLoading)

fun Modifier.b(onClick: () -> Unit) = bounceClick(onClick = onClick)

fun NavController.b(route: String) = navigate(this, route)

@Composable
fun d(modifier: Modifier = Modifier, onDismiss: () -> Unit) = CommonTopBar(modifier, onDismiss = onDismiss)

@Composable
fun e(modifier: Modifier) = PrivacyPolicy(modifier)

fun navigate(controller: NavController, route: String) = controller.navigate(route)
