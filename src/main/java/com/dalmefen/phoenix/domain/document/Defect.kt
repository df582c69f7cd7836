/*
 * Parcelable defect record with a title and its list of item strings, read and written as JSON by
 * Moshi.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Defect(
    val title: String,
    val items: List<String>
) : Parcelable
