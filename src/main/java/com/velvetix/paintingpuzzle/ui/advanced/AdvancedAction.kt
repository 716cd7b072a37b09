package com.velvetix.paintingpuzzle.ui.advanced

/** What the activation dialog asks of AdvancedViewModel. */
sealed class AdvancedAction {
    /** Load the activation counts. */
    object ActivationAction : AdvancedAction()

    /** Fetch the web URL and hand it to [onWebUrl]. */
    class OpenWebAction(val onWebUrl: (String) -> Unit) : AdvancedAction()
}
