package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

/**
 * A status the app does not know (an unlisted or missing value). Priority 3 is the one value the
 * other status objects leave free, between NoAction (2) and Information (4).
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
