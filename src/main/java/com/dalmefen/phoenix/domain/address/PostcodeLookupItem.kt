/*
 * Holds one postcode lookup result made of an id, text and description. It is read by Moshi and
 * passed in Android Parcels by writing and reading the three strings in the same order.
 */
package com.dalmefen.phoenix.domain.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostcodeLookupItem(
    val id: String,
    internal val text: String,
    internal val description: String
) : Parcelable {

    /**
     * Joins text and description with a comma and space: text "A" and description "B" give "A, B".
     */
    val displayString: String
        get() = "$text, $description"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(description)
    }

    class Creator : Parcelable.Creator<PostcodeLookupItem> {
        override fun createFromParcel(parcel: Parcel): PostcodeLookupItem {
            // The reads must keep writeToParcel's order of id, text, description. Each !! throws
            // if the parcel holds null where a string was expected.
            val id = parcel.readString()!!
            val text = parcel.readString()!!
            val description = parcel.readString()!!
            return PostcodeLookupItem(id, text, description)
        }

        override fun newArray(arraySize: Int): Array<PostcodeLookupItem?> = arrayOfNulls(arraySize)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostcodeLookupItem> = Creator()
    }
}
