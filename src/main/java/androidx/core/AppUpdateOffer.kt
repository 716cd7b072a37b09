package androidx.core

/** An app update offer. */
data class AppUpdateOffer(val force: Boolean, val updateUrl: String?)
