package androidx.core

/** Something that loads its current value on request. */
interface Source {
    suspend fun load(): Any
}
