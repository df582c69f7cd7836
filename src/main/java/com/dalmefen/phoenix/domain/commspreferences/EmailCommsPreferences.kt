/*
 * Holds an optional email marketing flag, defaulting to null, that can be parcelled and converted
 * to JSON with Moshi.
 */
package com.dalmefen.phoenix.domain.commspreferences

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EmailCommsPreferences(
    val marketing: Boolean? = null
): Parcelable
