/*
 * Holds a profile's nullable account owner and its lists of persons, vehicles and properties,
 * serializable by Moshi and parcelable.
 */
package com.dalmefen.phoenix.web.domain.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Profile(
        val accountOwner: ProfilePerson?,
        val persons: List<ProfilePerson>,
        val vehicles: List<ProfileVehicle>,
        val properties: List<ProfileProperty>
) : Parcelable
