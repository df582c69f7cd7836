/*
 * Holds a vehicle document request made of an optional expiry date, optional data and required
 * metadata. It can be serialised by Moshi or written to an Android Parcel, and parcel fields are
 * written and read back in the same fixed order.
 */
package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class VehicleDocumentRequestBody(
    val expiryDate: String? = null,
    val data: VehicleDocumentRequestData? = null,
    val metadata: VehicleDocumentRequestMetaData
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(expiryDate)
    // An int flag marks whether data follows: 0 means null and 1 means present. The reader checks
    // this flag before calling the data creator.
    if (data == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      data.writeToParcel(dest, flags)
    }
    // Metadata is written last and always, so the creator reads it last without a presence flag.
    metadata.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VehicleDocumentRequestBody> {
      override fun createFromParcel(parcel: Parcel): VehicleDocumentRequestBody =
          VehicleDocumentRequestBody(
              expiryDate = parcel.readString(),
              data = parcel.takeIf { it.readInt() != 0 }?.let { VehicleDocumentRequestData.CREATOR.createFromParcel(it) },
              metadata = VehicleDocumentRequestMetaData.CREATOR.createFromParcel(parcel)
          )
      override fun newArray(size: Int): Array<VehicleDocumentRequestBody?> = arrayOfNulls(size)
    }
  }
}
