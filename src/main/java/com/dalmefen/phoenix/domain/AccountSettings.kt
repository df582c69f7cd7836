/*
 * Models an account's settings as a required email address plus optional individual details and
 * current residency, which default to null when left out. All three classes can be read from and
 * written to JSON and passed through Android parcels.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
@Parcelize
data class AccountSettings(
    val emailAddress: String,
    val individualDetails: IndividualDetails? = null,
    val currentResidency: Residency? = null
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class IndividualDetails(
        val name: Name,
        val dateOfBirth: String
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Residency(
        val address: Address
    ) : Parcelable
}
