// Stands in for Coil's Size holder under its compiled name: d is Size.ORIGINAL.
package androidx.core

object bd2 {
    @JvmField
    val d = coil.size.Size.ORIGINAL
}
