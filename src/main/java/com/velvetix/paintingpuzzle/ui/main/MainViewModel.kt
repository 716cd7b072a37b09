package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.DownloadManager
import androidx.core.EventBus
import androidx.core.MainUiState
import androidx.core.ResourcePaths
import androidx.core.isReady
import androidx.lifecycle.viewModelScope
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleListBean
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.global.UiEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    /**
     * The state is created on first access, whether that comes through chapterState or an action.
     */
    private val uiState = lazy { mutableStateOf(MainUiState()) }
    private val stateHolder: MutableState<MainUiState>
        get() = uiState.value

    // 动作统一入口
    fun onEvent(action: MainAction) {
        when (action) {
            is MainAction.DownloadResource -> downloadPuzzle(action.chapterInfo)
            is MainAction.RefreshMain -> loadPuzzleList()
            is MainAction.PlayPuzzle -> loadAppInfo(action.onSuccess)
            is MainAction.MaxLevelDialog -> {
                setShowEmpty(action.showDialog)
            }
        }
    }


    fun setShowEmpty(showEmpty: Boolean) {
        // Compose only sees a change when a new copy is assigned, not when a field is mutated.
        stateHolder.value = stateHolder.value.copy(showEmpty = showEmpty)
    }

    /** 对外只读状态 */
    val chapterState: State<MainUiState> get() = stateHolder


    private fun downloadPuzzle(info: PuzzleInfo) {
        // A levelId of -1 marks a level with nothing to fetch; it returns before any coroutine
        // starts.
        if (info.levelId == -1) return
        val levelId = info.levelId

        viewModelScope.launch(Dispatchers.IO) {
            // The check runs on the IO coroutine, so two quick calls for the same level can both
            // pass it before either download registers.
            if (DownloadManager.isDownloading(levelId)) return@launch
            // A level whose resource path already exists is treated as downloaded and skipped, so
            // a partial file left behind would also be skipped.
            if (File(ResourcePaths.pathOf(levelId)).exists()) return@launch
            ResourcePaths.prepareDirectory(levelId)
            // Passing this coroutine scope ties the download to viewModelScope, so it is cancelled
            // when the ViewModel is cleared.
            info.resourceUrl?.let { DownloadManager.downloadResourcePackage(it,info,this) }
        }
    }


    private fun loadPuzzleList() {
        launchRequest({ api, _, p -> api.fetchPuzzleList(p).apiResult().data }, onStart = {
            stateHolder.value = stateHolder.value.copy(loading = true)
        }, onSuccess = { it: PuzzleListBean ->
            AppStateStore.setSelectedIndex(it.curLevelId)
            it.levelList?.let { levels ->
                stateHolder.value = stateHolder.value.copy(
                    selectedPuzzle = levels.firstOrNull { info ->
                        info.levelId == it.curLevelId
                    })
                // 启动下载
                levels.forEach { lev ->
                    if (!lev.isReady) downloadPuzzle(lev)
                }
            } ?: kotlin.run {
                // A missing level list counts as a failed load even though the request succeeded;
                // loading is still reset below.
                stateHolder.value = stateHolder.value.copy(loadFailed = true)
            }
            stateHolder.value = stateHolder.value.copy(loading = false)
        }, onError = {
            stateHolder.value = stateHolder.value.copy(loading = false)
        })
    }


    fun loadAppInfo(onSuccess: () -> Unit) {
        launchRequest({ api, _, p -> api.fetchAppInfo(p).apiResult().data }, onStart = {
            stateHolder.value = stateHolder.value.copy(appInfoLoading = true)
        }, onSuccess = {
            onSuccess.invoke()
            EventBus.instance.post(UiEvent.UpdateStamina(it.physicalStrengthInfo))
            stateHolder.value = stateHolder.value.copy(appInfoLoading = false)
        }, onError = {
            stateHolder.value = stateHolder.value.copy(appInfoLoading = false)
        })


    }
}
