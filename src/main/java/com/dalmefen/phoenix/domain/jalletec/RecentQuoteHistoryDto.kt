/*
 * Holds one recent quote entry that Moshi can build from JSON and that Android can pass through a
 * Parcel. writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them
 * back in exactly that order, so adding, removing or reordering a field means changing both
 * together.
 */
package com.dalmefen.phoenix.domain.jalletec

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentQuoteHistoryDto(
    val quoteType: String,
    val amount: Double? = null,
    val aprAmount: Double? = null,
    val channelId: Int,
    val enquiryDateTime: String,
    val expiryDateTime: String,
    val imageUrl: String? = null,
    val providerName: String,
    val rate: String? = null,
    val webResultsUrl: String,
    val subtitle: String? = null,
    val title: String? = null,
    val enquiryId: String? = null,
    val enquiryUrl: String? = null,
    val reward: Reward? = null,
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quoteType)
        // Each nullable Double gets a presence flag first: an amount of 12.5 writes 1 and then
        // 12.5, while null writes only 0, so the reader does not read a double.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        if (aprAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(aprAmount)
        }
        dest.writeInt(channelId)
        dest.writeString(enquiryDateTime)
        dest.writeString(expiryDateTime)
        // Nullable strings need no flag because writeString accepts null.
        dest.writeString(imageUrl)
        dest.writeString(providerName)
        dest.writeString(rate)
        dest.writeString(webResultsUrl)
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeString(enquiryId)
        dest.writeString(enquiryUrl)
        // Reward is read back through Reward.CREATOR, so its own write and read must stay in step
        // with each other.
        if (reward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reward.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RecentQuoteHistoryDto> {
        override fun createFromParcel(parcel: Parcel): RecentQuoteHistoryDto {
            // The arguments follow the constructor's positional order. Each !! throws
            // NullPointerException if a required string comes back as null.
            return RecentQuoteHistoryDto(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Reward.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RecentQuoteHistoryDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static CREATOR field, which JvmField exposes as a
         * field instead of a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecentQuoteHistoryDto> = Creator()
    }
}
