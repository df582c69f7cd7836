/*
 * Describes one status entry: a Status value, two text fields and an optional ActionItem. It
 * writes these to a Parcel in a fixed order that Creator reads back field by field, and puts a 1
 * or 0 flag before the action so that a null action survives the round trip.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.dalmefen.phoenix.domain.dashboard.ActionItem
import com.dalmefen.phoenix.domain.status.Status
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentStatusItem(
  val value: Status,
  val shortDescription: String = "",
  val description: String = "",
  val action: ActionItem? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    // writeParcelable stores the class name along with the value, so reading it back needs a class
    // loader that can find that class.
    writeParcelable(value, flags)
    writeString(shortDescription)
    writeString(description)
    if (action != null) {
      writeInt(1)
      action.writeToParcel(parcel, flags)
    } else {
      writeInt(0)
    }
  }
  override fun describeContents(): Int = 0
  class Creator : Parcelable.Creator<DocumentStatusItem> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
      // The fields are read in write order; the !! calls rely on writeToParcel never writing null
      // for value or either string.
      DocumentStatusItem(
        value = readParcelable(DocumentStatusItem::class.java.classLoader)!!,
        shortDescription = readString()!!,
        description = readString()!!,
        action = if (readInt() != 0) {
          ActionItem.CREATOR.createFromParcel(this)
        } else {
          null
        }
      )
    }
    override fun newArray(size: Int): Array<DocumentStatusItem?> = arrayOfNulls(size)
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DocumentStatusItem> = DocumentStatusItem.Creator()
  }
}
