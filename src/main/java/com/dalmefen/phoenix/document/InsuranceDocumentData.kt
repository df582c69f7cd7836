/*
 * Holds an optional brand and payment for an insurance document, and either one defaults to null
 * when absent.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.InsuranceBrand
import com.dalmefen.phoenix.domain.document.InsurancePayment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceDocumentData(
    val brand: InsuranceBrand? = null,
    val payment: InsurancePayment? = null
)
