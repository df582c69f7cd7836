/*
 * Holds one flag, whether app onboarding is done, serialised through Moshi.
 */
package com.dalmefen.phoenix.domain.features

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Features(
    val isAppOnboarded: Boolean
)
