package androidx.core

import androidx.compose.runtime.Composable

/** RetryRequestDialog. In every form the first click asks again and the second gives up. */
object q32 {
    /** TaskDialog `a(code, onRetry, onCancel)`, LuckyDrawDialog `a(messageText, onLeft, onRight)`, TreasureDialog `a(messageRes, onDismiss, onConfirm)`. */
    @Composable
    fun a(
        code: Int? = null,
        onRetry: () -> Unit = {},
        onCancel: () -> Unit = {},
        messageText: Int? = code,
        onLeft: () -> Unit = onRetry,
        onRight: () -> Unit = onCancel,
        messageRes: Int? = messageText,
        onDismiss: () -> Unit = onLeft,
        onConfirm: () -> Unit = onRight,
    ) = RetryRequestDialog(messageRes, onRetry = onDismiss, onCancel = onConfirm)

    /** GameRewardUI `a(code, onExit, onRetry)`: onExit asks for the reward again, onRetry closes the dialog. */
    @Composable
    fun a(code: Int?, onExit: () -> Unit, onRetry: () -> Unit) =
        RetryRequestDialog(code, onRetry = onExit, onCancel = onRetry)
}
