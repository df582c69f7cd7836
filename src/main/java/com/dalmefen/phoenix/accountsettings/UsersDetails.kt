/*
 * Holds a user's details; the address and name parts may be absent.
 */
package com.dalmefen.phoenix.accountsettings

import com.dalmefen.phoenix.domain.address.Address

data class UsersDetails(
    val name: String,
    val dob: String,
    val email: String,
    val address: Address?,
    val firstName: String?,
    val lastName: String?
)
