package androidx.core

import android.net.Uri
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo

/** A URL as one route segment (`WebViewPage/{webUrl}`): the navigator decodes it back. */
object UrlCodec {
    /**
     * Uri.encode escapes '/', so the whole URL stays a single route segment.
     */
    fun encode(url: String): String = Uri.encode(url)
}

/** A level as one route segment (`GamePageScreen/{chapterInfo}`): its JSON, which GameViewModel reads with Gson. */
object PuzzleInfoCodec {
    /**
     * The JSON is escaped too, which keeps its slashes and braces out of the route.
     */
    fun encode(info: PuzzleInfo): String = Uri.encode(ol0().f(info))
}
