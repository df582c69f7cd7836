/*
 * Pairs an optional expiry date, a status and optional tax details, and parcels them by hand in
 * that field order, while Moshi handles the JSON side. Each nullable field is preceded by an int
 * flag, 0 for absent and 1 for present. Creator reads the flags and values in the same sequence
 * that writeToParcel writes them.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CarTaxDocument(
    val expiryDate: DocumentDate?,
    val status: DocumentStatusItem,
    val data: CarTaxDocumentData?) : Document {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (expiryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expiryDate.writeToParcel(dest, flags)
        }
        status.writeToParcel(dest, flags)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<CarTaxDocument> {
        /**
         * Kotlin evaluates these arguments left to right, and that keeps the reads aligned with
         * the writes: flag, date, status, flag, data.
         */
        override fun createFromParcel(source: Parcel) = CarTaxDocument(
            if (source.readInt() == 0) null else parcelableCreator<DocumentDate>().createFromParcel(source),
            DocumentStatusItem.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CarTaxDocumentData.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<CarTaxDocument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarTaxDocument> = Creator()
    }
}
