/*
 * Two Text wrappers shrink their font by 10% per layout until the text fits. Each onTextLayout
 * check writes a smaller size into state, which triggers another layout. ResponsiveText keeps its
 * own size, reset on language change, and checks whether the last line is ellipsized.
 * ResponsiveStringText resolves a string resource id, shrinks caller-owned size state on height
 * overflow and reports the settled size through a callback.
 */
package androidx.core

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.velvetix.paintingpuzzle.global.GlobalState

/**
 * Starting at 20.sp, two ellipsized layouts give 18.sp, then 16.2.sp. There is no lower bound, so
 * shrinking continues while the last line stays ellipsized.
 */
@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,

    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = style.fontSize,
    maxLines: Int = 1 // 最大行数，默认为 1
) {

    // Reading languageIndex subscribes this composable to it; its value then keys the remember
    // below.
    val updater = GlobalState.instance.languageIndex.value
    // Shrunk size resets to the fontSize parameter whenever languageIndex changes; otherwise it is
    // kept across recompositions.
    val fontSize = remember(updater) { mutableStateOf(fontSize) }


    Text(
        text = text,
        modifier = modifier,
        color = style.color,
        fontSize = fontSize.value,
        textAlign = textAlign,
        // 文本溢出处理
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines, // 设置最大行数
        onTextLayout = { textLayoutResult ->
            // 检查最后一行是否被截断
            val lastLineIndex = textLayoutResult.lineCount - 1
            if (textLayoutResult.isLineEllipsized(lastLineIndex)) {
                // 如果有行被截断，继续缩小字体
                fontSize.value *= 0.9f
            }
        },
        style = style
    )
}

/**
 * The caller owns fontSize, so the shrunk size persists outside this call and is shared with
 * whoever holds that state. The callback runs on every layout that does not overflow, including
 * repeated ones.
 */
@Composable
fun ResponsiveStringText(
    modifier: Modifier = Modifier,
    text: State<Int>,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = LocalTextStyle.current,
    fontSize: MutableState<TextUnit>,
    maxLines: Int = 1, // 最大行数，默认为 1
    fontSizeCallback:(TextUnit)->Unit,
) {
    // text holds a string resource id, and reading text.value here recomposes this call when the
    // id changes.
    val text = stringResource(text.value)
    Text(
        text = text,
        modifier = modifier,
        color = style.color,
        fontSize = fontSize.value,
        textAlign = textAlign,
        // 文本溢出处理
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines, // 设置最大行数
        onTextLayout = { textLayoutResult ->
            // 检查文本是否溢出高度
            if (textLayoutResult.didOverflowHeight) {
                // 文本溢出，继续缩小字体
                fontSize.value *= 0.9f
            } else {
                // 不再溢出，回传最终字体大小
                fontSizeCallback(fontSize.value)
            }
        },
        style = style
    )
}
