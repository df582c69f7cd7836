/*
 * Describes an energy document with an id, an optional threshold, its data and status, and
 * optional expiry and start dates, and flattens it into an Android Parcel field by field. A Parcel
 * has no keys, so createFromParcel must read in exactly the order that writeToParcel writes, and
 * the nested objects write their own contents inline.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class EnergyDocument constructor(
    val documentId: String,
    val threshold: Int?,
    val data: EnergyDocumentData,
    val status: DocumentStatusItem,
    val expiryDate: DocumentDate? = null,
    val startDate: DocumentDate? = null
) : Document, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        with(dest) {
            writeString(documentId)
            // A nullable int is prefixed by a presence flag, so a null threshold becomes 0 and a
            // threshold of 50 becomes 1 followed by 50.
            if (threshold == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(threshold)
            }
            data.run { writeToParcel(dest, flags) }
            status.run { writeToParcel(dest, flags) }
            // The let block returns Unit, not null, so the elvis writes 0 only when the date
            // itself is null.
            expiryDate?.let {
                writeInt(1)
                it.run { writeToParcel(dest, flags) }
            } ?: writeInt(0)
            startDate?.let {
                writeInt(1)
                it.run { writeToParcel(dest, flags) }
            } ?: writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnergyDocument> = object : Parcelable.Creator<EnergyDocument> {

            override fun createFromParcel(source: Parcel): EnergyDocument {
                return EnergyDocument(
                    documentId = source.readString()!!,
                    threshold = if (source.readInt() == 0) null else source.readInt(),
                    data = parcelableCreator<EnergyDocumentData>().createFromParcel(source),
                    status = DocumentStatusItem.CREATOR.createFromParcel(source),
                    expiryDate = (source.readInt() == 0).takeUnless { it }?.let {
                        parcelableCreator<DocumentDate>().createFromParcel(source)
                    },
                    startDate = (source.readInt() != 0).takeIf { it }?.let {
                        parcelableCreator<DocumentDate>().createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<EnergyDocument?> = arrayOfNulls(size)
        }
    }
}
