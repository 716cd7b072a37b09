package androidx.core

import com.google.gson.Gson

/** Gson as the code calls it: c = fromJson, f = toJson, where no body (null) gives "". */
class ol0 {
    private val gson = Gson()
    /**
     * A null json gives null from Gson, despite the non-null T.
     */
    fun <T> c(json: String?, type: Class<T>): T = gson.fromJson(json, type)
    fun f(value: Any?): String = if (value == null) "" else gson.toJson(value)
}
