// Stands in for Google Play services' Task: a finished call holding its result or its failure.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, private val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    /** The result; a failure of type [type] is thrown as it is. */
    fun <X : Throwable> getResult(type: Class<X>): T {
        if (type.isInstance(exception)) throw type.cast(exception)!!
        // Play services throws RuntimeExecutionException here instead.
        if (exception != null) throw IllegalStateException(exception)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
