package com.dalmefen.phoenix.autosignin

import com.squareup.moshi.JsonClass

/**
 * @property url web url to load.
 * @property token auto sign-in token.
 */
@JsonClass(generateAdapter = true)
data class AutoSignInUrlResponse(
    val url: String,
    val token: String
)
