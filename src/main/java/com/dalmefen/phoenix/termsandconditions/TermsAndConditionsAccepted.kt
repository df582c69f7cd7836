/*
 * Holds an optional consent id, and a JSON null or a missing key both give null.
 */
package com.dalmefen.phoenix.termsandconditions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAndConditionsAccepted(val consentId: String?)
