package androidx.core

import com.google.gson.Gson

/** A failed API call: [a] is its message, [b] (also read as [errorCode]) its code. */
class ra(private val code: Int = -100, private val msg: String? = null) : Exception(msg) {
    fun a(): String? = msg
    fun b(): Int = code
    val errorCode: Int get() = code
}

/** Base of the request bodies (Param, Params). */
abstract class fg

/** Gson as the code calls it: c = fromJson, f = toJson, where no body (null) gives "". */
class ol0 {
    private val gson = Gson()
    fun <T> c(json: String?, type: Class<T>): T = gson.fromJson(json, type)
    fun f(value: Any?): String = if (value == null) "" else gson.toJson(value)
}
