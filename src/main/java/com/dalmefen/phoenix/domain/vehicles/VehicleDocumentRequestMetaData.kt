/*
 * Holds a required registration string and an optional vehicle type, and parcels them in a fixed
 * order, with the vehicle type behind a 0/1 presence flag.
 */
package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleDocumentRequestMetaData(
  val registration: String,
  val vehicleType: DocumentVehicle?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(registration)

    if (vehicleType == null) {
      writeInt(0)
    } else {
      writeInt(1)
      vehicleType.writeToParcel(this, flags)
    }

    Unit
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleDocumentRequestMetaData> =
        object : Parcelable.Creator<VehicleDocumentRequestMetaData> {
          // Reads the registration first and the flag second, mirroring writeToParcel. The !!
          // relies on registration being non-null when written, so a parcel read out of order
          // could throw here.
          override fun createFromParcel(parcel: Parcel) = VehicleDocumentRequestMetaData(
              parcel.readString()!!,
              if (parcel.readInt() == 0) null else DocumentVehicle.CREATOR.createFromParcel(parcel))

          override fun newArray(size: Int): Array<VehicleDocumentRequestMetaData?> =
              arrayOfNulls(size)
        }
  }
}
