/*
 * Carries the accepted terms version as a required integer.
 */
package com.dalmefen.phoenix.termsandconditions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAndConditionsRequest(val versionOfTermsAccepted: Int)
