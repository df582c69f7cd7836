/*
 * Holds the current and accepted terms versions, plus an optional consent id.
 */
package com.dalmefen.phoenix.termsandconditions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAndConditionsVersions(
    val currentTermsVersion: Int,
    val versionOfTermsAccepted: Int,
    val consentId: String?
)
