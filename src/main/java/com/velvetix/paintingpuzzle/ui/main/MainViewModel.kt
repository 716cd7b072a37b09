/*
 * Holds the main puzzle screen's state in one Compose state and routes screen actions to
 * level-list loading, resource downloads, level start and dialog toggling. Every update replaces
 * the whole MainPuzzleState with a copy that changes one or two fields. Loading the list picks the
 * current level, flags when it lies past the last level, and starts downloads for levels not yet
 * ready.
 */
package com.velvetix.paintingpuzzle.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.AppStateStore
import androidx.core.DownloadManager
import androidx.core.EventBus
import androidx.core.MainPuzzleState
import androidx.core.ProgressStore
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
     * It starts as refreshing, until the first level list has loaded.
     */
    val uiState by lazy { mutableStateOf(MainPuzzleState(null, true, false, false, false)) }
    /**
     * A private alias of uiState; chapterState exposes the same object typed as read-only State.
     */
    private val stateHolder: MutableState<MainPuzzleState>
        get() = uiState

    // 动作统一入口
    fun onEvent(action: MainAction) {
        when (action) {
            is MainAction.DownloadResource -> downloadPuzzle(action.chapterInfo)
            is MainAction.RefreshMain -> loadPuzzleList()
            is MainAction.PlayPuzzle -> loadAppInfo(action.onSuccess)
            is MainAction.MaxLevelDialog -> {
                setShowDialog(action.showDialog)
            }
        }
    }


    fun setShowDialog(showDialog: Boolean) {
        // Fields are passed by position, so the argument order must match MainPuzzleState's
        // constructor: info, initLoading, playLoading, isMaxLevel, showDialog.
        stateHolder.value = stateHolder.value.run { copy(puzzleInfo, initLoading, playLoading, isMaxLevel, showDialog) }
    }

    /** 对外只读状态 */
    val chapterState: State<MainPuzzleState> get() = stateHolder


    private fun downloadPuzzle(info: PuzzleInfo) {
        // A levelId of -1 is dropped before any coroutine starts.
        if (info.levelId == -1) return
        val levelId = info.levelId

        viewModelScope.launch(Dispatchers.IO) {
            // The checks run on the IO dispatcher, so a second call for a level that is already
            // downloading, or whose progress file exists, does nothing.
            if (DownloadManager.isDownloading(levelId)) return@launch
            if (File(ProgressStore.INSTANCE.getPath(levelId)).exists()) return@launch
            // The level directory is cleared first; a null resourceUrl leaves it cleared with no
            // download started.
            ResourcePaths.INSTANCE.clearDir(levelId)
            info.resourceUrl?.let { DownloadManager.downloadResourcePackage(it,info,this) }
        }
    }


    private fun loadPuzzleList() {
        launch({ api, _, p -> api.fetchPuzzleList(p).apiResult().data }, onStart = {
            stateHolder.value = stateHolder.value.run { copy(puzzleInfo, true, playLoading, isMaxLevel, showDialog) }
        }, onSuccess = { it: PuzzleListBean ->
            AppStateStore.setSelectedIndex(it.curLevelId)
            it.levelList?.let { levels ->
                val selected = levels.firstOrNull { info ->
                    info.levelId == it.curLevelId
                }
                // Past the last level of the list there is no puzzle left to play.
                val maxLevel = selected == null && levels.isNotEmpty() && it.curLevelId > levels.maxOf { info -> info.levelId }
                // Example: with curLevelId 12 and level ids 1 to 10, selected is null and maxLevel
                // is true; an empty list gives false.
                stateHolder.value = stateHolder.value.run { copy(selected, initLoading, playLoading, maxLevel, showDialog) }
                // 启动下载
                levels.forEach { lev ->
                    if (!lev.isReady) downloadPuzzle(lev)
                }
            }
            stateHolder.value = stateHolder.value.run { copy(puzzleInfo, false, playLoading, isMaxLevel, showDialog) }
        }, onError = {
            stateHolder.value = stateHolder.value.run { copy(puzzleInfo, false, playLoading, isMaxLevel, showDialog) }
        })
    }


    fun loadAppInfo(onSuccess: () -> Unit) {
        // The caller's onSuccess runs before the stamina event is posted and before playLoading
        // goes back to false.
        launch({ api, _, p -> api.startLevel(p).apiResult().data }, onStart = {
            stateHolder.value = stateHolder.value.run { copy(puzzleInfo, initLoading, true, isMaxLevel, showDialog) }
        }, onSuccess = {
            onSuccess.invoke()
            EventBus.post(UiEvent.UpdateStamina(it.physicalStrengthInfo))
            stateHolder.value = stateHolder.value.run { copy(puzzleInfo, initLoading, false, isMaxLevel, showDialog) }
        }, onError = {
            stateHolder.value = stateHolder.value.run { copy(puzzleInfo, initLoading, false, isMaxLevel, showDialog) }
        })


    }
}
