package androidx.core

import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import com.velvetix.paintingpuzzle.base.bean.game.ChapterReward
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleFragment
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo
import java.io.InputStream

// The game screen's states as GameViewModel calls them. Each `X.b(v, fields…, mask, null)` is a copy in
// which bit i of mask keeps field i of v.

private fun <T> keep(mask: Int, bit: Int, old: T, new: T): T = if (mask shr bit and 1 != 0) old else new

/** The level being played: its info, id, completion video and board aspect ratio. */
data class ll(
    val info: PuzzleInfo? = null,
    val levelId: Int = 0,
    val animPath: String = "",
    val aspectRatio: Float = 1f,
    val extra: Int = 0,
) {
    fun c() = info
    fun d() = levelId
    fun e() = animPath

    companion object {
        @JvmStatic
        fun b(v: ll, info: PuzzleInfo?, levelId: Int, animPath: String?, aspectRatio: Float, extra: Int, mask: Int, marker: Any?) =
            ll(keep(mask, 0, v.info, info), keep(mask, 1, v.levelId, levelId), keep(mask, 2, v.animPath, animPath.orEmpty()),
                keep(mask, 3, v.aspectRatio, aspectRatio), keep(mask, 4, v.extra, extra))
    }
}

/** Loading of the level: ready once the story is read; the first level is the tutorial (free hints). */
data class fj0(val isLoading: Boolean = false, val isReady: Boolean = false, val isTutorial: Boolean = false) {
    fun d() = isTutorial
    fun isAllReady() = isReady
    /** The tutorial's guide runs once the level is loaded. */
    fun isVisible() = isReady && isTutorial

    companion object {
        @JvmStatic
        fun b(v: fj0, isLoading: Boolean, isReady: Boolean, isTutorial: Boolean, mask: Int, marker: Any?) =
            fj0(keep(mask, 0, v.isLoading, isLoading), keep(mask, 1, v.isReady, isReady), keep(mask, 2, v.isTutorial, isTutorial))
    }
}

typealias AdsState = fj0

/**
 * The drag and hint state. phase 1 idle, 2 a hint chose the tray item [index] and its board [target], 3 the item
 * reported its centre ([delta]; [offset] is minus that) and the finger moves from there to the target.
 */
data class fs2(
    val index: Int? = null,
    val target: Offset = Offset.Zero,
    val delta: Offset = Offset.Zero,
    val offset: Offset = Offset.Zero,
    val phase: Int = 1,
    val isLoading: Boolean = false,
) {
    val targetIndex get() = index
    val baseOffset get() = delta
    val targetOffset get() = target + offset
    fun e() = offset
    fun g() = phase
    fun h() = isLoading

    companion object {
        @JvmStatic
        fun b(v: fs2, index: Int?, target: Offset, delta: Offset, offset: Offset, phase: Int, isLoading: Boolean, mask: Int, marker: Any?) =
            fs2(keep(mask, 0, v.index, index), keep(mask, 1, v.target, target), keep(mask, 2, v.delta, delta),
                keep(mask, 3, v.offset, offset), keep(mask, 4, v.phase, phase), keep(mask, 5, v.isLoading, isLoading))
    }
}

/** The reward: its request, the reward, "no reward" (error 0), the double-reward ad, the X2 button, a retry dialog. */
data class nl(
    val isLoading: Boolean = false,
    val reward: ChapterReward? = null,
    val noReward: Boolean = false,
    val doubleLoading: Boolean = false,
    val showDouble: Boolean = false,
    val retry: u32? = null,
) {
    fun c() = reward
    fun d() = doubleLoading
    fun e() = retry
    fun h() = showDouble

    companion object {
        @JvmStatic
        fun b(v: nl, isLoading: Boolean, reward: ChapterReward?, noReward: Boolean, doubleLoading: Boolean, showDouble: Boolean,
              retry: u32?, mask: Int, marker: Any?) =
            nl(keep(mask, 0, v.isLoading, isLoading), keep(mask, 1, v.reward, reward), keep(mask, 2, v.noReward, noReward),
                keep(mask, 3, v.doubleLoading, doubleLoading), keep(mask, 4, v.showDouble, showDouble), keep(mask, 5, v.retry, retry))
    }
}

/** The page: playing, the completion video, the reward. */
enum class ol { Default, PlayVideo, RewardPage }

/** A failed reward request to retry: its error code, whether it was the double reward, and that reward's log ids. */
data class u32(val code: Int, val isDouble: Boolean, val curLevelLogId: Int? = null, val curGoldLogId: Int? = null) {
    fun a() = code
    fun b() = isDouble
}

/** Progress: fragments of the scene and of the whole level, and their ratios. */
data class vu1(
    val sceneTotal: Int = 0,
    val sceneDone: Int = 0,
    val chapterTotal: Int = 0,
    val chapterDone: Int = 0,
    val sceneRatio: Float = 0f,
    val chapterRatio: Float = 0f,
) {
    val step get() = chapterDone
    val total get() = chapterTotal
    fun c() = chapterRatio
    fun d() = chapterDone
    fun e() = chapterTotal
    fun g() = sceneDone
    fun h() = sceneTotal

    companion object {
        @JvmStatic
        fun b(v: vu1, sceneTotal: Int, sceneDone: Int, chapterTotal: Int, chapterDone: Int, sceneRatio: Float, chapterRatio: Float,
              mask: Int, marker: Any?) =
            vu1(keep(mask, 0, v.sceneTotal, sceneTotal), keep(mask, 1, v.sceneDone, sceneDone), keep(mask, 2, v.chapterTotal, chapterTotal),
                keep(mask, 3, v.chapterDone, chapterDone), keep(mask, 4, v.sceneRatio, sceneRatio), keep(mask, 5, v.chapterRatio, chapterRatio))
    }
}

/** The scene on the board: background [path], line art [fragmentPath] and its fragments. */
data class yg2(val path: String = "", val fragmentPath: String? = null, val fragments: List<PuzzleFragment> = emptyList()) {
    fun a(path: String, fragmentPath: String?, fragments: List<PuzzleFragment>) = copy(path = path, fragmentPath = fragmentPath, fragments = fragments)
    fun c() = fragments
}

/** Game helpers. */
object hj0 {
    fun <T> a(list: MutableList<T>, items: List<T>): MutableList<T> = list.apply { addAll(items) }

    /** A drop counts when the piece's centre comes within 30 dp of its place. */
    fun c(target: Offset, drop: Offset): Boolean = (target - drop).getDistance() <= 30 * Resources.getSystem().displayMetrics.density
}

/** Reads a stream's text. */
object vd0 {
    fun a(input: InputStream): String? = input.use { it.reader().readText() }
}
