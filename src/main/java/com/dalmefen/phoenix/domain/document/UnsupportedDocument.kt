/*
 * Provides a stateless singleton Document that parcels as one fixed int; reading consumes that int
 * and returns the same instance.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

object UnsupportedDocument : Document {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnsupportedDocument> = Creator()

    class Creator : Parcelable.Creator<UnsupportedDocument> {
        override fun createFromParcel(parcel: Parcel): UnsupportedDocument {
            // The int is read only to keep the parcel position in step with writeToParcel.
            parcel.readInt()
            return UnsupportedDocument
        }

        override fun newArray(size: Int): Array<UnsupportedDocument?> {
            return arrayOfNulls(size)
        }
    }
}
