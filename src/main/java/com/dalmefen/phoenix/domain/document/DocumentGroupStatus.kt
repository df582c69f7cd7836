/*
 * Holds a group's list of status items and is parcelled by writing the item count followed by each
 * item's own parcel data, which Creator reads back in the same order.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentGroupStatus(
  val statuses: List<DocumentStatusItem>
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeInt(statuses.size)
    for (statusItem in statuses) {
      // Items are written inline without class names, so reading them back must call
      // DocumentStatusItem.CREATOR directly rather than readParcelable.
      statusItem.writeToParcel(parcel, flags)
    }
  }
  override fun describeContents(): Int = 0
  class Creator : Parcelable.Creator<DocumentGroupStatus> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
      val count = readInt()
      val statuses = ArrayList<DocumentStatusItem>(count)
      for (i in 0 until count) {
        statuses += DocumentStatusItem.CREATOR.createFromParcel(this)
      }
      DocumentGroupStatus(statuses)
    }
    override fun newArray(size: Int): Array<DocumentGroupStatus?> = arrayOfNulls(size)
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DocumentGroupStatus> = DocumentGroupStatus.Creator()
  }
}
