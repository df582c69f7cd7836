/*
 * Makes an array of Address values Parcelable. It writes the array's length and then each
 * Address's own parcel form, and rebuilds the array in the same order through Address.CREATOR.
 */
package com.dalmefen.phoenix.domain.address

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Address lookup response with a hand-written Parcelable implementation.
 */
@SuppressLint("ParcelCreator")
data class AddressLookupResponse(val items: Array<Address> = emptyArray()): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val len = items.size
        parcel.writeInt(len)
        for (i in 0 until len)
            items[i].writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<AddressLookupResponse> {
        override fun createFromParcel(parcel: Parcel): AddressLookupResponse {
            val len = parcel.readInt()
            // Reads must follow writeToParcel's order exactly: the count first, then len Address
            // records. Any mismatch shifts every later read.
            val items = Array(len) { Address.CREATOR.createFromParcel(parcel) }
            return AddressLookupResponse(items)
        }

        override fun newArray(arraySize: Int): Array<AddressLookupResponse?> {
            return arrayOfNulls(arraySize)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressLookupResponse> = Creator()
    }
}
