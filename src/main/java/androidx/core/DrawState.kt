package androidx.core

/** The spin button: [loading], a result [drawn] and not yet shown, the cooldown [drawing], [enabled], the failed draw [error]. */
data class DrawState(
    val loading: Boolean = false,
    val drawn: Boolean = false,
    val drawing: Boolean = false,
    val enabled: Boolean = false,
    val error: DrawError? = null
)
