/*
 * Holds the date of birth as text, first and last name, and an int title id.
 */
package com.dalmefen.phoenix.domain.registration

data class PersonalDetails(
    val dateOfBirth: String,
    val firstName: String,
    val lastName: String,
    val titleId: Int
)
