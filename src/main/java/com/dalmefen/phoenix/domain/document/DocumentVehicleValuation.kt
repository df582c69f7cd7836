/*
 * Holds a vehicle valuation's text fields and two optional lists of prices. It is read from JSON
 * through its Moshi adapter and passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must agree on the layout: three strings, then each list as a
 * presence flag, a size and its prices in sequence.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class DocumentVehicleValuation(
  val title: String? = null,
  val subtitle: String? = null,
  val description: String? = null,
  val original: List<DocumentVehicleValuationPrice>? = null,
  val current: List<DocumentVehicleValuationPrice>? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(subtitle)
    dest.writeString(description)
    // The 0/1 flag keeps null and empty apart: null writes only 0, while an empty list writes 1
    // and then a size of 0.
    if (original == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(original.size)
      // Each price writes its fields inline rather than through writeParcelable, so the reader
      // must call the price creator directly.
      original!!.forEach {
        it.writeToParcel(dest, flags)
      }
    }
    if (current == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(current.size)
      current!!.forEach {
        it.writeToParcel(dest, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<DocumentVehicleValuation> {
    override fun createFromParcel(parcel: Parcel): DocumentVehicleValuation {
      val title = parcel.readString()
      val subtitle = parcel.readString()
      val description = parcel.readString()
      // Reads must mirror writeToParcel exactly, because a skipped flag or size would shift every
      // later read.
      val originalAvailable = parcel.readInt() != 0
      val original = if (originalAvailable) {
        val size = parcel.readInt()
        // The list is sized from the written count, and exactly that many prices are read back.
        ArrayList<DocumentVehicleValuationPrice>(size).also {
          (0 until size).forEach {
            _ ->
            it += DocumentVehicleValuationPrice.CREATOR.createFromParcel(parcel)
          }
        }
      } else {
        null
      }
      val currentAvailable = parcel.readInt() != 0
      val current = if (currentAvailable) {
        val size = parcel.readInt()
        ArrayList<DocumentVehicleValuationPrice>(size).also {
          (0 until size).forEach {
            _ ->
            it += DocumentVehicleValuationPrice.CREATOR.createFromParcel(parcel)
          }
        }
      } else {
        null
      }
      return DocumentVehicleValuation(title, subtitle, description, original, current)
    }

    override fun newArray(size: Int): Array<DocumentVehicleValuation?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DocumentVehicleValuation> = Creator()
  }
}
