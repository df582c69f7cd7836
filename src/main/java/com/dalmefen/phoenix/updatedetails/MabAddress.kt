/*
 * Holds a postal address as seven optional strings that default to null, read and written by
 * MabAddressJsonAdapter through @JsonClass.
 */
package com.dalmefen.phoenix.updatedetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MabAddress(
    val postcode: String? = null,
    val postTown: String? = null,
    val county: String? = null,
    val thoroughfare: String? = null,
    val buildingNumber: String? = null,
    val buildingName: String? = null,
    val subBuildingName: String? = null
)
