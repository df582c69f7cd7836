/*
 * A singleton status with priority 1. When parcelled, it writes a single marker int, and its
 * CREATOR reads that int and returns this same object.
 */
package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

object ActionRecommended : Status(priority = 1), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ActionRecommended> {
        override fun createFromParcel(parcel: Parcel): ActionRecommended {
            // The marker is read and dropped so the parcel's read position moves past the one int
            // that writeToParcel wrote.
            parcel.readInt()
            return ActionRecommended
        }

        override fun newArray(size: Int): Array<out ActionRecommended?> {
            return arrayOfNulls(size)
        }
    }
}
