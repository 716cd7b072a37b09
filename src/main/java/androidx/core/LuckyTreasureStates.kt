package androidx.core

/** The lucky draw cooldown's seconds left. */
typealias vu = Countdown
