/*
 * Parcelable, JSON-serializable pairing of a Status value with an integer completion percentage.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.dalmefen.phoenix.domain.status.Status
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter =  true)
@Parcelize
data class DocumentActivityStatus(
    val value: Status,
    val percentageComplete: Int
) : Parcelable
