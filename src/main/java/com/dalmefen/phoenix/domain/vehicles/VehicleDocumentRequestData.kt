/*
 * Holds an optional insurance brand and payment, and writes them to and reads them from an Android
 * Parcel, each behind a presence flag so a null survives the round trip.
 */
package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.dalmefen.phoenix.domain.document.InsuranceBrand
import com.dalmefen.phoenix.domain.document.InsurancePayment
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class VehicleDocumentRequestData(
  val brand: InsuranceBrand? = null,
  val payment: InsurancePayment? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Each field is written as 0 for null, or as 1 followed by the value's own parcel form.
   * createFromParcel must read in this same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    if (brand == null) {
      writeInt(0)
    } else {
      writeInt(1)
      brand.writeToParcel(this, flags)
    }

    if (payment == null) {
      writeInt(0)
    } else {
      writeInt(1)
      payment.writeToParcel(this, flags)
    }

    Unit
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleDocumentRequestData> =
        object : Parcelable.Creator<VehicleDocumentRequestData> {
          // For example, a null brand and a set payment write 0, then 1 and the payment, and
          // reading gives back a null brand.
          override fun createFromParcel(parcel: Parcel) = VehicleDocumentRequestData(
              if (parcel.readInt() == 0) null else InsuranceBrand.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else parcelableCreator<InsurancePayment>().createFromParcel(parcel))

          override fun newArray(size: Int): Array<VehicleDocumentRequestData?> =
              arrayOfNulls(size)
        }
  }
}
