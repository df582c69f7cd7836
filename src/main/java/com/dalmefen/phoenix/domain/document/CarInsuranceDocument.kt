/*
 * Describes a car insurance document by id, optional expiry date, status and optional insurance
 * data. Moshi reads it from JSON, and Android passes it between components as a Parcelable. Each
 * nullable field is parceled as an int flag: 0 for null, or 1 followed by the value's own fields.
 * createFromParcel must read the flags and fields in exactly the order writeToParcel wrote them.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CarInsuranceDocument(
    val documentId: String,
    val expiryDate: DocumentDate?,
    val status: DocumentStatusItem,
    val data: InsuranceDocumentData?
) : Document, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentId)
        if (expiryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expiryDate.writeToParcel(dest, flags)
        }
        // Status is non-null, so it is written without a flag and read back directly by
        // DocumentStatusItem.CREATOR.
        status.writeToParcel(dest, flags)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarInsuranceDocument> {
        override fun createFromParcel(parcel: Parcel): CarInsuranceDocument {
            return CarInsuranceDocument(
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcelableCreator<DocumentDate>().createFromParcel(parcel) },
                DocumentStatusItem.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<InsuranceDocumentData>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CarInsuranceDocument?> {
            return arrayOfNulls(size)
        }
    }
}
