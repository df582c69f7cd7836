/*
 * Parcelable, JSON-serializable brand details: a logo string, a name and a phone number, all of
 * them non-null.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter =  true)
@Parcelize
data class DocumentBrand(
    val logo: String,
    val name: String,
    val phoneNumber: String
) : Parcelable
