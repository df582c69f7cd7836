/*
 * Holds the request body as nested data classes, read and written as JSON through the adapters for
 * these types; every field has a default, so each class can be built with no arguments, and
 * telephoneNumber is the only nullable field.
 */
package com.dalmefen.phoenix.domain

import com.dalmefen.phoenix.domain.address.Address
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentifyRequest(
    val address: Address = Address(postcode = ""),
    val individualDetails: IdentifyIndividualDetails = IdentifyIndividualDetails(),
    val userDevice: IdentifyUserDevice = IdentifyUserDevice()
) {
    @JsonClass(generateAdapter = true)
    data class IdentifyIndividualDetails(
        val dateOfBirth: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val title: String = "",
        val telephoneNumber: String? = null
    )
    @JsonClass(generateAdapter = true)
    data class IdentifyUserDevice(
        val blackBox: String = ""
    )
}
