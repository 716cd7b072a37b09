package androidx.core

/** A failed API call: its code and message. */
class ApiError(val errorCode: Int = -100, val errorMessage: String? = null) : Exception(errorMessage)
