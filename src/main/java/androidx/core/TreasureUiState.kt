package androidx.core

/** The treasure box: [loading], [canOpen] = it can be opened, the server's [openNum], the failed claim [fail]. */
data class TreasureUiState(val loading: Boolean = false, val canOpen: Boolean = false, val openNum: Int = 0, val fail: TreasureError? = null)
