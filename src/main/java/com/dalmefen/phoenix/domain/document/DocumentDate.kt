/*
 * Holds a date string, a day count and an optional status, which can be parcelled and read from
 * JSON.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DocumentDate(
    val date: String,
    val days: Int,
    val status: DocumentStatusItem?
) : Parcelable
