/*
 * Lets a display string and an Address travel through Android Parcels. writeToParcel puts the
 * string first and then hands the same parcel to the address, and CREATOR reads them back in that
 * order.
 */
package com.dalmefen.phoenix.domain.registration

import android.os.Parcel
import android.os.Parcelable

import com.dalmefen.phoenix.domain.address.Address

data class RegistrationAddressModel(
    val displayString: String = "",
    val address: Address = Address()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayString)
        // The address is written inline, not as a parcelable with a class name
        address.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegistrationAddressModel> {
        /**
         * Reading must mirror the write order, and a null string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationAddressModel = RegistrationAddressModel(
            parcel.readString()!!,
            Address.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<RegistrationAddressModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationAddressModel> = Creator()
    }
}
