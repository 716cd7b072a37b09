package androidx.core

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.velvetix.paintingpuzzle.global.MGlobalViewModel
import com.velvetix.paintingpuzzle.global.UiEvent

/**
 * The one bus of UI events, known to the code under several names: every event goes to the live
 * MGlobalViewModel, which attaches itself here when it is created.
 */
object EventBus {
    @JvmField
    val b = this
    val instance get() = this

    private var model: MGlobalViewModel? = null

    fun attach(model: MGlobalViewModel) {
        this.model = model
    }

    /** The live global view model; one is made if none exists yet. */
    fun b(): MGlobalViewModel = model ?: MGlobalViewModel()

    fun post(event: UiEvent) = b().onAction(event)
    fun send(event: UiEvent) = post(event)
    fun dispatch(event: UiEvent) = post(event)
    fun a(event: UiEvent) = post(event)
    fun publish(event: UiEvent) = post(event)
    fun publisher() = this
    fun subscribers() = this

    /** The activity registers itself: the global view model is then the one of its ViewModelStore. */
    fun register(owner: ViewModelStoreOwner) {
        ViewModelProvider.create(owner)[MGlobalViewModel::class]
    }
}

typealias AppEventBus = EventBus
typealias UiEventBus = EventBus
typealias GlobalEvents = EventBus
typealias EventDispatcher = EventBus
typealias wj0 = EventBus
