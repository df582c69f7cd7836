/*
 * Successful pre-population result with optional address, date of birth and name; each defaults to
 * null, so a missing key can be absent.
 */
package com.dalmefen.phoenix.domain

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name

data class IdentityPrePopulationSuccess(
    val currentAddress: Address? = null,
    val dateOfBirth: String? = null,
    val name: Name? = null
) : IdentityPrePopulationResponse()
