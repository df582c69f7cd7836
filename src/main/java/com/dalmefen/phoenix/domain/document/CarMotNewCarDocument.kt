/*
 * Holds a document status and an optional expiry date. It carries both across Android Parcels by
 * hand, and Moshi maps it to JSON through its adapter. writeToParcel writes the status first, then
 * an int flag, and then the date only when one is present. Creator reads them back in exactly that
 * order, so the two must change together.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CarMotNewCarDocument(
    val status: DocumentStatusItem,
    val expiryDate: DocumentDate?) : Document {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        status.writeToParcel(dest, flags)
        // Flag 0 means null and 1 means a date follows; the creator reads this int before it
        // decides whether to read a date.
        if (expiryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expiryDate.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<CarMotNewCarDocument> {
        override fun createFromParcel(source: Parcel) = CarMotNewCarDocument(
            DocumentStatusItem.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else parcelableCreator<DocumentDate>().createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<CarMotNewCarDocument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarMotNewCarDocument> = Creator()
    }
}
