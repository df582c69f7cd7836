/*
 * Payment part of InsuranceDocumentData, holding one total price as a Double; parcelable.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class InsurancePaymentData(
    val totalPrice: Double
) : Parcelable
