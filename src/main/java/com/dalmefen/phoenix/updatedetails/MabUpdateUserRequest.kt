/*
 * Bundles an optional name, address, dateOfBirth and moveInDate into one object, each defaulting
 * to null.
 */
package com.dalmefen.phoenix.updatedetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MabUpdateUserRequest(
    val name: MabName? = null,
    val address: MabAddress? = null,
    val dateOfBirth: String? = null,
    val moveInDate: String? = null
)
