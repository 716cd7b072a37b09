/*
 * Parcelable wrapper for a set of fragment ids. The parcel holds a count followed by one int per
 * id, and createFromParcel reads them back in that order.
 */
package com.velvetix.paintingpuzzle.base.bean.game

import android.os.Parcel
import android.os.Parcelable

data class CompletedFragmentID(val fragmentsID: Set<Int>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompletedFragmentID> {

            override fun createFromParcel(parcel: Parcel): CompletedFragmentID {
                val count = parcel.readInt()
                // LinkedHashSet keeps the parcel order, e.g. count 3 then 4, 7, 9 rebuilds {4, 7,
                // 9}.
                val completedFragmentID = LinkedHashSet<Int>(count)
                for (i in 0 until count) {
                    completedFragmentID.add(parcel.readInt())
                }
                return CompletedFragmentID(completedFragmentID)
            }

            override fun newArray(size: Int): Array<CompletedFragmentID?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many ints follow.
        parcel.writeInt(fragmentsID.size)
        for (i in fragmentsID) {
            parcel.writeInt(i)
        }
    }
}
