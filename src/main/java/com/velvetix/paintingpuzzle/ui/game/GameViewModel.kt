/*
 * Runs one chapter of a painting puzzle and holds the Compose states its screen observes. On
 * creation it reads a "chapterInfo" string from the saved state handle, restores saved progress
 * from ProgressStore and reads the chapter's story.json. Fragments not yet done are shuffled into
 * fragmentList for the tray, while placedPuzzles holds the pixel board targets of the current
 * scene's unfinished fragments. A drag picks a target through updateSelectedPuzzle, checkPlacement
 * matches the drop and records the fragment as done, and onPuzzlePlaced then checks whether the
 * scene or the chapter is finished. A finished scene moves sceneIndex on and reloads; a finished
 * chapter plays a video and then asks the server for the reward.
 */
package com.velvetix.paintingpuzzle.ui.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.core.AppStateStore
import androidx.core.ProgressStore
import androidx.core.UserSessionManager
import androidx.core.GameLoadingState
import androidx.core.HintDragState
import androidx.core.GameHelper
import androidx.core.LevelInfoState
import androidx.core.RewardDialogState
import androidx.core.GamePage
import androidx.core.ol0
import androidx.core.VibrationHelper
import androidx.core.RewardRetry
import androidx.core.IoUtils
import androidx.core.PuzzleProgress
import androidx.core.SceneState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velvetix.paintingpuzzle.base.bean.assets.AssetsBean
import com.velvetix.paintingpuzzle.base.bean.game.ChapterReward
import com.velvetix.paintingpuzzle.base.bean.game.CompletedFragmentID
import com.velvetix.paintingpuzzle.base.bean.game.DoubleChapterReward
import com.velvetix.paintingpuzzle.base.bean.game.GameInfoBean
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleFragment
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import com.velvetix.paintingpuzzle.base.bean.game.Scene
import com.velvetix.paintingpuzzle.base.bean.game.SubPuzzle
import com.velvetix.paintingpuzzle.base.viewmodel.BaseViewModel
import com.velvetix.paintingpuzzle.utils.SoundPoolUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.util.Collections

/**
 * savedStateHandle is read only in init, where its "chapterInfo" entry starts the whole loading
 * chain.
 */
class GameViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    fun log(msg: String) {
        StringBuilder().append("GameViewModel ---> ").append(msg)
    }


    /**
     * Directory of the chapter's files from ProgressStore; every image, animation and fragment
     * path is built by prefixing it, so loadStory sets it before story.json is read.
     */
    private var basePath: String = ""


    /**
     * Fragment ids finished anywhere in the chapter. It is seeded from the saved chapter fragments
     * and grown by markFragmentCompleted, and the whole set is saved again after each placement.
     */
    private val completed = mutableSetOf<Int>()
    /**
     * Index into gameInfo.scenes of the scene on screen; a stored -1 is read as 0.
     */
    private var sceneIndex: Int = 0
    /**
     * Filled from scenes.size in setGameInfo and compared with sceneIndex in checkChapterComplete.
     */
    private var sceneCount: Int = 0

    /**
     * Stays null until story.json is read; loadCurrentScene and refreshPuzzlePositions do nothing
     * while it is null.
     */
    private var gameInfo: GameInfoBean? = null


    /**
     * 当前拖动的碎片信息
     */
    private var selectedPuzzle: SubPuzzle? = null

    /**------------------------------页面状态 State----------------------------------*/

    /**
     * PuzzlePage 基础状态
     */
    val pageState: MutableState<GamePage> by lazy { mutableStateOf(GamePage.Default) }


    /**
     * 加载资源到内存中
     */
    private suspend fun loadStory() {
        // initPuzzle must have stored levelId in puzzleInfoState before this runs, because every
        // ProgressStore call here is keyed on it.
        ProgressStore.INSTANCE.setOpenedChapter(puzzleInfoState.value.levelId)

        val completedList = ProgressStore.INSTANCE.getChapterFragment(puzzleInfoState.value.levelId)

        // With no saved list, completed stays empty and the chapter starts from scratch.
        completedList?.let {

            completed.addAll(it.fragmentsID)

        }

        sceneIndex = ProgressStore.INSTANCE.getSubsectionIndex(puzzleInfoState.value.levelId).let {

            if (it == -1) 0 else it

        }

        basePath = ProgressStore.INSTANCE.getPath(puzzleInfoState.value.levelId)

        // Any exception thrown while reading the story or building state is caught below, and
        // updateProgressOnInit is then never reached, so isReady stays false. A missing story.json
        // also leaves everything unset.
        try {
            val storyFile = File("$basePath/story.json")

            if (storyFile.exists()) {

                val gameInfo = readGameInfo(storyFile)

                this.gameInfo = gameInfo

                log("onChapterInit  mGameInfoBean:$gameInfo")

                // The order matters: setGameInfo fills sceneCount, updateSceneFragments fills the
                // tray and chapterDone, and only then does loadCurrentScene run
                // checkChapterComplete, which reads both.
                setGameInfo(gameInfo)

                updateSceneFragments(gameInfo.scenes)

                loadCurrentScene()

                updateProgressOnInit()
            }
        } catch (e: Exception) {
            // 读取或解析失败时忽略
        }
    }

    /**
     * Shows the scene at sceneIndex. It sets the background and line image paths, counts the
     * scene's fragments already in completed, rebuilds the board targets and may move straight on.
     * Example: 8 fragments with 3 ids in completed leave 5 remaining, so sceneDone is 3 and
     * sceneTotal is 8. When the index is past the last scene, getOrNull returns null and nothing
     * changes.
     */
    private fun loadCurrentScene() {


        log("fragmentInit")

        gameInfo?.scenes?.getOrNull(sceneIndex)?.apply {
            sceneState.value = sceneState.value.copy(
                "$basePath/$bg",
                "$basePath/$line",
                fragments
            )
            val remaining = fragments.map { it.fid } - completed

            progressState.value = progressState.value.copy(
                sceneTotal = fragments.size,
                sceneDone = fragments.size - remaining.size,
            )

            // This uses the last known boardSize. While that is still zero, refreshPuzzlePositions
            // returns early and the layout happens later through setArtBoardPosition.
            refreshPuzzlePositions(boardSize)

            updateProgress()

            /**
             * 触发章节完成
             */
            checkChapterComplete()
        }
    }


    /**
     * Stores the info and its level id, marks level 1 as the tutorial, which makes hints free in
     * useHint, and then loads the story.
     */
    private suspend fun initPuzzle(info: PuzzleInfo) {
        puzzleInfoState.value =
            puzzleInfoState.value.copy(info = info, levelId = info.levelId)

        loadingState.value = loadingState.value.copy(isTutorial = info.levelId == 1)

        loadStory()

    }

    val puzzleInfo: State<LevelInfoState> get() = puzzleInfoState

    val dialog: State<RewardDialogState> get() = dialogState

    /**
     * Exposes the live state list itself, not a copy.
     */
    val collected: List<Int> get() = collectedFragments

    /**
     * toList returns a snapshot, so a caller's list does not follow later rebuilds.
     */
    val fragmentPositionList: List<SubPuzzle> get() = fragmentPositions.toList()

    val loading: State<GameLoadingState> get() = loadingState

    val scene: State<SceneState> get() = sceneState

    val progress: State<PuzzleProgress> get() = progressState

    val scale: State<Float> get() = scaleState

    val placedState: MutableState<SubPuzzle?> by lazy { mutableStateOf<SubPuzzle?>(null) }

    val drag: State<HintDragState> get() = dragState

    /** ---------------------------页面状态 State-----------------------------------**/


    /** ---------------------------页面状态 Method-----------------------------------**/

    /**
     * 播放章节完成视频，随后请求奖励
     */
    fun playIntroVideo() {
        // The page switches at once. The reward request follows a fixed 3000 ms delay in
        // viewModelScope and is cancelled if that scope ends first.
        pageState.value = GamePage.PlayVideo

        viewModelScope.launch {
            delay(3000)
            requestReward()
        }
    }


    /**
     * Recomputes both ratios from the current counts. Example: sceneDone 3 of sceneTotal 8 gives
     * 0.375. A float division by a zero total yields NaN, not an exception.
     */
    fun updateProgress() {
        val value = progressState.value
        progressState.value = value.copy(
            sceneRatio = value.sceneDone.toFloat().div(value.sceneTotal),
            chapterRatio = value.chapterDone.toFloat().div(value.chapterTotal),
        )
    }

    /**
     * Takes the board's laid-out size and position. Only a real change rebuilds the targets, so
     * repeated layout passes with equal values cost nothing. pointerOffset is later added to
     * board-local targets to bring them into drop coordinates.
     */
    fun setArtBoardPosition(
        size: IntSize,
        offset: Offset
    ) {
        log("setArtBoardPosition  ")
        /**
         * parent 位置或大小发生了改变
         */
        val isSizeChanged =
            this.boardSize.width != size.width || this.boardSize.height != size.height
        val isOffsetChanged = this.pointerOffset.x != offset.x || this.pointerOffset.y != offset.y

        if (isSizeChanged) {
            this.boardSize = size
        }

        if (isOffsetChanged) {
            this.pointerOffset = offset
        }

        if (isSizeChanged || isOffsetChanged) {
            refreshPuzzlePositions(size)
        }
    }

    /**
     * Scales each fragment of the current scene from story board units to pixels. Example: a
     * parent width of 1080 and boardW of 720 give a scale of 1.5, so a fragment centred at (100,
     * 200) with size 40×60 becomes (150, 300) with size 60×90. It returns early while either
     * dimension is zero or before gameInfo is loaded.
     */
    fun refreshPuzzlePositions(parentSize: IntSize) {
        log("refreshPuzzlePosition size:${parentSize}")

        if (parentSize.width == 0 || parentSize.height == 0) return
        val boardWidth = gameInfo?.boardW ?: return

        val displayScale = parentSize.width.toFloat().div(boardWidth.toFloat())
        scaleState.value = displayScale

        val list = ArrayList<SubPuzzle>()
        // placedPuzzles and fragmentPositions are rebuilt from scratch on every resize, but
        // collectedFragments only grows. collectedFragments is a list, so an id can be added more
        // than once.
        placedPuzzles.clear()
        fragmentPositions.clear()
        sceneState.value.fragments.forEach { info ->
            val item = SubPuzzle(
                Offset(info.centerX * displayScale, info.centerY * displayScale),
                Size(info.width * displayScale, info.height * displayScale),
                info.fid,
                "$basePath/${info.path}"
            )
            list.add(item)

            // A finished fragment goes into collectedFragments instead of the target set, so only
            // unfinished fragments can be selected or hinted.
            if (completed.contains(info.fid)) {
                collectedFragments.add(info.fid)

            } else {
                placedPuzzles.add(item)
            }

            // Unlike placedPuzzles, this list holds every fragment of the scene, finished or not.
            fragmentPositions.add(item)

        }
    }


    val fragments: List<PuzzleFragment> get() = fragmentList


    /**
     * Routes each screen action to its handler; SetDoubleLoadingState passes its flag straight
     * through.
     */
    fun handleAction(action: GameAction) {
        when (action) {
            is GameAction.HideDialog -> hideDialog()
            is GameAction.RequestReward -> requestReward()
            is GameAction.RequestDoubleReward -> requestDoubleReward()
            is GameAction.ResetDrag -> resetDragState()
            is GameAction.UseHint -> useHint()
            is GameAction.SetDoubleLoadingState -> setDoubleLoading(action.state)
        }
    }

    /**
     * Clears only the pending retry; the reward data and loading flags stay as they are.
     */
    private fun hideDialog() {
        dialogState.value = dialogState.value.copy(retry = null)
    }

    //请求双倍奖励并刷新资源
    fun requestDoubleReward() {
        // Both log ids come from the chapter reward response, and nothing is sent unless both are
        // present.
        val curLevelLogId = dialogState.value.reward?.curLevelLogId
        val curGoldLogId = dialogState.value.reward?.curGoldLogId
        if (curLevelLogId != null && curGoldLogId != null) {
            // onStart sets doubleLoading and then clears any retry. Success merges the doubled
            // amount into the shown reward, hides the double offer and updates assets. Error codes
            // -100 and 502 store a retry that carries both log ids; any other code only ends the
            // loading flag.
            launch(
                { api, path, params -> api.doubleReward(path, params).apiResult().data },
                { doubleRewardParams(curLevelLogId, curGoldLogId) },
                onStart = {
                    dialogState.value =
                        dialogState.value.copy(doubleLoading = true)
                    hideDialog()
                },
                onSuccess = { doubleRewardBean: DoubleChapterReward ->
                    val value = dialogState.value
                    val reward = value.reward
                    dialogState.value = value.copy(
                        reward = reward?.copy(doubleReward = doubleRewardBean.doubleReward),
                        doubleLoading = false,
                        showDouble = false,
                    )

                    AppStateStore.updateAssets(doubleRewardBean.assetsVO)

                },
                onError = { error ->
                    if (error.errorCode != -100 && error.errorCode != 502) {
                        dialogState.value =
                            dialogState.value.copy(doubleLoading = false)
                    } else {
                        dialogState.value = dialogState.value.copy(
                            retry = RewardRetry(error.errorCode, true, curLevelLogId, curGoldLogId)
                        )
                    }
                }
            )
        }
    }

    //请求奖励并刷新资源
    private fun requestReward() {
        // Needs the puzzle info set by init. On success the dialog shows the reward with the
        // double offer, the page switches, the level's saved progress is reset and curLevel, when
        // present, becomes the selected index. Codes -100 and 502 store a retry without ids, code
        // 0 ends loading with noReward set, and other codes leave isLoading true.
        if (puzzleInfoState.value.info != null) {
            launch(
                { api, path, params -> api.chapterReward(path, params).apiResult().data },
                { levelParams(puzzleInfoState.value.levelId) },
                onStart = {
                    dialogState.value =
                        dialogState.value.copy(isLoading = true)
                },
                onSuccess = { rewardBean: ChapterReward ->
                    dialogState.value =
                        dialogState.value.copy(isLoading = false, reward = rewardBean, showDouble = true)

                    pageState.value = GamePage.RewardPage

                    SoundPoolUtils.instance.play("reward")

                    ProgressStore.INSTANCE.resetChapter(puzzleInfoState.value.levelId)

                    rewardBean.curLevel?.let {

                        AppStateStore.setSelectedIndex(it.toInt())

                    }

                    AppStateStore.updateAssets(rewardBean.assetsVO)
                },
                onError = { error ->
                    if (error.errorCode == -100 || error.errorCode == 502) {
                        dialogState.value = dialogState.value.copy(
                            retry = RewardRetry(error.errorCode, false)
                        )
                    }
                    if (error.errorCode == 0) {
                        dialogState.value =
                            dialogState.value.copy(isLoading = false, noReward = true)
                    }
                }
            )
        }
    }

    /**
     * Acts only in phase 1 and while no hint request is running. Outside the tutorial it needs at
     * least one hint token and a board target whose fragment is still in the tray. The server call
     * spends the token, only its success centres on a piece, and a failure just clears isLoading.
     */
    fun useHint() {
        dragState.value.also {
            if (it.isLoading || it.phase != 1) return
            // While isTutorial is false, a hint costs a token through the server.
            // Otherwise it is centered for free.
            if (!loadingState.value.isTutorial) {
                //判断代币是否足够使用
                if (AppStateStore.hints.value.toInt() <= 0) return

                // This random pick only proves that a usable target exists; centerOnPuzzle draws
                // again on its own and may land on a different piece.
                val position = placedPuzzles.randomOrNull()

                fragments.firstOrNull { position != null && it.fid == position.fid } ?: return

                launch(
                    { api, _, params -> api.useHint(params).apiResult().data },
                    onStart = {
                        dragState.value = dragState.value.copy(
                            isLoading = true
                        )
                    },
                    onSuccess = { hintBean: AssetsBean ->
                        AppStateStore.updateAssets(hintBean.assetsVO)
                        centerOnPuzzle()
                    },
                    onError = {
                        dragState.value = dragState.value.copy(
                            isLoading = false
                        )
                    }
                )
                // Returning here keeps the free centring below for the tutorial only.
                return
            }
            centerOnPuzzle()
        }
    }


    /** ---------------------------页面状态 Method-----------------------------------**/


    /**
     * 控制提示弹窗显示
     */
    val dialogState by lazy { mutableStateOf(RewardDialogState()) }


    /** ---------------------------拖动状态 State-----------------------------------**/
    /**
     * 拖动状态
     */
    val dragState by lazy { mutableStateOf(HintDragState()) }

    /** ---------------------------拖动状态 State-----------------------------------**/


    /** ---------------------------关卡状态 State-----------------------------------**/
    /**
     * 关卡信息状态
     */
    val puzzleInfoState by lazy { mutableStateOf(LevelInfoState()) }

    /**
     * 显示状态
     */
    val loadingState by lazy { mutableStateOf(GameLoadingState()) }

    /** ---------------------------关卡状态 State-----------------------------------**/


    /**
     * 要显示关卡背景和线图信息
     */
    val sceneState by lazy { mutableStateOf(SceneState()) }

    /**
     * 进度状态
     */
    val progressState by lazy { mutableStateOf(PuzzleProgress()) }

    /**
     * 计算缩放比例
     */
    val scaleState by lazy {
        // Stays 1 until refreshPuzzlePositions computes the board scale.
        mutableStateOf(1f)
    }

    /**
     * Pixel board targets of the current scene's unfinished fragments. The set is rebuilt on
     * resize and shrunk by checkPlacement, and once it is empty the scene counts as done.
     */
    private val placedPuzzles by lazy { mutableSetOf<SubPuzzle>() }
    /**
     * The tray: every unfinished fragment of the whole chapter, in shuffled order.
     * centerOnPuzzle's targetIndex is an index into this list.
     */
    private val fragmentList by lazy { mutableStateListOf<PuzzleFragment>() }

    /**
     * 碎片位置集合
     */
    private val fragmentPositions by lazy { mutableStateListOf<SubPuzzle>() }

    /**
     * 已完成的拼图片段集合
     */
    private val completedIds by lazy { mutableSetOf<Int>() }

    /**
     * 标记已集中片段
     */
    val collectedFragments by lazy { mutableStateListOf<Int>() }

    /**
     * 初始区域尺寸
     */
    private var boardSize = IntSize.Zero

    /**
     * 画板偏移量
     */
    private var pointerOffset = Offset.Zero


    /**--------------------解析 util--------------------*/

    private fun readGameInfo(file: File): GameInfoBean {
        // The stream is opened here and handed to IoUtils.readText. Any exception goes up to the
        // catch in loadStory.
        val json = IoUtils.readText(FileInputStream(file)) ?: ""
        return ol0().c(json, GameInfoBean::class.java)
    }

    /**--------------------解析 util--------------------*/


    /**
     * 设置游戏信息
     */
    private fun setGameInfo(bean: GameInfoBean) {
        sceneCount = bean.scenes.size


        // Example: a boardW of 720 and boardH of 1280 give an aspect ratio of 0.5625.
        puzzleInfoState.value = puzzleInfoState.value.copy(
            animPath = "$basePath/${bean.animation}",
            aspectRatio = bean.boardW.toFloat().div(bean.boardH),
        )
    }

    /**
     * Counts the fragments of every scene for chapterTotal and gathers the unfinished ones of all
     * scenes into the tray with full paths. Example: scenes of 8 and 6 fragments with 5 completed
     * give a chapterTotal of 14, a chapterDone of 5 and 9 tray pieces.
     */
    private fun updateSceneFragments(list: List<Scene>) {
        val pending = ArrayList<PuzzleFragment>()
        var total = 0
        list.forEach { scene ->
            total += scene.fragments.size
            pending.addAll(scene.fragments.filter { !completed.contains(it.fid) })
        }
        // Each element is replaced in place by a copy whose path carries the basePath prefix.
        pending.forEachIndexed { index, fragment ->
            pending[index] = fragment.copy(path = "$basePath/${fragment.path}")
        }
        Collections.shuffle(GameHelper.addAll(fragmentList, pending))
        progressState.value =
            progressState.value.copy(chapterTotal = total, chapterDone = completed.size)
    }

    /**
     * Marks the screen ready and turns off the stored tutorial flag the first time it is seen set.
     */
    private fun updateProgressOnInit() {
        loadingState.value = loadingState.value.copy(isReady = true)
        if (ProgressStore.INSTANCE.showTutorial) {
            ProgressStore.INSTANCE.setShowTutorial(false)
        }
    }


    /**
     * 结束游戏检测
     */
    private fun checkChapterComplete() {

        val info = progressState.value

        // The chapter counts as finished only when no unplaced fragments remain in any scene and
        // the completed count equals progress's chapterDone, which updateSceneFragments sets
        // from every scene.
        if (fragments.isEmpty() && completed.size == info.chapterDone) {
            playIntroVideo()
            return
        }

        // While the current scene still has board targets, nothing more happens.
        if (placedPuzzles.isNotEmpty()) return

        // Scene completion is recorded through ProgressStore.clearSubsectionFragment before the index moves, and the new index is
        // stored through ProgressStore.setSubsectionName, so a reload resumes on the next scene.
        if (completed.containsAll(sceneState.value.fragments.map { it.fid })) {
            ProgressStore.INSTANCE.clearSubsectionFragment(puzzleInfoState.value.levelId, sceneIndex)
            if (sceneIndex <= sceneCount) {
                sceneIndex++
                ProgressStore.INSTANCE.setSubsectionName(puzzleInfoState.value.levelId, sceneIndex)
                loadCurrentScene()

            }
        }
    }


    /**
     * 放置碎片逻辑
     * 拖到指定位置时标记该碎片已完成
     */
    fun checkPlacement(dropPosition: Offset, onSuccess: () -> Unit) {
        // Runs in a coroutine, so onSuccess is called after the state change rather than before
        // the caller returns. Nothing happens when no piece is selected or when GameHelper.isOnTarget rejects the
        // drop position.
        viewModelScope.launch {
            selectedPuzzle?.also { puzzle ->
                if (GameHelper.isOnTarget(puzzle.offset, dropPosition)) {
                    // Only a piece still among the board targets is recorded as done, so dropping
                    // it again does not count twice.
                    placedPuzzles.firstOrNull { it.fid == puzzle.fid }?.also {
                        placedState.value = it
                        // completedIds keeps this session's placements for onPuzzlePlaced.
                        completedIds.add(it.fid)
                        it.fid.let { index -> markFragmentCompleted(index) }
                        placedPuzzles.remove(it)
                        VibrationHelper.vibrate()
                        SoundPoolUtils.instance.play("put")
                    }
                    // The tray piece is removed by fid even when no board target matched.
                    fragmentList.firstOrNull { it.fid == puzzle.fid }.also {
                        if (it != null) {
                            fragmentList.remove(it)
                        }
                    }
                    // The callback runs and the selection clears only on a hit; after a miss the
                    // selection stays.
                    onSuccess()
                    selectedPuzzle = null
                }
            }
        }
    }

    /**
     * Adds the id, saves the whole completed set for the level, raises the scene and chapter
     * counts by one each and sends the new chapter ratio to UserSessionManager. Example: a
     * chapterDone of 5 of 14 becomes 6, a ratio of about 0.43.
     */
    private fun markFragmentCompleted(index: Int) {
        completed.add(index)

        ProgressStore.INSTANCE.saveChapterFragment(
            puzzleInfoState.value.levelId, CompletedFragmentID(completed)
        )

        progressState.value = progressState.value.run {
            copy(sceneDone = sceneDone + 1, chapterDone = chapterDone + 1)
        }

        updateProgress()

        UserSessionManager.INSTANCE.setProgress(
            puzzleInfoState.value.levelId, progressState.value.chapterRatio
        )


    }

    fun updateSelectedPuzzle(fragment: Int) {
        // A selection is allowed only for pieces still waiting on the board. The board offset is
        // added so GameHelper.isOnTarget compares the piece with the drop position in the same coordinates.
        val puzzle = placedPuzzles.firstOrNull { it.fid == fragment }?.run {
            copy(
                offset = Offset(
                    x = offset.x + pointerOffset.x,
                    y = offset.y + pointerOffset.y
                )
            )
        }

        // A fid with no board target sets the selection to null, so the following drop does
        // nothing.
        selectedPuzzle = puzzle
    }


    /**
     * Phase 3 marks a manual drag, which blocks useHint until resetDragState returns the phase to
     * 1.
     */
    fun onDrag(delta: Offset) {
        // Each drag stores the delta and subtracts it from the running offset, so the offset
        // moves opposite to the finger.
        val value = dragState.value
        dragState.value = value.copy(
            baseOffset = delta,
            offset = Offset(value.offset.x - delta.x, value.offset.y - delta.y),
            phase = 3,
        )
    }


    fun setDoubleLoading(
        loading: Boolean
    ) {
        dialogState.value = dialogState.value.copy(doubleLoading = loading)
    }


    /**
     * Moves this session's placed ids into collectedFragments and then checks for completion. all
     * on an empty completedIds is true. Example: with completedIds {4} and piece 4 placed, 4 is
     * added by the first check, and the difference is then empty.
     */
    fun onPuzzlePlaced(subPiece: SubPuzzle) {

        viewModelScope.launch {

            if (completedIds.all { it == subPiece.fid }) {
                collectedFragments.add(subPiece.fid)
            }


            val waitCollectedFragments = completedIds - collectedFragments

            if (waitCollectedFragments.isNotEmpty()) {
                collectedFragments.addAll(waitCollectedFragments)
            }

            checkChapterComplete()

        }
    }


    /**
     * Picks a random remaining board target, finds its fragment's index in the tray and sets phase
     * 2 with the target moved into drop coordinates. With no target, or no tray match, it returns
     * to phase 1. isLoading is cleared in both cases.
     */
    private fun centerOnPuzzle() {
        val position = placedPuzzles.randomOrNull()

        val index = fragments.firstOrNull {
            position?.fid == it.fid
        }.let {
            fragments.indexOf(it)
        }

        if (index != -1 && position != null) {
            dragState.value = dragState.value.copy(
                targetIndex = index,
                target = Offset(
                    position.offset.x + pointerOffset.x, position.offset.y + pointerOffset.y
                ),
                phase = 2,
                isLoading = false,
            )
        } else {
            dragState.value = dragState.value.copy(
                phase = 1, isLoading = false
            )
        }
    }


    /**
     * Clears the hint target and returns to phase 1, the only phase in which useHint acts.
     */
    fun resetDragState() {
        dragState.value = dragState.value.copy(
            targetIndex = null, phase = 1
        )
    }

    /**
     * Runs on Dispatchers.Main. A missing "chapterInfo" entry
     * becomes an empty string, and runCatching swallows any parse failure, so initPuzzle runs only
     * when the JSON yields a PuzzleInfo.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            val json = savedStateHandle.get<String>("chapterInfo") ?: ""
            runCatching { ol0().c(json, PuzzleInfo::class.java) }
                .onSuccess { initPuzzle(it) }
        }
    }

}
