/*
 * Base for Compose activities that makes the window edge-to-edge and immersive, then lets
 * subclasses run two setup hooks before their renderContent is composed inside AppRoot. onCreate
 * fixes the order: super.onCreate, setupImmersiveMode, onPreContent, onPostContent, then
 * setContent. The navigation bar is hidden once, and an insets listener hides it again whenever
 * the status, navigation or caption bar is visible. Before any of this, attachBaseContext swaps in
 * the context from LocaleUtil.resolveContext, so resources resolve through it.
 */
package com.velvetix.paintingpuzzle.base.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.LocaleUtil
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.AppRoot

abstract class BaseActivity : Hilt_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls the superclass first, before the window is changed or any content is set.
        super.onCreate(savedInstanceState)
        // 設置沉浸式模式，隱藏導航欄
        setupImmersiveMode()
        // 允許應用自己的onCreate 做一些初始化自己需要的東西這一步App並還沒有創建視圖
        onPreContent()
        // 第二個初始化鉤子，同樣在 setContent 之前調用
        onPostContent()
        // Content is set only after both hooks return, so they run before any composition exists.
        setContent {
            // renderContent is always wrapped by AppRoot, so every screen gets the same outer
            // composable.
            AppRoot {
                renderContent()
            }
        }
    }

    /**
     * 在此方法中设置自己要做的事，会在setContent之前调用
     */
    open fun onPreContent() {}

    /**
     * 在此方法中设置自己要做的事，会在onPreContent之后、setContent之前调用
     */
    open fun onPostContent() {}

    /**
     * 可以在此方法中定义自己的布局
     */
    @Composable
    abstract fun renderContent()

    /**
     * The context built by LocaleUtil.resolveContext becomes the base for every resource lookup in this activity.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtil.resolveContext(newBase))
    }

    /**
     * 设置沉浸式模式，隐藏导航栏
     */
    fun setupImmersiveMode() {
        // 設置 WindowCompat 以允許繪圖延伸至導航欄區域
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 獲取 WindowInsetsControllerCompat 以管理系統欄
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        // 隱藏系統導航欄（底部的按鍵）
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

        // 設置沉浸式模式行為，允許從邊緣輕掃顯示系統欄
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 設置一個 OnApplyWindowInsetsListener，當系統欄狀態變化時重新隱藏導航欄
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            hideNavigationBarOnInsets(windowInsetsController, view, insets)
        }
        // 如果設備的Sdk版本大于等于28(P)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 更新当前窗口的布局参数
            window.attributes.apply {
                // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES短边允许绘制
                // 获取对刘海屏，水滴屏，挖孔屏等的适应
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    companion object {
        /**
         * 處理系統欄插入的回調
         */
        private fun hideNavigationBarOnInsets(
            windowInsetsController: WindowInsetsControllerCompat,
            view: View,
            insets: WindowInsets
        ): WindowInsets {
            // Converts to the compat type so that isVisible can be queried for each bar type.
            val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
            // 當狀態欄、導航欄或標題欄可見時，隱藏導航欄
            if (windowInsetsCompat.isVisible(WindowInsetsCompat.Type.statusBars()) ||
                windowInsetsCompat.isVisible(WindowInsetsCompat.Type.navigationBars()) ||
                windowInsetsCompat.isVisible(WindowInsetsCompat.Type.captionBar())
            ) {
                // Only the navigation bar is hidden here. For example, an edge swipe that shows
                // the status bar leads here and hides the navigation bar again, while the status
                // bar is left as it is.
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            }
            // The insets are returned unchanged, so the listener only adds the hiding side effect.
            return insets // 返回原始的 insets
        }
    }
}
