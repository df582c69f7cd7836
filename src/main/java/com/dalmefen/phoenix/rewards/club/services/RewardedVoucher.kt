/*
 * Holds one voucher record that Moshi maps from JSON and that Android passes between components as
 * a Parcelable. writeToParcel and CREATOR must stay in step field by field.
 */
package com.dalmefen.phoenix.rewards.club.services

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Keep
data class RewardedVoucher(
    val type: String,
    val id: String,
    val channelId: Int,
    val value: BigDecimal,
    val availableFrom: String,
    val expiresOn: String? = null,
    val status: String,
    val emailedOn: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, with value as a Serializable; the nullable expiresOn
     * and emailedOn go through writeString, which accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(id)
        dest.writeInt(channelId)
        dest.writeSerializable(value)
        dest.writeString(availableFrom)
        dest.writeString(expiresOn)
        dest.writeString(status)
        dest.writeString(emailedOn)
    }

    companion object CREATOR : Parcelable.Creator<RewardedVoucher> {
        override fun createFromParcel(parcel: Parcel): RewardedVoucher {
            // Reads the fields back in exactly the write order. The required strings use !!, so a
            // null there throws instead of building a voucher.
            return RewardedVoucher(
                type = parcel.readString()!!,
                id = parcel.readString()!!,
                channelId = parcel.readInt(),
                value = parcel.readSerializable() as BigDecimal,
                availableFrom = parcel.readString()!!,
                expiresOn = parcel.readString(),
                status = parcel.readString()!!,
                emailedOn = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardedVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
