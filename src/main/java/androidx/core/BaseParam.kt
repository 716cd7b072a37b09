package androidx.core

/** Base of the request bodies (Param, Params). */
abstract class BaseParam
