/*
 * Carries the email address to look up, serialized through a generated Moshi adapter.
 */
package com.dalmefen.phoenix.emaillookup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailLookupServiceRequest(
  val email: String
)
