/*
 * Shows a web page full screen over a background image, with a top bar whose close image calls
 * onDismiss and whose refresh image bumps a counter. WebViewPage keeps three pieces of state: the
 * latest load progress, whether loading has passed 99, and the reload count. The private WebView
 * composable writes progress through its onProgress callback and reads the reload count to decide
 * when to reload. The page turns that progress into a thin bar, a fade-in of the web area and a
 * centred loading animation.
 */
package androidx.core

import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velvetix.paintingpuzzle.R

@Composable
fun WebViewPage(
    webViewUrl: String,
    onDismiss: () -> Unit
) {

    // 控制WebView显示动画的状态
    val isLoaded = remember { mutableStateOf(false) }

    // 通过 animateFloatAsState 实现渐变动画
    val alpha by animateFloatAsState(
        targetValue = if (isLoaded.value) 1f else 0f,
        label = "webViewAlpha"
    )

    // Holds the last value from onProgress, 0 to 100; both the bar's fraction and showProgress
    // read it.
    var progress: MutableState<Int> = remember { mutableStateOf(0) }
    // derivedStateOf notifies readers only when the in-range answer flips: 50 gives true, while 0,
    // 1, 99 or 100 give false, so the bar hides at both ends of a load.
    val showProgress by remember {
        derivedStateOf { progress.value in 2..98 }
    }
    // Only ever incremented; WebView compares it with the last value it acted on, so each tap
    // causes one reload.
    var reloadCount: MutableState<Int> = remember { mutableStateOf(0) }

    ConstraintLayout(
        modifier = Modifier
            .bounceClick(pressScale = 1f, onClick = {}),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_main_bg),
            contentDescription = null, // 或者提供合适的文本描述
            modifier = Modifier
                .fillMaxSize() // 填充父级容器
        )
        val (topTitle, threeDImage) = createRefs()

        Box(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.displayCutout)
                .constrainAs(topTitle) {
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_web_top_bg),
                contentDescription = null, // 或者提供合适的文本描述
                modifier = Modifier
                    .fillMaxWidth(),
            )
            Image(
                painter = painterResource(id = R.drawable.ic_close_web_top),
                contentDescription = null, // 或者提供合适的文本描述
                modifier = Modifier
                    .padding(start = 13.dp)
                    .align(Alignment.CenterStart)
                    .width(32.dp)
                    .bounceClick(onClick = {
                        onDismiss()
                    })
            )
            Image(
                painter = painterResource(id = R.drawable.ic_web_refresh),
                contentDescription = null, // 或者提供合适的文本描述
                modifier = Modifier
                    .padding(end = 20.dp)
                    .width(31.dp)
                    .align(Alignment.CenterEnd)
                    .bounceClick(onClick = {
                        reloadCount.value += 1
                    })
            )
        }

        // Spans from the bottom of the top bar to the bottom of the screen, with fillToConstraints
        // letting the constraints set both width and height.
        Box(
            modifier = Modifier
                .constrainAs(threeDImage) {
                    top.linkTo(topTitle.bottom)
                    bottom.linkTo(parent.bottom)
                    linkTo(parent.start, parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .graphicsLayer {
                    // Fades the web area instead of removing it, so the WebView is already
                    // composed and loading while invisible.
                    this.alpha = alpha
                },
            contentAlignment = Alignment.TopStart
        ) {
            WebView(
                modifier = Modifier
                    .fillMaxWidth(),
                url = webViewUrl,
                onProgress = {
                    progress.value = it
                    if (it > 99) {
                        // 当进度大于 99 时，启动渐变动画显示 WebView
                        isLoaded.value = true
                    }
                },
                refreshKey = reloadCount
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(createRef()) {
                    // Pinned to the top of the web area so the 3dp bar overlays its upper edge.
                    top.linkTo(threeDImage.top)
                },
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = showProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp),
                enter = fadeIn(),   // 进入动画：淡入效果
                exit = fadeOut()
            ) {
                // Scales 0..100 to the 0..1 fraction the indicator expects, e.g. 40 gives 0.4.
                LinearProgressIndicator(
                    progress = progress.value / 100f,
                    modifier = Modifier
                        .fillMaxWidth() // 填充父容器宽度
                        .height(3.dp),  // 设置进度条高度
                    color = Color(0xFF9F673A),   // 进度条颜色
                    backgroundColor = Color.White // 进度条背景色
                )
            }
        }


        loadingAnimWithCondition(
            modifier = Modifier.constrainAs(createRef()) {
                centerTo(parent)
            },
            visible = { !isLoaded.value }
        )
    }
}

/**
 * The page at [url] in an android.webkit.WebView: reports the load progress (0 to 100) to [onProgress], reloads
 * when [refreshKey] changes, and hands links in the game's own scheme back to the app as intents.
 */
@Composable
private fun WebView(modifier: Modifier, url: String, onProgress: (Int) -> Unit, refreshKey: MutableState<Int>) {
    // Reading the value here makes this composable recompose on each refresh tap, which re-runs
    // update below.
    val key = refreshKey.value
    // Plain array remembered across recompositions that stores the key already acted on; starting
    // it at the current key keeps the first update from reloading the page loadUrl just opened,
    // and writing to it triggers no recomposition.
    val shown = remember { intArrayOf(key) }
    AndroidView(
        factory = { context ->
            android.webkit.WebView(context).apply {
                settings.javaScriptEnabled = true
                webChromeClient = object : WebChromeClient() {
                    // Forwards every progress change, so the page's progress state follows the
                    // load.
                    override fun onProgressChanged(view: android.webkit.WebView, newProgress: Int) = onProgress(newProgress)
                }
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: WebResourceRequest): Boolean {
                        // Returning false lets the WebView load any other scheme itself.
                        if (request.url.scheme != "paintingpuzzle") return false
                        // Hands the link to an activity in this app's own package; returning true
                        // stops the WebView from navigating to it.
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url).setPackage(view.context.packageName))
                        return true
                    }
                }
                // The factory runs once per AndroidView, so the url is loaded only when the view
                // is first created.
                loadUrl(url)
            }
        },
        modifier = modifier,
        update = { if (shown[0] != key) { shown[0] = key; it.reload() } }
    )
}
