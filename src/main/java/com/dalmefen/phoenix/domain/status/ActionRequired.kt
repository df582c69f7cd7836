/*
 * A singleton status with priority 0. It overrides parcelling so that unparcelling gives back this
 * object rather than a new Status.
 */
package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

object ActionRequired : Status(priority = 0), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ActionRequired> {
        override fun createFromParcel(parcel: Parcel): ActionRequired {
            parcel.readInt()
            return ActionRequired
        }

        override fun newArray(size: Int): Array<out ActionRequired?> {
            return arrayOfNulls(size)
        }
    }
}
