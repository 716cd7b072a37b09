package com.velvetix.paintingpuzzle.ui.treasure

/** Actions of the treasure dialog: Loaded loads the box, Loading claims it, Idle closes the failure dialog. */
interface TreasureAction {
    object Loaded : TreasureAction
    object Loading : TreasureAction
    object Idle : TreasureAction
    data class SetLoadState(val state: Boolean) : TreasureAction
    data class OpenResult(val state: Boolean) : TreasureAction
}
