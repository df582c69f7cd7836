/*
 * Provides a stateless singleton DocumentMetadata that parcels as one fixed int; reading consumes
 * that int and returns this same instance.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

object UnsupportedMetadata : DocumentMetadata {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnsupportedMetadata> = Creator()

    class Creator : Parcelable.Creator<UnsupportedMetadata> {
        override fun createFromParcel(parcel: Parcel): UnsupportedMetadata {
            // Reading the int keeps the parcel position matched to what writeToParcel wrote.
            parcel.readInt()
            return UnsupportedMetadata
        }

        override fun newArray(size: Int): Array<UnsupportedMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
