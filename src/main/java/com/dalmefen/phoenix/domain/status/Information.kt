/*
 * A singleton status with priority 4. Its parcel form is one marker int, and reading that int back
 * returns this same object.
 */
package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

object Information : Status(priority = 4), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This writes exactly one int, and createFromParcel must read exactly one int back, to keep
     * the two sides in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information {
            parcel.readInt()
            return Information
        }

        override fun newArray(size: Int): Array<out Information?> {
            return arrayOfNulls(size)
        }
    }
}
