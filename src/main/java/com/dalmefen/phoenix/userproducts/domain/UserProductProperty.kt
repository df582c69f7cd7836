/*
 * Wraps one required ProfileAddress, which Moshi reads and writes through
 * UserProductPropertyJsonAdapter.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.dalmefen.phoenix.web.domain.profile.ProfileAddress
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProductProperty(
  val address: ProfileAddress
)
