/*
 * Main screen activity that shows MainPage and connects launch data, ads, network monitoring and
 * exception dialogs through EventBus and GlobalState flows. onPreContent registers with EventBus
 * and watches the login count, so the launch intent's data reaches deepLinkFlow when that count is
 * 1. onNewIntent forwards data from intents that arrive later. onPostContent loads ads when
 * ProgressStore allows them and sets up network and detection reporting. onDestroy unregisters the
 * network callback that onPostContent registered.
 */
package com.velvetix.paintingpuzzle

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.EventBus
import androidx.core.AppStateStore
import androidx.core.NetworkMonitor
import androidx.core.ProgressStore
import androidx.lifecycle.lifecycleScope
import com.velvetix.ads.helper.AdSdkHelper
import com.velvetix.paintingpuzzle.base.activity.BaseActivity
import com.velvetix.paintingpuzzle.global.GlobalState
import com.velvetix.paintingpuzzle.global.UiEvent
import com.velvetix.paintingpuzzle.ui.main.MainPage
import com.velvetix.paintingpuzzle.utils.DetectExceptionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    override fun onPreContent() {
        EventBus.register(this)
        lifecycleScope.launch(Dispatchers.Main) {
            GlobalState.instance.loginCountFlow.collect {
                // Only login count 1 forwards the launch intent's data; other values are ignored.
                if (it == 1) {
                    val uri = intent?.data
                    if (uri != null) {
                        GlobalState.instance.deepLinkFlow.emit(uri)
                    }
                }
            }
        }
    }

    @Composable
    override fun renderContent() {
        MainPage()
        // Keyed on the noAds value, so the effect runs again whenever that value changes, and ads
        // stop once it is true.
        LaunchedEffect(AppStateStore.noAds.value) {
            if (AppStateStore.noAds.value) AdSdkHelper.stopAds()
        }
    }

    override fun onPostContent() {
        if (ProgressStore.shouldShowAds()) {
            loadAds()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; each network listener callback posts the exception dialog
            // event with the fixed code 3.
            NetworkMonitor.registerCallback()
            NetworkMonitor.setListener {
                EventBus.post(UiEvent.ShowDetectExceptionDialog(3))
            }
            // A null detection code skips the post; otherwise the code is parsed with toInt and
            // sent as the dialog event's code.
            DetectExceptionUtils.getDetectionCode(this@MainActivity)?.let {
                EventBus.post(UiEvent.ShowDetectExceptionDialog(it.toInt()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销监听
        NetworkMonitor.unregisterCallback()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents delivered to a running activity forward their data here, when they carry any.
        intent?.data?.let { GlobalState.instance.deepLinkFlow.tryEmit(it) }
    }

    private fun loadAds() {
        AdSdkHelper.init(this, this.lifecycle, false)
        // 使用 lifecycleScope 确保页面销毁时自动取消广告的后续事件
        lifecycleScope.launch {
            delay(1000)
            EventBus.post(UiEvent.AuthDevice.INSTANCE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
