/*
 * Pairs a document's brand details with its payment data; parcelable and readable from JSON.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class InsuranceDocumentData(
    val brand: InsuranceDocumentBrand,
    val payment: InsurancePaymentData
) : Parcelable
