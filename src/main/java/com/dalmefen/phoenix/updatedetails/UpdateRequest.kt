/*
 * Holds an optional name and address for an update, both defaulting to null, with a Moshi adapter
 * generated for it.
 */
package com.dalmefen.phoenix.updatedetails

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRequest(
    val name: Name? = null,
    val address: Address? = null
)
