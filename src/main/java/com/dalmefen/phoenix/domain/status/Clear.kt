/*
 * A singleton status with priority 6. It parcels as one int, and unparcelling returns this object
 * itself.
 */
package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

object Clear : Status(priority = 6), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Clear> {
        override fun createFromParcel(parcel: Parcel): Clear {
            parcel.readInt()
            return Clear
        }

        // Gives an array of nulls of the requested size, which is filled in later. A size of zero
        // gives an empty array.
        override fun newArray(size: Int): Array<out Clear?> {
            return arrayOfNulls(size)
        }
    }
}
