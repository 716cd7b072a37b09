package androidx.core

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent

/**
 * The one bus of UI events: every event goes to the live MGlobalViewModel, which attaches itself here
 * when it is created.
 */
object EventBus {
    /**
     * Holds the last attached model; a later attach replaces it.
     */
    private var model: MGlobalViewModel? = null

    fun attach(model: MGlobalViewModel) {
        this.model = model
    }

    /** The live global view model; one is made if none exists yet. */
    fun viewModel(): MGlobalViewModel = model ?: MGlobalViewModel()

    /**
     * Without an attached model, each call makes a new one that is not stored.
     */
    fun post(event: UiEvent) = viewModel().onAction(event)

    /** The activity registers itself: the global view model is then the one of its ViewModelStore. */
    fun register(owner: ViewModelStoreOwner) {
        // The result is discarded; the store makes the model once and returns the same one
        // afterwards.
        ViewModelProvider.create(owner)[MGlobalViewModel::class]
    }
}
