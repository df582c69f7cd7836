/*
 * Holds a single total price as a Double, parcelable and mapped to JSON.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class InsurancePayment(
    val totalPrice: Double
) : Parcelable
