/*
 * Holds the insurance document body: its data, an expiry date string and vehicle metadata.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.DocumentVehicleMetadata
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceDocumentRequest(
    val data: InsuranceDocumentData,
    val expiryDate: String,
    val metadata: DocumentVehicleMetadata
)
