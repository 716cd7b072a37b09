// Stands in for Coil's Size: images are always decoded at their own size here.
package coil.size

/**
 * No width or height, unlike Coil's Size.
 */
class Size private constructor() {
    companion object {
        @JvmField
        val ORIGINAL = Size()
    }
}
