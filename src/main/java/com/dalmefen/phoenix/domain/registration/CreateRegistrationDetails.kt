/*
 * Bundles a person's details and an address into one immutable value.
 */
package com.dalmefen.phoenix.domain.registration

import com.dalmefen.phoenix.domain.address.Address

data class CreateRegistrationDetails(
    val personalDetails: PersonalDetails,
    val address: Address
)
