/*
 * Object usable as a no-argument predicate whose invoke always returns true.
 */
package androidx.core

object AlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
