package com.velvetix.paintingpuzzle.ui.lucky

/**
 * Actions for the lucky screen. Spin, reset, cancel and collect are objects and compare by
 * identity.
 */
interface LuckyAction {
    object SpinLucky : LuckyAction

    object ResetLucky : LuckyAction

    object CancelLucky : LuckyAction

    object CollectLucky : LuckyAction

    /**
     * Equality and hash follow state alone.
     */
    data class SetLuckyLoadingState(val state: Boolean) : LuckyAction {
        override fun toString() = "SetLoadingState(state=$state)"
    }
}
