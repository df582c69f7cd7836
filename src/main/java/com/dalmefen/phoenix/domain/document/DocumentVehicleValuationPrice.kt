/*
 * Holds a titled integer price that Moshi maps from JSON. Android parcels it as a title string
 * followed by an int, and its Creator reads them back in that same order.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentVehicleValuationPrice(val title: String, val value: Int) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeInt(value)
  }

  class Creator : Parcelable.Creator<DocumentVehicleValuationPrice> {
    override fun createFromParcel(parcel: Parcel): DocumentVehicleValuationPrice {
      // title is non-null, so a null string in the parcel throws here instead of building an
      // invalid price.
      val title = parcel.readString()!!
      val value = parcel.readInt()
      return DocumentVehicleValuationPrice(title, value)
    }

    override fun newArray(size: Int): Array<DocumentVehicleValuationPrice?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DocumentVehicleValuationPrice> = Creator()
  }
}
