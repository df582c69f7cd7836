/*
 * Holds an optional address, date of birth and name for pre-filling registration, each defaulting
 * to null.
 */
package com.dalmefen.phoenix.registration

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrePopulationResponse(
    val currentAddress: Address? = null,
    val dateOfBirth: String? = null,
    val name: Name? = null
)
