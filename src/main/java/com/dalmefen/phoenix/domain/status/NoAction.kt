/*
 * A singleton status with priority 2. Parcelling writes one marker int, and CREATOR reads it back
 * and returns this object.
 */
package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

object NoAction : Status(priority = 2), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoAction> {
        override fun createFromParcel(parcel: Parcel): NoAction {
            parcel.readInt()
            // Returning the object rather than a new instance means that equality and `is` checks
            // against NoAction still hold after unparcelling.
            return NoAction
        }

        override fun newArray(size: Int): Array<out NoAction?> {
            return arrayOfNulls(size)
        }
    }
}
