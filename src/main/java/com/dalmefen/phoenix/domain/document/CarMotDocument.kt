/*
 * Describes a car MOT document by an optional expiry date, a required status and optional MOT
 * data. Moshi maps it from JSON, and Android passes it between components as a Parcelable. Each
 * nullable field is parceled as a 0 or 1 flag, followed by the value's fields when the flag is 1.
 * createFromParcel reads them back in the same order.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CarMotDocument(
    val expiryDate: DocumentDate?,
    val status: DocumentStatusItem,
    val data: CarMotDocumentData?
) : Document, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (expiryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expiryDate.writeToParcel(dest, flags)
        }
        // Status has no flag because it is non-null. It must stay between the two optional fields
        // so that the read order still matches.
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

    companion object CREATOR : Parcelable.Creator<CarMotDocument> {
        override fun createFromParcel(parcel: Parcel): CarMotDocument {
            return CarMotDocument(
                parcel.readInt().let { if (it == 0) null else parcelableCreator<DocumentDate>().createFromParcel(parcel) },
                DocumentStatusItem.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<CarMotDocumentData>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CarMotDocument?> {
            return arrayOfNulls(size)
        }
    }
}
