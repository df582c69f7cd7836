/*
 * Holds one energy document's labels and figures, parcelable for passing between Android
 * components and serialisable by Moshi; termMonths is the only property allowed to be null.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EnergyDocumentData(
    val switchInProgress: Boolean,
    val brand: DocumentBrand,
    val productName: String,
    val paymentFrequency: String,
    val paymentType: String,
    val applicationId: String,
    val tariffVariant: String,
    val rateType: String,
    val termMonths: Int?,
    val totalEstimatedSpend: Double,
    val earlyExitFee: Double,
    val variableRate: Boolean
) : Parcelable
