/*
 * Holds the app's profile data: an account owner and lists of people, vehicles and property
 * addresses, parcelised so Android components can pass it.
 */
package com.dalmefen.phoenix.app.domain.profile

import android.os.Parcelable

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.vehicles.Vehicle

import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    val accountOwner: Person,
    val persons: List<Person>,
    val vehicles: List<Vehicle>,
    val properties: List<Address>
) : Parcelable
