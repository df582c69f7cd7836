/*
 * Carries an MOT test record whose fields may all be null; it can be parcelled and is read from
 * JSON with Moshi.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CarMotDocumentData(
    val testNumber: String?,
    val testStatus: DocumentStatusItem?,
    val testDate: String?,
    val odometer: Odometer?,
    val advisories: Defect?,
    val failures: Defect?
) : Parcelable
