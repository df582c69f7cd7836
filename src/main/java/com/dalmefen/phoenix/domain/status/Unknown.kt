package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

/**
 * A status the server sent that none of the others matches (StatusJsonAdapterFactory), and the
 * status of a view before one is set. Priority 3 lies between NoAction (2) and Information (4).
 */
object Unknown : Status(priority = 3), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Unknown> {
        override fun createFromParcel(parcel: Parcel): Unknown {
            parcel.readInt()
            return Unknown
        }

        override fun newArray(size: Int): Array<out Unknown?> {
            return arrayOfNulls(size)
        }
    }
}
