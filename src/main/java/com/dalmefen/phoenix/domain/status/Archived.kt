/*
 * A singleton status with priority 5. writeToParcel and CREATOR handle one marker int, so no state
 * is stored and the instance is restored by identity.
 */
package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

object Archived : Status(priority = 5), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The written 1 is only a marker. The priority is not read back from the parcel, because
     * createFromParcel returns the object, whose priority is fixed at 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Archived> {
        override fun createFromParcel(parcel: Parcel): Archived {
            parcel.readInt()
            return Archived
        }

        override fun newArray(size: Int): Array<out Archived?> {
            return arrayOfNulls(size)
        }
    }
}
