package androidx.core

import androidx.compose.ui.unit.dp

internal val ButtonWidth = 150.dp
