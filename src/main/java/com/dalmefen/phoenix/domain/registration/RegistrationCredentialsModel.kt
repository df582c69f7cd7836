/*
 * Makes an email and password pair Parcelable, both defaulting to empty strings. The email is
 * written before the password, and CREATOR reads them back in that same order.
 */
package com.dalmefen.phoenix.domain.registration

import android.os.Parcel
import android.os.Parcelable

data class RegistrationCredentialsModel(
    val email: String = "",
    val password: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegistrationCredentialsModel> {
        /**
         * The first string read becomes email and the second becomes password; a null from either
         * read makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationCredentialsModel = RegistrationCredentialsModel(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RegistrationCredentialsModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationCredentialsModel> = Creator()
    }
}
