/*
 * Negates its Boolean argument, so a predicate built from it holds exactly when the input is
 * false.
 */
package androidx.core

object InvertBoolean : (Boolean) -> Boolean {
  override fun invoke(p1: Boolean): Boolean = !p1
}
