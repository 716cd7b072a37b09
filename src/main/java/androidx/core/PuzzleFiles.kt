package androidx.core

import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo

/** Whether a level's pack is on the device: unzipped for the level's current version. */
object PuzzleFiles {
    fun isDownloaded(info: PuzzleInfo): Boolean =
        UserSessionManager.INSTANCE.matchesValue(info.levelId, info.version) && ResourcePaths.INSTANCE.hasFiles(info.levelId)
}

val PuzzleInfo.isReady: Boolean get() = PuzzleFiles.isDownloaded(this)
