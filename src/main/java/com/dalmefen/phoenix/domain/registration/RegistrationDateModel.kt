/*
 * Makes a date of birth Parcelable as a single string, kept as plain text that defaults to empty
 * and is read back through CREATOR.
 */
package com.dalmefen.phoenix.domain.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationDateModel(
    val dob: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dob)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegistrationDateModel> {
        /**
         * readString()!! throws if the parcel holds null where the string was expected.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationDateModel = RegistrationDateModel(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RegistrationDateModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationDateModel> = Creator()
    }
}
