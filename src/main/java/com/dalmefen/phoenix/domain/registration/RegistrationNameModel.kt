/*
 * Makes a title index and first and last names Parcelable, written as one int and two strings and
 * read back through CREATOR in that order.
 */
package com.dalmefen.phoenix.domain.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationNameModel(
    val titleIndex: Int = 0,
    val firstname: String = "",
    val lastname: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleIndex)
        dest.writeString(firstname)
        dest.writeString(lastname)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegistrationNameModel> {
        /**
         * The order must match writeToParcel exactly: the int, then the first name, then the last
         * name; a null name makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationNameModel = RegistrationNameModel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RegistrationNameModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationNameModel> = Creator()
    }
}
