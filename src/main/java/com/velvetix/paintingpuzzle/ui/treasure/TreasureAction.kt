package com.velvetix.paintingpuzzle.ui.treasure

/** Actions of the treasure dialog: Load loads the box, Claim claims it, DismissFailure closes the failure dialog. */
interface TreasureAction {
    object Load : TreasureAction
    object Claim : TreasureAction
    object DismissFailure : TreasureAction
    /**
     * SetLoadState and OpenResult carry the new flag in state.
     */
    data class SetLoadState(val state: Boolean) : TreasureAction
    data class OpenResult(val state: Boolean) : TreasureAction
}
