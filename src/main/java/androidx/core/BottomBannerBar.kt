package androidx.core

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BottomBannerBar(
  modifier: Modifier,
  passedTransition: Transition<Boolean>,
  context: Context = LocalContext.current,
) {
  val viewState = remember { mutableStateOf<View?>(null) }

  // Runs once per composition entry; a view is attached only if no-ads was off at that moment.
  LaunchedEffect(Unit) {
    val store = AppStateStore.instance
    if (!store.noAds.value) {
      ViewBinder.attach(context) { view ->
        viewState.value = null
        // Clearing to null first makes the slot change even when the same view instance is
        // delivered again, so the AndroidView below is dropped and rebuilt around it.
        viewState.value = view
      }
    }
  }

  val noAds = AppStateStore.instance.noAds.value
  // Keyed on the no-ads flag, so this reruns each time it flips; turning no-ads on removes the
  // banner view, while turning it off again does not reattach one here.
  LaunchedEffect(noAds) {
    val store = AppStateStore.instance
    if (store.noAds.value) {
      viewState.value = null
    }
  }

  // Shown while the transition's state is false
  passedTransition.AnimatedVisibility(
    visible = InvertBoolean,
    modifier = modifier,
    enter = fadeIn(),
    exit = fadeOut()
  ) {
    Box(
      modifier = Modifier.height(60.dp),
      contentAlignment = Alignment.BottomCenter
    ) {
      // Nothing is drawn inside the 60dp box until a view arrives.
      viewState.value?.let { view ->
        AndroidView(factory = { view })
      }
    }
  }
}
