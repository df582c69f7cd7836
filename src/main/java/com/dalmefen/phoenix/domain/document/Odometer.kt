/*
 * Holds an odometer reading as an integer value plus a unit string, parcelable and JSON-mapped.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Odometer(
    val value: Int,
    val unit: String,
) : Parcelable
