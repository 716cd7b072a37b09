package androidx.core

/**
 * Returns a new array of the given [size] with the same component type as [reference],
 * with every element set to `null`.
 */
fun <T: Any> arrayOfNulls(reference: Array<T>, size: Int): Array<T> =
    java.lang.reflect.Array.newInstance(reference::class.java.componentType, size) as Array<T>

/**
 * Checks that `toIndex` is not greater than `size`.
 *
 * @throws IndexOutOfBoundsException if [toIndex] is greater than [size].
 */
fun checkRangeBounds(
    toIndex: Int,
    size: Int
    ) {
    // toIndex equal to size is allowed, since it is an exclusive end. Negative values are not
    // checked here.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) " +
                "is greater than size ($size).")
    }
}
