/*
 * Brand details as three strings (logo, name and phone number), parcelable and mapped to JSON.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class InsuranceDocumentBrand(
    val logo: String,
    val name: String,
    val phoneNumber: String
) : Parcelable
