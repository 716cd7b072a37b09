package com.velvetix.paintingpuzzle.base.compose.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** Compose's Dialog; some dialogs name the dismiss request onCloseRequest. */
@Composable
fun AndroidDialog(
    onDismissRequest: () -> Unit = {},
    properties: DialogProperties = DialogProperties(),
    onCloseRequest: () -> Unit = onDismissRequest,
    content: @Composable () -> Unit,
) = Dialog(onCloseRequest, properties, content)
